/*
 * Click handler for a FeedbackFragment. Kind 0 starts a reCAPTCHA task with the custom action
 * recover_password on the LoginActivity's client and sends both outcomes to
 * RecaptchaTokenListener. Any other kind clears the view model's errors and messages and then goes
 * back.
 */
package fragments;

import android.view.View;

import br.talvoria.flamengo.LoginActivity;

import com.google.android.recaptcha.RecaptchaAction;

import core.SharedState;

public final class RecoverPasswordClickListener implements View.OnClickListener {

    public final int kind;

    public final FeedbackFragment fragment;

    public RecoverPasswordClickListener(FeedbackFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                FeedbackFragment fragment = this.fragment;
                try {
                    ((LoginActivity) fragment.getActivity()).recaptchaClient.executeTask(RecaptchaAction.custom("recover_password"))
                            .addOnSuccessListener(fragment.getActivity(), new RecaptchaTokenListener(fragment))
                            .addOnFailureListener(fragment.getActivity(), new RecaptchaTokenListener(fragment));
                } catch (Exception e) {
                    // If starting the task throws, the exception is printed and
                    // SharedState.releaseLogger runs; no dialog is shown and no recovery request
                    // follows.
                    e.printStackTrace();
                    SharedState.releaseLogger();
                }

                break;
            default:
                FeedbackFragment fragment2 = this.fragment;
                // clearErrors and clearMessages have their own try blocks, so one failing still lets
                // the other and the back press run.
                try {
                    fragment2.viewModel.clearErrors();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                try {
                    fragment2.viewModel.clearMessages();
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                fragment2.hostActivity.onBackPressed();
                break;
        }
    }
}
