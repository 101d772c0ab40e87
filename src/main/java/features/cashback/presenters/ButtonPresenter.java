package features.cashback.presenters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dynamicfeature.HeaderModel;

import br.talvoria.flamengo.R;

import com.airbnb.lottie.network.d_2;

/**
 * The cashback screen's footer: shows the model's header and tag in the given container and hands
 * a tap on it to the listener. views holds the header text (first) and
 * the tag label (second), which the screen's observers update later.
 */
public final class ButtonPresenter {
    public final Activity activity;
    public final LinearLayout container;
    public final HeaderModel model;
    public final ButtonPresenter$Listener listener;
    public final Object views;

    public ButtonPresenter(Activity activity, LinearLayout container, HeaderModel model, ButtonPresenter$Listener listener) {
        this.activity = activity;
        this.container = container;
        this.model = model;
        this.listener = listener;
        View footer = LayoutInflater.from(activity).inflate(R.layout.view_cashback_footer, container, false);
        TextView header = footer.findViewById(R.id.footer_header);
        TextView tag = footer.findViewById(R.id.footer_tag);
        header.setText(model.header);
        tag.setText(model.tag);
        tag.setVisibility(model.tag != null && !model.tag.isEmpty() ? View.VISIBLE : View.INVISIBLE);
        footer.setOnClickListener(v -> this.listener.onClick());
        container.removeAllViews();
        container.addView(footer);
        this.views = new d_2(header, tag);
    }
}
