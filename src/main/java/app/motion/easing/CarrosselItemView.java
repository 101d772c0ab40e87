/*
 * Inflates a fixed layout, keeps references to its child views in an AuthFormViews holder exposed
 * as views, then puts the layout into the container. The holder is filled before the container is
 * cleared and the tree is added, so callers can fill the views as soon as construction returns.
 */
package app.motion.easing;

import app.player.ActivityViews;

import app.compose.AuthFormViews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public final class CarrosselItemView extends ActivityViews {
    public final AuthFormViews views;

    public CarrosselItemView(AppCompatActivity activity, ViewGroup container) {
        super(11, false);
        this.data = activity;

        View inflated = LayoutInflater.from(activity).inflate(2131558618, container, false);
        AuthFormViews views = new AuthFormViews();
        views.contentView = inflated.findViewById(2131362455);
        views.infoLayout = (LinearLayout) inflated.findViewById(2131362047);
        views.imageFrame = (FrameLayout) inflated.findViewById(2131362259);
        views.photoView = (ImageView) inflated.findViewById(2131361918);
        views.flagView = (ImageView) inflated.findViewById(2131362386);
        views.badgeView = (ImageView) inflated.findViewById(2131362375);
        views.titleView = (TextView) inflated.findViewById(2131363021);
        views.subtitleView = (TextView) inflated.findViewById(2131363002);
        this.views = views;
        // The container is cleared first, so building again on the same container replaces its
        // content rather than stacking it.
        container.removeAllViews();
        container.addView(inflated);
    }
}
