/*
 * Glide target that puts the loaded product drawable into the item screen's productImage and only
 * then makes the image clickable, giving ClickDispatcher this target with code 22.
 */
package app.callbacks;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import br.talvoria.flamengo.ItemLojaActivity;

import app.cashback.ClickDispatcher;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.request.target.CustomTarget;

public final class ItemImageTarget extends CustomTarget<Drawable> {
    public final ItemLojaActivity activity;

    public ItemImageTarget(ItemLojaActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
        ItemLojaActivity activity = this.activity;
        ((ImageView) activity.views.productImage).setImageDrawable(drawable);
        ((ImageView) activity.views.productImage).setOnClickListener(new ClickDispatcher(this, 22));
    }

    /**
     * Does nothing on clear, so productImage keeps the last drawable set in onResourceReady.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }
}
