package app.feed;

import android.content.Intent;
import android.view.View;

import adapter.NoticiaAdapter$Listener;

import br.talvoria.flamengo.EscalarTimeActivity;
import br.talvoria.flamengo.NewsActivity;

import data.BannerData;

import features.login_register.ui.activity.RegisterLoginActivity;

import fragments.NoticiasFragment;

/**
 * kind picks the onClick branch; any value other than 0 or 1 takes the default branch. Kind 28 is
 * the news list's callback of its NoticiasFragment target: a tapped card opens that news, the last
 * row asks for the next page.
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

    /** A news card was tapped: the news opens by its id. */
    @Override
    public final void onBannerClick(BannerData bannerData) {
        NoticiasFragment fragment = (NoticiasFragment) target;
        Intent intent = new Intent(fragment.requireActivity(), NewsActivity.class);
        intent.putExtra("id", bannerData.getId());
        fragment.startActivity(intent);
    }

    /** The last row was bound: the next page is asked for once, when the last page had items. */
    @Override
    public final void onLoadMore() {
        NoticiasFragment fragment = (NoticiasFragment) target;
        if (fragment.hasMore) {
            fragment.hasMore = false;
            fragment.page++;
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
