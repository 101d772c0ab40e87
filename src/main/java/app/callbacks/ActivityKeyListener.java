/*
 * Reacts to Enter in the search boxes of two activities, with the branch fixed by kind at
 * construction. Kind 0 treats the activity as a LojaActivity and reloads its products from the
 * search field. Any other kind treats it as a LojaTimeActivity, saves the level text as its search
 * and reloads with its current filter.
 */
package app.callbacks;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import br.talvoria.flamengo.LojaActivity;
import br.talvoria.flamengo.LojaTimeActivity;
import br.talvoria.flamengo.MainActivity;

public final class ActivityKeyListener implements View.OnKeyListener {
    // Selects which activity's handler this listener runs.
    public final int kind;
    public final MainActivity activity;

    public ActivityKeyListener(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        boolean z = false;
        MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 0: {
                LojaActivity lojaActivity = (LojaActivity) mainActivity;
                // 66 is KeyEvent.KEYCODE_ENTER, and acting only on ACTION_UP gives one reload per
                // press instead of one on down and one on up.
                if (i == 66 && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    String s = ((EditText) lojaActivity.views.searchField).getText().toString().replace(" ", "");
                    // Every space is stripped first, so a field holding "  " becomes "" and loads
                    // with null.
                    if (s.length() > 0) {
                        lojaActivity.loadProducts(s);
                    } else {
                        lojaActivity.loadProducts(null);
                    }
                }
                // Enter counts as handled on down and up alike, and every other key returns false.
                return i == 66 ? true : z;
            }
            default: {
                LojaTimeActivity lojaTimeActivity = (LojaTimeActivity) mainActivity;
                if (i == 66 && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    // Unlike kind 0, the text is kept as typed, spaces included.
                    String s = lojaTimeActivity.search = ((EditText) lojaTimeActivity.views.levelText).getText().toString();
                    lojaTimeActivity.loadProducts(lojaTimeActivity.filter, s);
                }
                return i == 66 ? true : z;
            }
        }
    }
}
