package androidx.compose.ui.platform;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import fragments.OldPesquisaFragment;

/**
 * Layout listener of the old research screen's scroll view (the app's own class): once the new answers are laid out, the list is shown from its top again, and the
 * listener removes itself. kind tells the screens that use it apart.
 */
public final class ScrollToTopLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final OldPesquisaFragment fragment;
    public final int kind;

    public ScrollToTopLayoutListener(OldPesquisaFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onGlobalLayout() {
        ScrollView scrollView = (ScrollView) fragment.viewHolder.scrollView;
        scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        scrollView.fullScroll(View.FOCUS_UP);
    }
}
