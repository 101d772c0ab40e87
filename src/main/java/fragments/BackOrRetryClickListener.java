/*
 * Click handler for a TreinosFragment. Kind 0 acts as the back button. Any other kind hides
 * statOneRow and asks the fragment's VideoCategoryLoader to load the current page and category
 * again.
 */
package fragments;

import android.view.View;
import android.widget.LinearLayout;

import app.video.VideoCategoryLoader;

public final class BackOrRetryClickListener implements View.OnClickListener {

    public final int kind;
    public final TreinosFragment viewModel;

    public BackOrRetryClickListener(TreinosFragment treinos, int i) {
        this.kind = i;
        this.viewModel = treinos;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                this.viewModel.hostActivity.onBackPressed();
                break;
            default:
                TreinosFragment treinos = this.viewModel;
                ((LinearLayout) treinos.views.statOneRow).setVisibility(View.GONE);
                VideoCategoryLoader treinosViewModel = treinos.treinosViewModel;
                // The page number travels as a string, for example page 3 becomes "3".
                String str = treinos.page + "";
                treinosViewModel.loadVideoCategory(treinos.hostActivity, str, treinos.category);
                break;
        }
    }
}
