/*
 * Places eleven clickable card views in a RelativeLayout and moves them along a curve chosen by a
 * state number, scaled to the pixel width and height. The constructor inflates the layout, builds
 * the cards, then swaps the inflated tree into the container. applyState gets a CampoInterface
 * from stateFor. animateCards turns each card's curve value into a pixel anchor, and
 * centralizeCard centers the card view on it. bindCard fills one card's image and text. resize
 * stores a new size and re-runs the current state so the anchors follow it.
 */
package app.motion.easing;

import app.player.ActivityViews;
import app.player.Interpolation;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.photo.ImageLoader2;

import java.util.ArrayList;

import core.SharedState;

import logging.Logger2;

import viewpresenter.CampoPresenter;

public final class CampoView extends ActivityViews {
    public final RelativeLayout root;
    /**
     * CardState entries in creation order; the list index equals the index given to that card's
     * click listeners.
     */
    public final ArrayList cards;
    public int width;
    public int height;
    public CampoPresenter.OnClickListener listener;
    /**
     * Starts at 1, so a resize before any applyState call lays the cards out for state 1.
     */
    public int currentState = 1;

    public CampoView(Activity activity, int layoutResId, ViewGroup container, int width, int height) {
        super(11, false);
        this.cards = new ArrayList();
        this.data = activity;
        this.width = width;
        this.height = height;
        Object[] message = {androidx.privacysandbox.ads.adservices.java.internal.a_2.i("w:", width, height, "| h :")};
        SharedState.logger.getClass();
        Logger2.log(message);
        // attachToRoot is false so the tree can be searched and filled before the container is
        // cleared; buildCards needs root assigned first.
        View inflated = LayoutInflater.from((Activity) this.data).inflate(layoutResId, container, false);
        this.root = (RelativeLayout) inflated.findViewById(2131362668);
        this.buildCards();
        container.removeAllViews();
        container.addView(inflated);
    }

    public final void resize(int newWidth, int newHeight) {
        this.width = newWidth;
        this.height = newHeight;
        // The margin is reset to 0 here, so a non-zero extraMargin passed to an earlier applyState
        // is not kept after a resize.
        this.applyState(this.currentState, 0.0F);
        Object[] message = {"w:" + newWidth + "| h :" + newHeight};
        SharedState.logger.getClass();
        Logger2.log(message);
    }

    public final void bindCard(int index, String imageUrl, String title) {
        // index must be 0 to 10 or get throws IndexOutOfBoundsException; title must be non-null
        // for the replace below.
        CardState card = (CardState) this.cards.get(index);
        View view = card.view;
        int cardIdAttr = 2131361968;
        View cardView = view.findViewById(cardIdAttr);
        TextView tvTitle = (TextView) view.findViewById(2131363062);
        TextView tvPrice = (TextView) view.findViewById(2131363037);
        ImageView img = (ImageView) view.findViewById(2131362336);
        ImageLoader2.load((Activity) this.data, imageUrl, img);
        img.setBackground(new ColorDrawable(((Activity) this.data).getResources().getColor(2131099665)));
        tvPrice.setText("-");
        cardView.setAlpha(1.0F);
        // Every space becomes a line break, so "Two Words" shows on two lines.
        tvTitle.setText(title.replace(" ", "\n"));
        tvTitle.setVisibility(View.VISIBLE);
        // Both specs 0 mean UNSPECIFIED, so the measured size is the content size that the halving
        // below needs.
        card.view.measure(0, 0);
        int halfWidth = card.view.getMeasuredWidth() / 2;
        // Card is raised 10px above its anchor point
        int offsetY = card.view.getMeasuredHeight() / 2 + 10;
        // Subtracting half the width centers the card horizontally on the anchor x stored in
        // translation.a.
        float targetX = card.translation.a - (float) halfWidth;
        card.view.setX(targetX);
        float targetY = card.translation.b - (float) offsetY;
        card.view.setY(targetY);
    }

    public final void buildCards() {
        this.root.removeAllViews();
        // Only the constructor calls this, with an empty list, so the loop adds exactly 11 cards.
        if (this.cards.size() < 11) {
            int i = 0;
            do {
                View view = LayoutInflater.from((Activity) this.data)
                        .inflate(2131558614, null, false);
                View cardView = (CardView) view.findViewById(2131361968);
                View imgOverlay = (ImageView) view.findViewById(2131362336);
                // Click listeners get the pre-increment index 0 to 10, matching the list index
                // used by bindCard.
                cardView.setOnClickListener(new CampoClickListener(this, i, 0));
                imgOverlay.setOnClickListener(new CampoClickListener(this, i, 1));
                view.setAlpha(1.0F);
                this.root.addView(view);
                ++i;
                androidx.dynamicanimation.animation.e translation = new androidx.dynamicanimation.animation.e(0.0F, 0.0F);
                CardState card = new CardState();
                // Set after ++i, so stored positions run 1 to 11; this is the value animateCards
                // passes to getCurve.
                card.position = i;
                card.view = view;
                card.translation = translation;
                this.cards.add(card);
            } while (i < 11);
        }
    }

    public final void applyState(int stateIndex, float extraMargin) {
        this.currentState = stateIndex;
        CampoPresenter.CampoInterface campo = this.stateFor(stateIndex);
        this.animateCards(campo, extraMargin);
    }

    /**
     * Maps state 1 to provider code 0, 2 to 15, 3 to 16, and 4 through 17 to code state minus 3,
     * so state 10 gives 7.
     */
    public final CampoPresenter.CampoInterface stateFor(int index) {
        EasingCurveProvider state;
        switch (index) {
            case 1:
                state = new EasingCurveProvider(this, 0);
                break;
            case 2:
                state = new EasingCurveProvider(this, 15);
                break;
            case 3:
                state = new EasingCurveProvider(this, 16);
                break;
            case 4:
                state = new EasingCurveProvider(this, 1);
                break;
            case 5:
                state = new EasingCurveProvider(this, 2);
                break;
            case 6:
                state = new EasingCurveProvider(this, 3);
                break;
            case 7:
                state = new EasingCurveProvider(this, 4);
                break;
            case 8:
                state = new EasingCurveProvider(this, 5);
                break;
            case 9:
                state = new EasingCurveProvider(this, 6);
                break;
            case 10:
                state = new EasingCurveProvider(this, 7);
                break;
            case 11:
                state = new EasingCurveProvider(this, 8);
                break;
            case 12:
                state = new EasingCurveProvider(this, 9);
                break;
            case 13:
                state = new EasingCurveProvider(this, 10);
                break;
            case 14:
                state = new EasingCurveProvider(this, 11);
                break;
            case 15:
                state = new EasingCurveProvider(this, 12);
                break;
            case 16:
                state = new EasingCurveProvider(this, 13);
                break;
            case 17:
                state = new EasingCurveProvider(this, 14);
                break;
            // Any other index returns null; getCurve then throws for every card, each throw is
            // caught in animateCards, and no card moves.
            default:
                state = null;
        }
        return state;
    }

    /**
     * Centers a card on its stored anchor using its last measured size. bindCard adds 10 px to the
     * half height, but this method does not, so a later applyState drops that raise.
     */
    public static void centralizeCard(CardState card) {
        card.view.setAlpha(1.0F);
        View view = card.view;
        int halfWidth = view.getMeasuredWidth() / 2;
        int halfHeight = view.getMeasuredHeight() / 2;
        // Interpolation.lerp is called with a factor of 1.0, from the current position to the
        // centered target.
        float finalX = Interpolation.lerp(view.getX(), card.translation.a - (float) halfWidth, 1.0F);
        float finalY = Interpolation.lerp(view.getY(), card.translation.b - (float) halfHeight, 1.0F);
        view.setX(finalX);
        view.setY(finalY);
    }

    public final void animateCards(CampoPresenter.CampoInterface campo, float extraMargin) {
        int idx = 0;

        // Example: curve (0.5, 0.25), margin 0, size 1000x800 gives anchor x = 0.5*1000 = 500 and
        // y = (0.95-0.25)*800 = 560, so a larger curve value places the card higher.
        while (idx < this.cards.size()) {
            try {
                androidx.dynamicanimation.animation.e translation = campo.getCurve(((CardState) this.cards.get(
                        idx)).position);
                float diffX = translation.a - extraMargin;
                diffX *= (float) this.width;
                float diffY = 0.95F - translation.b;
                diffY *= (float) this.height;
                // The int casts truncate toward zero, so anchors are whole pixels.
                translation = new androidx.dynamicanimation.animation.e((float) ((int) diffX), (float) ((int) diffY));
                ((CardState) this.cards.get(idx)).translation = translation;
                centralizeCard((CardState) this.cards.get(idx));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            ++idx;
        }
    }
}
