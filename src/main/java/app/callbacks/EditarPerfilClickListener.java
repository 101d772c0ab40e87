/*
 * Handles clicks on the profile edit screen by the kind fixed at construction. Kind 0 passes event
 * 118 to ImageLoader2.trackEvent and starts an ImageCompressor with size limits; kind 1 passes
 * event 117, validates the form and sends only changed values to activity.viewModel.updateProfile;
 * other kinds finish the activity. Validation in kind 1 is a nest of checks in a fixed order,
 * formViews.g, then h, then i, then f, and the first failure sets an error on that field and
 * returns. The comparisons rely on activity.user, set by EditarPerfilObserver, and on
 * activity.lastInput, which both classes reset.
 */
package app.callbacks;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import app.photo.ImageLoader2;

import br.talvoria.flamengo.EditarPerfilActivity;
import br.talvoria.flamengo.R;

import com.twitter.sdk.android.core.e;

import picker.ImageCompressor;

import models.user.UserModel;

public final class EditarPerfilClickListener implements View.OnClickListener {

    public final int kind;
    public final EditarPerfilActivity activity;

    public EditarPerfilClickListener(EditarPerfilActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final var activity = this.activity;
        switch (kind) {
            case 0 -> {
                final int i = EditarPerfilActivity.DEFAULT_MODE;
                ImageLoader2.trackEvent(activity.activity, 118);
                final var imageCompressor = new ImageCompressor(activity);
                imageCompressor.compress = true;
                // 1048576 is 1024 × 1024 bytes; all limits are set before start() is called.
                imageCompressor.maxSize = 1048576L;
                imageCompressor.maxWidth = 1080;
                imageCompressor.maxHeight = 1080;
                imageCompressor.start();
            }
            case 1 -> {
                final int i = EditarPerfilActivity.DEFAULT_MODE;
                ImageLoader2.trackEvent(activity.activity, 117);
                // Spaces are stripped from lastInput before the no-change check compares it with
                // the stored value.
                activity.lastInput = activity.lastInput.replaceAll(" ", "");
                // With all five text fields empty, the only possible change is the choice held in
                // lastInput; if that is empty or matches the start of the stored value, a toast
                // reports no change and no request is sent.
                if (((EditText) activity.formViews.f).getText().toString().isEmpty() && ((EditText) activity.formViews.i).getText().toString().isEmpty() && ((EditText) activity.formViews.e).getText().toString().isEmpty() && ((EditText) activity.formViews.h).getText().toString().isEmpty() && ((EditText) activity.formViews.g).getText().toString().isEmpty()) {
                    final var mSexo = activity.user.getSexo();
                    // Example: stored "F" with lastInput "F" counts as unchanged; a stored null or
                    // "" never matches, so only an empty lastInput stops the request then.
                    if (activity.lastInput.equals("") || (mSexo != null && !mSexo.equals("") && activity.lastInput.startsWith(mSexo))) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.label_nenhum_alteracao), Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                // An empty formViews.g passes; otherwise its e.Q result must be exactly 8
                // characters long, or the last else below sets label_data_incorreta on it.
                if (((EditText) activity.formViews.g).getText().toString().isEmpty() || e.Q(((EditText) activity.formViews.g).getText().toString()).length() == 8) {
                    // Same rule for formViews.h with 11 characters; a failure sets label_erro_cel.
                    if (((EditText) activity.formViews.h).getText().toString().isEmpty() || e.Q(((EditText) activity.formViews.h).getText().toString()).length() == 11) {
                        // formViews.i is stricter: typed text must give 11 characters through e.Q,
                        // and an empty field passes only if its hint is neither "CPF" nor empty;
                        // EditarPerfilObserver puts a masked stored value into that hint when the
                        // user has one.
                        if (!((EditText) activity.formViews.i).getText().toString().isEmpty()) {
                            if (e.Q(((EditText) activity.formViews.i).getText().toString()).length() != 11) {
                                ((EditText) activity.formViews.i).setError(activity.getResources().getString(R.string.label_cpf_incorreto));
                                return;
                            }
                        } else {
                            final var obj = ((EditText) activity.formViews.i).getHint().toString();
                            if (obj.equals("CPF") || obj.equals("")) {
                                ((EditText) activity.formViews.i).setError(activity.getResources().getString(R.string.label_cpf_incorreto));
                                return;
                            }
                        }
                        // An empty formViews.f passes; otherwise ImageLoader2.isValidEmail must
                        // accept the text, or label_endereco_invalido is set after this branch.
                        if (((EditText) activity.formViews.f).getText().toString().isEmpty() || ImageLoader2.isValidEmail(((EditText) activity.formViews.f).getText().toString())) {
                            final var authViewModel = activity.viewModel;
                            // The new UserModel carries only what changed; values not changed are
                            // not set on it.
                            final var userModel = new UserModel();
                            // The member flags are not on the form: they stay as the user has them.
                            userModel.setSocioTorcedor(activity.user.getSocioTorcedor());
                            userModel.setSocioBeneficio(activity.user.getSocioBeneficio());
                            // Each text field is copied only when non-empty and different from the
                            // stored value; the comparison uses the raw text, while formViews.i is
                            // stored through e.Q.
                            if (!((EditText) activity.formViews.f).getText().toString().isEmpty() && !((EditText) activity.formViews.f).getText().toString().equals(activity.user.getEmail())) {
                                userModel.setEmail(((EditText) activity.formViews.f).getText().toString());
                            }
                            if (!((EditText) activity.formViews.e).getText().toString().isEmpty() && !((EditText) activity.formViews.e).getText().toString().equals(activity.user.getNome())) {
                                userModel.setNome(((EditText) activity.formViews.e).getText().toString());
                            }
                            if (!((EditText) activity.formViews.i).getText().toString().isEmpty() && !((EditText) activity.formViews.i).getText().toString().equals(activity.user.getCpf())) {
                                userModel.setCpf(e.Q(((EditText) activity.formViews.i).getText().toString()));
                            }
                            if (!((EditText) activity.formViews.h).getText().toString().isEmpty() && !((EditText) activity.formViews.h).getText().toString().equals(activity.user.getCelular())) {
                                userModel.setCelular(((EditText) activity.formViews.h).getText().toString());
                            }
                            if (!((EditText) activity.formViews.g).getText().toString().isEmpty() && !((EditText) activity.formViews.g).getText().toString().equals(activity.user.getDn())) {
                                userModel.setDn(((EditText) activity.formViews.g).getText().toString());
                            }
                            // Position 0 means no choice; positions 1, 2 and 3 map to "M", "F" and
                            // "O", the same positions EditarPerfilObserver selects for stored M
                            // and F; any other position leaves lastInput empty.
                            if (((Spinner) activity.formViews.j).getSelectedItemPosition() != 0) {
                                final int selectedItemPosition = ((Spinner) activity.formViews.j).getSelectedItemPosition();
                                activity.lastInput = "";
                                if (selectedItemPosition == 2) {
                                    activity.lastInput = "F";
                                } else if (selectedItemPosition == 1) {
                                    activity.lastInput = "M";
                                } else if (selectedItemPosition == 3) {
                                    activity.lastInput = "O";
                                }
                                if (activity.user.getSexo() == null) {
                                    userModel.setSexo("");
                                }
                                // The choice is sent when there is no stored value or the stored
                                // value does not start with it, e.g. stored "M" with position 2
                                // sends "F", while stored "F" with position 2 sends nothing for
                                // this field.
                                if (activity.user.getSexo() == null || !activity.user.getSexo().startsWith(activity.lastInput)) {
                                    userModel.setSexo(activity.lastInput);
                                }
                            } else {
                                // With no choice lastInput is cleared, so a later tap with every
                                // text field empty ends at the no-change toast.
                                activity.lastInput = "";
                            }
                            // This method returns right after handing the model to the view model,
                            // without waiting for a result.
                            authViewModel.updateProfile(userModel);
                            return;
                        }
                        ((EditText) activity.formViews.f).setError(activity.getResources().getString(R.string.label_endereco_invalido));
                        return;
                    }
                    ((EditText) activity.formViews.h).setError(activity.activity.getResources().getString(R.string.label_erro_cel));
                    return;
                }
                ((EditText) activity.formViews.g).setError(activity.activity.getResources().getString(R.string.label_data_incorreta));
            }
            default -> {
                final int i = EditarPerfilActivity.DEFAULT_MODE;
                // Closes the screen without sending any request, whatever the fields hold.
                activity.finish();
            }
        }
    }
}
