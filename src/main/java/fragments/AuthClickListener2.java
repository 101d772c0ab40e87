/*
 * Routes clicks on the login screen's controls to one of four actions, chosen by the kind given at
 * construction. Kind 0 starts a reCAPTCHA-backed login, 1 opens password recovery, 2 opens signup,
 * and any other kind goes back. Each of the three navigation branches clears the auth view model's
 * user, message and error state before it leaves, so observers do not see an old result again. The
 * login branch passes the task result to RecaptchaTokenCallback, which reads the form fields and
 * calls the view model's login.
 */
package fragments;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import br.talvoria.flamengo.LoginActivity;

import com.google.android.recaptcha.RecaptchaAction;

import logging.ErrorLogger;

public final class AuthClickListener2 implements View.OnClickListener {
    /**
     * Chooses the branch that onClick runs. Values outside 0 to 2 all fall to the back action.
     */
    public final int kind;
    public final AuthFragment fragment;

    public AuthClickListener2(AuthFragment authFragment, int kind) {
        this.kind = kind;
        this.fragment = authFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        AuthFragment authFragment = this.fragment;
        switch (kind) {
            case 0:
                ((LinearLayout) authFragment.formViews.loadingLayout).setVisibility(View.VISIBLE);
                Context context = authFragment.hostActivity;
                Toast.makeText(context, context.getResources().getString(2132017545), Toast.LENGTH_SHORT).show();
                // getActivity must return a LoginActivity. A failed cast or any throw while
                // starting the task is logged and passed to the same failure handler as a failed
                // task, which hides the loading overlay and shows the error.
                try {
                    ((LoginActivity) authFragment.getActivity()).recaptchaClient.executeTask(RecaptchaAction.LOGIN).addOnSuccessListener(authFragment.getActivity(), new RecaptchaTokenCallback(authFragment)).addOnFailureListener(authFragment.getActivity(), new RecaptchaTokenCallback(authFragment));
                    return;
                } catch (Exception e) {
                    ErrorLogger.log();
                    new RecaptchaTokenCallback(authFragment).onFailure(e);
                    return;
                }
            case 1:
                authFragment.authViewModel.clearErrorState();
                authFragment.authViewModel.clearMessageState();
                authFragment.authViewModel.clearUserState();
                // The screen is swapped through the session view model, with a name string passed
                // alongside the new fragment.
                authFragment.sessionViewModel.openFragment(new FeedbackFragment(), "RecPassword");
                return;
            case 2:
                authFragment.authViewModel.clearErrorState();
                authFragment.authViewModel.clearMessageState();
                authFragment.authViewModel.clearUserState();
                authFragment.sessionViewModel.openFragment(new SignupFragment(), "FormCadastro");
                return;
            default:
                authFragment.authViewModel.clearUserState();
                authFragment.authViewModel.clearMessageState();
                authFragment.authViewModel.clearErrorState();
                // Back navigation goes to the host activity only after the auth state is cleared,
                // so the screen that resumes starts without the old login result.
                authFragment.hostActivity.onBackPressed();
                return;
        }
    }
}
