/*
 * Builds one pager page per round. Each page inflates item_rodada and appends a freshly inflated
 * match row for every PartidaData, with both club images and names, formatted time, stadium,
 * optional header, ticket and check-in buttons, and broadcast channel icons. Pages are added to
 * and removed from the container directly, and the page view itself is the key the pager compares.
 */
package app.feed;

import pager.NextGamePageAdapter$Listener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.cashback.ClickDispatcher;
import androidx.viewpager.widget.PagerAdapter;
import app.photo.ImageLoader2;
import purchase.PurchaseClickListener;

import br.talvoria.flamengo.MyApplication;
import br.talvoria.flamengo.R;

import data.PartidaData;
import data.PartidasData;

import java.util.List;

public final class NextGamesPagerAdapter extends PagerAdapter {
    /**
     * Each element is cast to PartidasData, and each element becomes one page.
     */
    public List rounds;
    /**
     * When true, the time view is never set, so it keeps the layout's own text.
     */
    public boolean useRawDate;
    public Context context;
    public NextGamePageAdapter$Listener listener;

    @Override
    public int getCount() {
        return rounds.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so identity is the whole check.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.item_rodada, container, false);

        LinearLayout rodadasView = view.findViewById(R.id.content_jogos);

        String hora;
        PartidaData item;

        PartidasData partidasRodada = (PartidasData) rounds.get(position);
        List<PartidaData> partidas = partidasRodada.getPartidas();

        // Each match row is inflated fresh, so views that are only ever made visible here start
        // from their layout defaults.
        for(int i = 0; i < partidas.size(); i++) {

            inflater = LayoutInflater.from(context);
            View itemView = inflater.inflate(R.layout.item_jogo_ipa48, container, false);

            View headerContent = itemView.findViewById(R.id.header_content);
            TextView header = itemView.findViewById(R.id.header_partida);
            ImageView backGround = itemView.findViewById(R.id.img_background);
            TextView titleJogo = itemView.findViewById(R.id.title_jogo);
            ImageView img1 = itemView.findViewById(R.id.img_time1);
            ImageView img2 = itemView.findViewById(R.id.img_time2);
            TextView txt1 = itemView.findViewById(R.id.time1);
            TextView txt2 = itemView.findViewById(R.id.time2);
            TextView txtHora = itemView.findViewById(R.id.hora_jogo);
            TextView txtLocal = itemView.findViewById(R.id.local);
            LinearLayout btnContent = itemView.findViewById(R.id.content_btn_ingresso);

            LinearLayout streammingContent = itemView.findViewById(R.id.streamming_content);
            Button btnIngresso = itemView.findViewById(R.id.btn_ingresso);
            Button btnCheckIn = itemView.findViewById(R.id.btn_check_in);

            item = partidas.get(i);

            ImageLoader2.loadImage(context, item.getClubeImg1(), img1);
            ImageLoader2.loadImage(context, item.getClubeImg2(), img2);

            txt1.setText(item.getClubeNome1());
            txt2.setText(item.getClubeNome2());

            // For a value shaped yyyy-MM-dd HH:mm:ss, characters 5–6 give the month and 8–9 the
            // day. Month 03 picks index 2 of meses, and the text becomes that entry, a dot, the
            // day, " - " and HH:mm.
            if(!useRawDate) {
                hora = "";
                String d = item.getDataHora();

                if(d.contains(" ")) {
                    String data;

                    String[] datas = d.split(" ");

                    // Without a "-" in the date part, hora stays empty, so the result begins with
                    // " - ".
                    if(datas[0].contains("-")) {
                        data = datas[0];
                        String mes = data.substring(5, 7);
                        String dia = data.substring(8, 10);

                        hora = MyApplication.instance.getApplicationContext().getResources().getStringArray(R.array.meses)[Integer.parseInt(mes) - 1] + "." + dia;
                    }

                    if (datas[1].contains(":")) {
                        data = datas[1];

                        String[] diaHora = data.split(":");

                        // Three time parts mean seconds are present and dropped; any other count
                        // appends the time part unchanged.
                        if (diaHora.length == 3) {
                            hora = AppUtils.concat(hora, " - ").append(diaHora[0]).append(":").append(diaHora[1]).toString();
                        } else {
                            hora = AppUtils.concat(hora, " - ").append(datas[1]).toString();
                        }

                    } else {
                        // If the second part has no colon, or there is no space at all, the whole
                        // raw value is shown instead.
                        hora = d;
                    }

                } else {
                    hora = d;
                }

                txtHora.setText(hora);
            }

            txtLocal.setText(item.getEstadio());

            if(item.getTitle() != null) {
                titleJogo.setText(item.getTitle());
            }

            String urlIngresso = item.getLinkCompra();

            // The header container is shown only for a non-null, non-empty header.
            if(item.getHeader() != null && !item.getHeader().isEmpty()) {
                headerContent.setVisibility(View.VISIBLE);
                header.setText(item.getHeader());
            }

            // The ticket button appears only when a purchase link exists. Its listener receives
            // the match, the link and 1.
            if(item.getLinkCompra() != null) {
                btnIngresso.setVisibility(View.VISIBLE);
                btnIngresso.setOnClickListener(new PurchaseClickListener(this, item, urlIngresso, 1));
            } else {
                btnIngresso.setVisibility(View.GONE);
            }

            if(item.isPermiteCheckIn()) {
                btnCheckIn.setVisibility(View.VISIBLE);
                btnCheckIn.setOnClickListener(new ClickDispatcher(this, 10));
            } else {
                btnCheckIn.setVisibility(View.GONE);
            }

            // Each channel gets its own icon view with 10 pixels of left padding, appended in list
            // order.
            if(item.getChannels() != null && item.getChannels().size() > 0) {
                for (String s: item.getChannels()) {
                    ImageView channel = new ImageView(context);

                    channel.setPadding(10, 0, 0, 0);
                    channel.setAdjustViewBounds(true);

                    ImageLoader2.loadIcon(context, s, channel);

                    streammingContent.addView(channel);
                }
            }

            rodadasView.addView(itemView);
        }

        // The page is attached before it is returned, so destroyItem can remove the same view
        // later.
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
