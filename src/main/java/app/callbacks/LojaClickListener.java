/*
 * Click handler for LojaActivity. Kind 0 runs the same search as Enter in ActivityKeyListener kind
 * 0: it reads the search field, strips every space and reloads products with that text, or with
 * null when nothing is left. Any other kind finishes the activity.
 */
package app.callbacks;

import android.view.View;
import android.widget.EditText;

import br.talvoria.flamengo.LojaActivity;

public final class LojaClickListener implements View.OnClickListener {
    public final int kind;
    public final LojaActivity activity;

    public LojaClickListener(LojaActivity lojaActivity, int i) {
        this.kind = i;
        this.activity = lojaActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        LojaActivity lojaActivity = this.activity;
        switch (i) {
            case 0: {
                String s = ((EditText) lojaActivity.views.searchField).getText().toString().replace(" ", "");
                // For example, " a b " strips to "ab" and is searched, while a field of blanks
                // searches with null.
                if (s.length() > 0) {
                    lojaActivity.loadProducts(s);
                } else {
                    lojaActivity.loadProducts(null);
                }
                return;
            }
            default:
                lojaActivity.finish();
                return;
        }
    }
}
