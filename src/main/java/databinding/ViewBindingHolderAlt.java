package databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui4.DataHolder;

/**
 * View binding of layout fragment_link_web: a page opened from a link, with its header (bound by
 * DataHolder), a button and the page. Bound by BindingInitializer kind 13.
 */
public final class ViewBindingHolderAlt implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final DataHolder header;
    @NonNull
    public final View button;
    @NonNull
    public final WebView webView;

    public ViewBindingHolderAlt(@NonNull ConstraintLayout rootView, @NonNull DataHolder header, @NonNull View button,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.header = header;
        this.button = button;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
