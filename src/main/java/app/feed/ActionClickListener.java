package app.feed;

import android.view.View;

import adapter.NoticiaAdapter$Listener;

import br.talvoria.flamengo.EscalarTimeActivity;

import features.login_register.ui.activity.RegisterLoginActivity;

import fragments.NoticiasFragment;

/**
 * kind picks the onClick branch; any value other than 0 or 1 takes the default branch. Kind 28 is
 * the news list's load-more callback of its NoticiasFragment target.
 */
public final class ActionClickListener implements View.OnClickListener, NoticiaAdapter$Listener {
    public final int kind;
    public Object target;

    public ActionClickListener(int kind) {
        this.kind = kind;
    }

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /** The last row was bound: the next page is asked for once, when the last page had items. */
    @Override
    public final void onLoadMore() {
        NoticiasFragment fragment = (NoticiasFragment) target;
        if (fragment.getHasMore()) {
            fragment.setHasMore(false);
            fragment.setPage(fragment.getPage() + 1);
            fragment.fetchNoticias();
        }
    }


    private final void handleClick(View v) {
    }

    @Override
    public final void onClick(View v) {
        // No branch here starts an activity or changes a field.
        switch (this.kind) {

        case 0:
            break;

        case 1:
        {
            int defaultState = RegisterLoginActivity.defaultState;
            break;
        }

        default:
        {
            int defaultValue = EscalarTimeActivity.DEFAULT_VALUE;
            return;
        }
        }
    }
}
