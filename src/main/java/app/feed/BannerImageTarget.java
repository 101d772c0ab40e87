/*
 * Glide target for a store banner image. When the bitmap arrives, it reports the bitmap's height
 * back through a shared one-element array. For banners in mode 1, it also lets the holder's
 * content and image take the full width, with a height that follows the image.
 */
package app.feed;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.request.transition.Transition;

import data.BannerLojaData;

import com.bumptech.glide.request.target.CustomTarget;

public final class BannerImageTarget extends CustomTarget {
    public final BannerLojaData banner;
    public final HomeItemHolder holder;
    /**
     * A one-element array shared with the creator, so the height written after the asynchronous
     * load is visible to it.
     */
    public final int[] outputHeight;


    public BannerImageTarget(int[] output, 
            BannerLojaData banner, HomeItemHolder holder) {
        super();
        this.outputHeight = output;
        this.banner = banner;
        this.holder = holder;
    }


    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        BitmapDrawable drawable = (BitmapDrawable) ((Drawable) resource);
        int height = drawable.getBitmap().getHeight();
        this.outputHeight[0] = height;
        if (this.banner.getMode() == 1) {
            this.holder.lojaContent.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
            ImageView imageView = this.holder.lojaImage;
            imageView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
            imageView.setAdjustViewBounds(true);
        }
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }
}
