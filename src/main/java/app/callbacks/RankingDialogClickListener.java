/*
 * Handles RankingActivity clicks by action code: 0 shows a dialog built from an inflated layout,
 * with a transparent inset background and an OK button that dismisses it, and any other value
 * finishes the activity.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.LayoutInflater;
import android.view.View;

import br.talvoria.flamengo.R;
import br.talvoria.flamengo.RankingActivity;

import java.util.Objects;

public final class RankingDialogClickListener implements View.OnClickListener {

    public final int action;
    public final RankingActivity activity;

    public RankingDialogClickListener(RankingActivity rankingActivity,int v) {
        action=v;
        activity=rankingActivity;
    }

     @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // Inflated without a parent, so the root layout parameters from the XML are not
                // applied.
                View dialogView = LayoutInflater.from(activity).inflate(2131558551, null);
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                dialogBuilder.setView(dialogView).create();
                // show both creates and displays the dialog, so btn_ok can be found in its content
                // afterwards.
                AlertDialog dialog = dialogBuilder.show();
                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The window ends up transparent with a 30-pixel inset on every side, which leaves
                // a clear margin around the dialog content.
                dialog.getWindow().setBackgroundDrawable(new InsetDrawable(new ColorDrawable(Color.TRANSPARENT), 30));
                dialog.setCancelable(true);
                dialog.findViewById(R.id.btn_ok).setOnClickListener(view1 -> dialog.dismiss());
                break;
            default:
                activity.finish();
                break;
        }
    }
}
