/*
 * Reacts to values observed by EditarPerfilActivity, with the kind fixed at construction deciding
 * the expected type. Kind 0 stores the UserModel in activity.user, logs it and refreshes the
 * CustomUserImage in formViews.c. It opens each form field for editing only while the user has no
 * stored value for it, then decides whether formViews.k shows and clears activity.lastInput. Kind
 * 1 shows an ItemResult message through the activity, and any other kind shows an ErrorResult
 * message in an AlertDialog with one OK button. EditarPerfilClickListener later reads the user and
 * field states set here.
 */
package app.callbacks;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import app.auth.callbacks.DialogDismissHandler;

import app.photo.ImageLoader2;

import br.talvoria.flamengo.EditarPerfilActivity;
import br.talvoria.flamengo.R;

import com.twitter.sdk.android.core.e;

import models.user.UserModel;

import results.ErrorResult;
import results.ItemResult;

import view.CustomUserImage;

import core.SharedState;

import logging.Logger2;

public final class EditarPerfilObserver implements Observer {

    public final int kind;
    public final EditarPerfilActivity activity;

    public EditarPerfilObserver(EditarPerfilActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object object) {
        final var activity = this.activity;
        switch (kind) {
            case 0 -> {
                final var userModel = (UserModel) object;
                final int i = EditarPerfilActivity.DEFAULT_MODE;
                activity.getClass();
                userModel.getSocioStatus();
                userModel.isContratoAtivo();
                userModel.getSocioBeneficio();
                // activity.user must be set before any save, because EditarPerfilClickListener
                // compares every field and copies the member flags from it.
                activity.user = userModel;
                final var logger = SharedState.logger;
                logger.getClass();
                Logger2.log(userModel.toString());
                // Set when at least one profile field can still be edited
                boolean hasEditableField;
                ((CustomUserImage) activity.formViews.c).setUserImage(userModel.getImg());
                ((CustomUserImage) activity.formViews.c).setUserName(userModel.getNome());
                ((CustomUserImage) activity.formViews.c).setUsePlaceholder(true);
                ((CustomUserImage) activity.formViews.c).refresh();
                ((CustomUserImage) activity.formViews.c).invalidate();
                // A stored value starting with F or M locks the spinner at 0.6 alpha on positions
                // 2 and 1, the positions EditarPerfilClickListener maps to "F" and "M".
                if (userModel.getSexo() != null) {
                    final var sexo = userModel.getSexo();
                    if (sexo.startsWith("F")) {
                        ((Spinner) activity.formViews.j).setSelection(2);
                        ((Spinner) activity.formViews.j).setEnabled(false);
                        ((Spinner) activity.formViews.j).setAlpha(0.6f);
                        hasEditableField = false;
                    } else if (sexo.startsWith("M")) {
                        ((Spinner) activity.formViews.j).setSelection(1);
                        ((Spinner) activity.formViews.j).setEnabled(false);
                        ((Spinner) activity.formViews.j).setAlpha(0.6f);
                        hasEditableField = false;
                    } else {
                        ((Spinner) activity.formViews.j).setSelection(0);
                        ((Spinner) activity.formViews.j).setEnabled(true);
                        ((Spinner) activity.formViews.j).setAlpha(1.0f);
                        // Any other stored value, such as one starting with O, resets the spinner
                        // to position 0 and leaves it open, so it counts as an editable field.
                        hasEditableField = true;
                    }
                } else {
                    ((Spinner) activity.formViews.j).setEnabled(true);
                    ((Spinner) activity.formViews.j).setAlpha(1.0f);
                    // No stored value: the spinner stays enabled, but its current selection is
                    // left as it was.
                    hasEditableField = true;
                }
                // Each text field follows one pattern: a null or empty stored value makes it
                // focusable at full opacity and sets hasEditableField, while a stored value makes
                // it unfocusable at 0.6 alpha and shows the value as a hint, so the field stays
                // empty and the click listener treats it as unchanged.
                if (userModel.getNome() == null || userModel.getNome().isEmpty()) {
                    ((EditText) activity.formViews.e).setFocusable(true);
                    ((EditText) activity.formViews.e).setAlpha(1.0f);
                    hasEditableField = true;
                } else {
                    ((EditText) activity.formViews.e).setFocusable(false);
                    ((EditText) activity.formViews.e).setAlpha(0.6f);
                    ((EditText) activity.formViews.e).setHint(userModel.getNome());
                    ((TextView) activity.formViews.d).setText(userModel.getNome());
                }
                if (userModel.getEmail() == null || userModel.getEmail().isEmpty()) {
                    ((EditText) activity.formViews.f).setFocusable(true);
                    ((EditText) activity.formViews.f).setAlpha(1.0f);
                    hasEditableField = true;
                } else {
                    ((EditText) activity.formViews.f).setFocusable(false);
                    ((EditText) activity.formViews.f).setAlpha(0.6f);
                    ((EditText) activity.formViews.f).setHint(userModel.getEmail());
                }
                // The stored getDn value is shown through ImageLoader2.formatDate with each "-"
                // turned into "/".
                if (userModel.getDn() == null || userModel.getDn().isEmpty()) {
                    ((EditText) activity.formViews.g).setFocusable(true);
                    ((EditText) activity.formViews.g).setAlpha(1.0f);
                    hasEditableField = true;
                } else {
                    ((EditText) activity.formViews.g).setFocusable(false);
                    ((EditText) activity.formViews.g).setAlpha(0.6f);
                    ((EditText) activity.formViews.g).setHint(ImageLoader2.formatDate(userModel.getDn()).replace("-", "/"));
                }
                if (userModel.getCelular() == null || userModel.getCelular().isEmpty()) {
                    ((EditText) activity.formViews.h).setFocusable(true);
                    ((EditText) activity.formViews.h).setAlpha(1.0f);
                    hasEditableField = true;
                } else {
                    ((EditText) activity.formViews.h).setFocusable(false);
                    ((EditText) activity.formViews.h).setAlpha(0.6f);
                    ((EditText) activity.formViews.h).setHint(userModel.getCelular());
                }
                // The button is hidden only when getCpf holds a value and hasEditableField is
                // false; with no stored getCpf it shows even if every other field is locked,
                // because formViews.i is then open.
                boolean showSaveButton = true;
                if (userModel.getCpf() == null || userModel.getCpf().isEmpty()) {
                    ((EditText) activity.formViews.i).setFocusable(true);
                    ((EditText) activity.formViews.i).setAlpha(1.0f);
                } else {
                    ((EditText) activity.formViews.i).setFocusable(false);
                    ((EditText) activity.formViews.i).setAlpha(0.6f);
                    ((EditText) activity.formViews.i).setHint(e.Q(userModel.getCpf()).substring(0, 3) + ".***.***-**");
                    showSaveButton = hasEditableField;
                }
                if (showSaveButton) {
                    ((Button) activity.formViews.k).setVisibility(View.VISIBLE);
                } else {
                    ((Button) activity.formViews.k).setVisibility(View.GONE);
                }
                // Cleared so that a choice made before this update does not count as a pending
                // change in the click listener's no-change check.
                activity.lastInput = "";
            }
            case 1 -> {
                final var itemResult = (ItemResult) object;
                final int i = EditarPerfilActivity.DEFAULT_MODE;
                activity.getClass();
                activity.showMessageDialog(itemResult.message);
            }
            default -> {
                final var errorResult = (ErrorResult) object;
                final int i = EditarPerfilActivity.DEFAULT_MODE;
                activity.getClass();
                final var str = errorResult.message;
                // Unlike kind 1, errors use a local AlertDialog styled with
                // R.style.AlertDialogCustom, and DialogDismissHandler with kind 16 is the OK
                // button's listener.
                final var builder = new AlertDialog.Builder(activity, R.style.AlertDialogCustom);
                builder.setTitle(activity.getResources().getString(R.string.label_erro));
                builder.setMessage(str);
                builder.setPositiveButton(activity.getResources().getString(R.string.label_ok), new DialogDismissHandler(16));
                builder.show();
            }
        }
    }
}
