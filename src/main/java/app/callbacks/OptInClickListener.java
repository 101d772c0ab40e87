/*
 * Drives the opt-in screen buttons. Actions 0 and 1 check the CPF field, 2 submits without a CPF,
 * 3 submits the CPF stored in the user data, 4 closes the screen, and any other value hides the
 * form and requests the campaign again. Whenever acceptEnabled is set, a submit goes through only
 * if the terms checkbox is ticked; otherwise the terms layout plays the activity's animation. CPF
 * text is passed through e.Q before its length check and before it is submitted.
 */
package app.callbacks;

import android.view.View;

import br.talvoria.flamengo.OptInActivity;
import app.util.AppHelper;
import gb.ApiRequest;

import com.twitter.sdk.android.core.e;

public final class OptInClickListener implements View.OnClickListener {

    public final OptInActivity activity;

    public final int action;

    public OptInClickListener(OptInActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        OptInActivity optInActivity = activity;

        switch (action) {

            case 0:
                // Action 0 requires a CPF. Empty text shows one error message, and text whose e.Q
                // result is not 11 characters long shows another. Both cases animate the field and
                // submit nothing.
                if (optInActivity.cpfInput.getText().toString().isEmpty()) {
                    optInActivity.cpfInput.setError(optInActivity.getResources().getString(2132017275));
                    optInActivity.cpfInput.startAnimation(optInActivity.animation);
                } else if (e.Q(optInActivity.cpfInput.getText().toString()).length() != 11) {
                    optInActivity.cpfInput.setError(optInActivity.getResources().getString(2132017330));
                    optInActivity.cpfInput.startAnimation(optInActivity.animation);
                } else if (optInActivity.acceptEnabled) {
                    if (optInActivity.termsCheckBox.isChecked()) {
                        optInActivity.submitCpf(e.Q(optInActivity.cpfInput.getText().toString()));
                    } else {
                        optInActivity.termsLayout.startAnimation(optInActivity.animation);
                    }
                } else {
                    optInActivity.submitCpf(e.Q(optInActivity.cpfInput.getText().toString()));
                }
                break;

            case 1:
                // Action 1 makes the CPF optional: empty text skips the length check, and the e.Q
                // result of the empty text is submitted.
                if (!optInActivity.cpfInput.getText().toString().isEmpty()
                        && e.Q(optInActivity.cpfInput.getText().toString()).length() != 11) {
                    optInActivity.cpfInput.setError(optInActivity.getResources().getString(2132017330));
                    optInActivity.cpfInput.startAnimation(optInActivity.animation);
                } else if (optInActivity.acceptEnabled) {
                    if (optInActivity.termsCheckBox.isChecked()) {
                        optInActivity.submitCpf(e.Q(optInActivity.cpfInput.getText().toString()));
                    } else {
                        optInActivity.termsLayout.startAnimation(optInActivity.animation);
                    }
                } else {
                    optInActivity.submitCpf(e.Q(optInActivity.cpfInput.getText().toString()));
                }
                break;

            case 2:
                if (optInActivity.acceptEnabled) {
                    if(optInActivity.termsCheckBox.isChecked()) {
                        // Passing null submits without any CPF.
                        optInActivity.submitCpf(null);
                    } else {
                        optInActivity.termsLayout.startAnimation(optInActivity.animation);
                    }
                } else {
                    optInActivity.submitCpf(null);
                }
                break;

            case 3:
                if (optInActivity.acceptEnabled) {
                    if(optInActivity.termsCheckBox.isChecked()) {
                        // Uses the CPF from the stored user data instead of the input field.
                        optInActivity.submitCpf(e.Q(AppHelper.getUserData().getCpf()));
                    } else {
                        optInActivity.termsLayout.startAnimation(optInActivity.animation);
                    }
                } else {
                    optInActivity.submitCpf(e.Q(AppHelper.getUserData().getCpf()));
                }
                break;

            case 4:
                optInActivity.finish();
                break;

            default:
                // Hides the wrapper and content layouts and shows the root layout while the
                // campaign reloads.
                optInActivity.wrapperLayout.setVisibility(View.GONE);
                optInActivity.contentLayout.setVisibility(View.GONE);
                optInActivity.rootLayout.setVisibility(View.VISIBLE);

                ApiRequest request = new ApiRequest(optInActivity);
                // The campaign id is sent as "id", and the response comes back to the activity as
                // operation 0.
                request.appendNullableParam(optInActivity.campaignId, "id");
                request.operationCode = 0;
                request.operationCallback = optInActivity;
                request.sendGetRequest("getCampaign");
                break;

        }
    }
}
