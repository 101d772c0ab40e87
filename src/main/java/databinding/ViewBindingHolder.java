package databinding;

import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui4.DataHolder;

/**
 * View binding of layout fragment_main_web: the web tab with its header (bound by DataHolder) and
 * its page. Bound by LazyFragmentValue kind 0, which checks the layout's views.
 */
public final class ViewBindingHolder implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final DataHolder header;
    @NonNull
    public final WebView webView;

    public ViewBindingHolder(@NonNull ConstraintLayout rootView, @NonNull DataHolder header, @NonNull WebView webView) {
        this.rootView = rootView;
        this.header = header;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
