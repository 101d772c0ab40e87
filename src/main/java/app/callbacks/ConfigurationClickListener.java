/*
 * Routes clicks on the configuration screen by the kind fixed at construction: kind 0 opens
 * EditarPerfilActivity, kind 1 finishes the activity, and any other kind builds and shows a dialog
 * from R.layout.modal_senha. In that dialog the close image dismisses it through
 * DialogDismissListener with kind 1. Its button hands the activity, both EditText fields and the
 * dialog to androidx.media3.ui.m_2 with kind 3.
 */
package app.callbacks;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import app.profile2.DialogDismissListener;

import br.talvoria.flamengo.ConfigurationActivity;
import br.talvoria.flamengo.EditarPerfilActivity;
import br.talvoria.flamengo.R;

import java.util.Objects;

public final class ConfigurationClickListener implements View.OnClickListener {

    /**
     * Fixed per instance; any value other than 0 or 1 selects the dialog branch.
     */
    public final int kind;
    public final ConfigurationActivity activity;

    public ConfigurationClickListener(ConfigurationActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final var activity = this.activity;
        switch (kind) {
            case 0 -> {
                final int i = ConfigurationActivity.DEFAULT_MODE;
                activity.getClass();
                activity.startActivity(new Intent(activity, EditarPerfilActivity.class));
            }
            case 1 -> {
                final int i = ConfigurationActivity.DEFAULT_MODE;
                activity.finish();
            }
            default -> {
                final int i = ConfigurationActivity.DEFAULT_MODE;
                final var activity2 = this.activity;
                activity2.getClass();
                final var builder = new AlertDialog.Builder(activity2);
                // Inflated with a null parent, so the layout's root layout parameters are not
                // applied here; builder.setView attaches it to the dialog instead.
                final var view2 = activity2.getLayoutInflater().inflate(R.layout.modal_senha, null);
                final var editText = (EditText) view2.findViewById(R.id.edt_old_password);
                final var editText2 = (EditText) view2.findViewById(R.id.edt_new_password);
                final var imageView = (ImageView) view2.findViewById(R.id.imgClose);
                final var button = (Button) view2.findViewById(R.id.button5);
                builder.setView(view2);
                // The dialog is created before the two listeners because both receive this
                // instance to act on later.
                final var dialog = builder.create();
                imageView.setOnClickListener(new DialogDismissListener(dialog, 1));
                button.setOnClickListener(new androidx.media3.ui.m_2(activity2, editText, editText2, dialog, 3));
                final var window = dialog.getWindow();
                // create() has already run; requireNonNull makes a missing window fail here with
                // NullPointerException rather than inside setBackgroundDrawable.
                Objects.requireNonNull(window);
                // Color 0 gives the window a transparent background, so only the inflated layout's
                // own drawing shows.
                window.setBackgroundDrawable(new ColorDrawable(0));
                dialog.show();
            }
        }
    }
}
