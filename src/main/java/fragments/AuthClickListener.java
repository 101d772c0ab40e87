/*
 * Handles clicks on a SignupFragment's screen, with kind choosing the action. Kind 0 reads the
 * form, checks the fields in a fixed order and stops at the first failure, putting an error on
 * that field only. When every check passes, it asks the LoginActivity's reCAPTCHA client for a
 * SIGNUP token and hands the form values to SignupTokenListener on success. Kinds 1 and 2 show an
 * AuthFragment under the LoginFragment tag, and any other kind clears the terms checkbox error
 * once the box is checked.
 */
package fragments;

import android.view.View;

import br.talvoria.flamengo.LoginActivity;

import com.google.android.recaptcha.RecaptchaAction;

import app.photo.ImageLoader2;

import core.SharedState;

import extra.ExtraViewModel;

import signup.SignupTokenListener;

public final class AuthClickListener implements View.OnClickListener {

    public final int kind;
    public final SignupFragment fragment;

    public AuthClickListener(SignupFragment signup, int i) {
        this.kind = i;
        this.fragment = signup;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                SignupFragment fragment = this.fragment;
                String name = fragment.views.nameInput.getText().toString();

                String email = fragment.views.emailInput.getText().toString().replaceAll(" ", "");
                String confirm_email = fragment.views.confirmEmailInput.getText().toString().replaceAll(" ", "");
                String cpf = fragment.views.cpfInput.getText().toString();
                String password = fragment.views.passwordInput.getText().toString();
                String confirm_password = fragment.views.confirmPasswordInput.getText().toString();

                if (name.isEmpty()) {
                    fragment.views.nameInput.setError(fragment.hostActivity.getResources().getString(2132017282));
                } else if (email.isEmpty()) {
                    fragment.views.emailInput.setError(fragment.hostActivity.getResources().getString(2132017281));
                } else if (!ImageLoader2.isValidEmail(email)) {
                    fragment.views.emailInput.setError(fragment.hostActivity.getResources().getString(2132017283));
                } else if (confirm_email.isEmpty()) {
                    fragment.views.confirmEmailInput.setError(fragment.hostActivity.getResources().getString(2132017318));
                } else if (!email.equals(confirm_email)) {
                    fragment.views.confirmEmailInput.setError(fragment.hostActivity.getResources().getString(2132017771));
                } else if (!cpf.isEmpty() && com.twitter.sdk.android.core.e.Q(cpf).length() != 11) {
                    fragment.views.cpfInput.setError(fragment.hostActivity.getResources().getString(2132017330));
                } else if (password.isEmpty()) {
                    fragment.views.passwordInput.setError(fragment.hostActivity.getResources().getString(2132017278));
                } else if (confirm_password.isEmpty()) {
                    fragment.views.confirmPasswordInput.setError(fragment.hostActivity.getResources().getString(2132017319));
                } else if (!password.equals(confirm_password)) {
                    fragment.views.confirmPasswordInput.setError(fragment.hostActivity.getResources().getString(2132017209));
                } else if (!fragment.views.termsCheckBox.isChecked()) {
                    // An empty error string marks the checkbox without a message; the default
                    // branch below clears it once the box is checked.
                    fragment.views.termsCheckBox.setError("");
                } else {
                    // The token request is asynchronous. Both callbacks are registered with the
                    // fragment's activity, so the Tasks API drops them if that activity stops
                    // before the task finishes.
                    try {
                        ((LoginActivity) fragment.getActivity()).recaptchaClient.executeTask(RecaptchaAction.SIGNUP)
                                .addOnSuccessListener(fragment.getActivity(), new SignupTokenListener(
                                        fragment, name, email, password, cpf))
                                .addOnFailureListener(fragment.getActivity(),
                                        new androidx.media3.extractor.text.SharedCallbackDispatch(fragment, 18));
                    } catch (Exception e) {
                        // Any exception while starting the task means no token is requested; it is
                        // passed to the same failure handler as a failed task.
                        SharedState.releaseLogger();
                        // SharedState.releaseLogger runs first, then the exception goes to a fresh
                        // dispatcher built with the same arguments as the registered failure
                        // listener.
                        new androidx.media3.extractor.text.SharedCallbackDispatch(fragment, 18).onFailure(e);
                    }
                }
                break;
            case 1:
                ExtraViewModel authModel2 = this.fragment.authModel;
                // Kind 1 passes 0 to the constructor and hides the logo, while kind 2 uses the
                // no-argument AuthFragment with its defaults; both use the same tag.
                AuthFragment authFragment2 = new AuthFragment(0);
                authFragment2.showLogo = false;
                authModel2.showFragment(authFragment2, "LoginFragment");
                break;
            case 2:
                this.fragment.authModel.showFragment(new AuthFragment(), "LoginFragment");
                break;
            default:
                // Fallback for any kind other than 0, 1 or 2: the terms error is cleared only when
                // the box is checked, so an unchecked box keeps any error set by kind 0.
                SignupFragment fragment2 = this.fragment;
                if (fragment2.views.termsCheckBox.isChecked()) {
                    fragment2.views.termsCheckBox.setError(null);
                    break;
                }
                break;
        }
    }
}
