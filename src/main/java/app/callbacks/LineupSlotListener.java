/*
 * Backs the lineup editor's player picking: it validates server responses, opens the picker for a
 * tapped field slot, and places the chosen player into that slot. Two arrays hold the picks, the
 * activity's espacos and the adapter's selectedPlayers. Both store ObjectHolder entries whose data
 * is the 1-based slot number and whose count is the player id, and onPlayerClick keeps the two in
 * step. onItemClick must run first, because onPlayerClick fills whatever index seletorSelecionado
 * holds.
 */
package app.callbacks;

import adapter.AdapterPlayerSelector;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.talvoria.flamengo.EscalarTimeActivity;
import br.talvoria.flamengo.MainActivity;
import br.talvoria.flamengo.R;

import app.motion.easing.CampoView;
import app.motion.easing.CardState;

import app.photo.ImageLoader2;

import data.AtletaData;

import org.json.JSONObject;

import app.feed.PlayerSelectorAdapter;

import app.core.ObjectHolder;

import utils.async.AsyncCall;

import viewpresenter.CampoPresenter;

public final class LineupSlotListener implements AsyncCall.ValidateCallback, AdapterPlayerSelector.Listener, CampoPresenter.OnClickListener {

    public final int mode;
    public final EscalarTimeActivity activity;

    public LineupSlotListener(EscalarTimeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public boolean validate(JSONObject response, boolean result) {
        EscalarTimeActivity a = this.activity;
        switch (this.mode) {
            case 0: return ImageLoader2.isResponseValid(a.activity, response);
            case 1: return ImageLoader2.isResponseValid(a.activity, response);
            default: return ImageLoader2.isResponseValid(a.activity, response);
        }
    }

    /**
     * The picker is shown only while autoSelect is set. The chosen slot index is remembered so the
     * next onPlayerClick fills that slot.
     */
    @Override
    public void onItemClick(int selection) {
        EscalarTimeActivity a = this.activity;
        // When selecionarAuto is false the tap does nothing and seletorSelecionado keeps its old
        // value.
        if (a.selecionarAuto) {
            a.views.playerSelectorLayout.setVisibility(View.VISIBLE);
            a.views.fieldLayout.setVisibility(View.GONE);
            a.seletorSelecionado = selection;
        }
    }

    @Override
    public void onPlayerClick(AtletaData player) {
        EscalarTimeActivity a = this.activity;

        // Reset the card currently occupying this player's id in any existing slot
        ObjectHolder[] plys = a.espacos;
        int id = player.getId();
        for (ObjectHolder e : plys) {
            // Empty slots are skipped. A matching card goes back to its empty look: no image, no
            // background, an empty name and "+" as its position.
            if (e == null || e.count != id) continue;
            CampoView view = a.viewFormacao;
            int slotIndex = ((Integer) e.data).intValue() - 1;
            // The event is tracked with the zero-based slot index, and the CampoView's data must
            // be an Activity for the cast.
            Activity host = (Activity) view.data;
            ImageLoader2.trackEvent(52, slotIndex, host);
            CardState card = (CardState) view.cards.get(slotIndex);
            View c = card.view;
            ImageView imgView = (ImageView) c.findViewById(R.id.cardview_imageView);
            TextView nameView = (TextView) c.findViewById(R.id.cardViewName);
            TextView posView = (TextView) c.findViewById(R.id.cardViewPosition);
            imgView.setImageBitmap(null);
            imgView.setBackground(null);
            nameView.setText("");
            posView.setText("+");
            // New text changes the card's size, so it is measured again and re-centred on its
            // anchor point. An anchor of (300, 400) and a card measuring 120 by 160 give x 240 and
            // y 320.
            c.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int hw = c.getMeasuredWidth() / 2;
            int hh = c.getMeasuredHeight() / 2;

            CardState card2 = (CardState) view.cards.get(slotIndex);
            float px = card2.translation.a - hw;
            float py = card2.translation.b - hh;
            View root = card2.view;
            root.setX(px);
            root.setY(py);
        }

        //Remove jogador da lista
        ObjectHolder[] plys2 = a.espacos;
        int pid = player.getId();
        int idx = 0;
        // Clearing happens before the new entry is written. In the reverse order, picking the same
        // player again for the slot they already hold would erase the new entry.
        for (ObjectHolder e2 : plys2) {
            if (e2 != null && e2.count == pid) {
                if (idx == 11) {
                    a.espacos[idx - 1] = null;
                } else {
                    a.espacos[idx] = null;
                }
            }
            idx = idx + 1;
        }
        //Mapeia o jogador a sua posição (lastSelection + 1)
        int lastSel = a.seletorSelecionado;
        // seletorSelecionado must be a valid index into both espacos and the CampoView cards;
        // onItemClick sets it.
        a.espacos[lastSel] = new ObjectHolder(lastSel + 1, player.getId());
        PlayerSelectorAdapter p2 = a.adapter;
        int ls2 = a.seletorSelecionado;
        ObjectHolder object = new ObjectHolder(ls2 + 1, player.getId());
        ObjectHolder[] plys3 = p2.selectedPlayers;
        // The adapter's array is updated the same way: the player's old slot is cleared through
        // its stored slot number. The new entry is then set and the list is refreshed.
        for (ObjectHolder e3 : plys3) {
            if (e3 != null && e3.count == object.count) {
                p2.selectedPlayers[((Integer) e3.data).intValue() - 1] = null;
            }
        }
        p2.selectedPlayers[ls2] = object;
        p2.notifyDataSetChanged();

        // Exibe o card do jogador na tela
        if (player.getImg() != null && !player.getImg().isEmpty()) {
            a.viewFormacao.bindCard(a.seletorSelecionado, player.getImg(), player.getNome());
        } else {
            CampoView view2 = a.viewFormacao;
            int slotIndex2 = a.seletorSelecionado;
            String name = player.getNome();
            CardState card3 = (CardState) view2.cards.get(slotIndex2);
            View c2 = card3.view;
            View colorView = c2.findViewById(R.id.color);
            TextView nomeView = (TextView) c2.findViewById(R.id.cardViewName);
            TextView posicaoView = (TextView) c2.findViewById(R.id.cardViewPosition);
            // Text-only cards show "-" as the position and dim the colour view to 0.7 alpha. The
            // name is broken at every space, so a three-word name takes three lines.
            posicaoView.setText("-");
            colorView.setAlpha(0.7f);
            nomeView.setText(name.replace(" ", "\n"));
            nomeView.setVisibility(View.VISIBLE);
            c2.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int hw2 = c2.getMeasuredWidth() / 2;
            int hh2 = c2.getMeasuredHeight() / 2;

            CardState card4 = (CardState) view2.cards.get(slotIndex2);
            float px2 = card4.translation.a - hw2;
            float py2 = card4.translation.b - hh2;
            View root2 = card4.view;
            root2.setX(px2);
            root2.setY(py2);
        }
        // The picker closes and the field comes back only after the slot is filled. Event 55 is
        // then tracked with the player id.
        a.views.playerSelectorLayout.setVisibility(View.GONE);
        a.views.fieldLayout.setVisibility(View.VISIBLE);
        MainActivity mainActivity = a.activity;
        ImageLoader2.trackEvent(55, player.getId(), mainActivity);
    }
}
