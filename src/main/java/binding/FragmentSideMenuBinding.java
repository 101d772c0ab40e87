package binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of a screen with a main view, two secondary ones, a container and a title or root:
 * the news page (set one by one after setContentView) and the notifications list (bound from its
 * inflated layout). Each field is cast to its view type where it is used.
 */
public final class FragmentSideMenuBinding {
    public final int kind;
    public Object primaryView;
    public Object secondaryView;
    public Object tertiaryView;
    public Object containerView;
    public Object contentView;
    public Object actionView;

    public FragmentSideMenuBinding(int kind) {
        this.kind = kind;
    }

    /** The notifications list: root, options, refresh button, list and the two option texts. */
    public FragmentSideMenuBinding(LinearLayout root, LinearLayout options, ImageView refresh, RecyclerView list,
            TextView secondary, TextView tertiary) {
        this(0);
        this.contentView = root;
        this.containerView = options;
        this.actionView = refresh;
        this.primaryView = list;
        this.secondaryView = secondary;
        this.tertiaryView = tertiary;
    }
}
