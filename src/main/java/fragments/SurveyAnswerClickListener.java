/*
 * Submit-button handler for free-text survey answers, shared by two fragment types through the
 * mode. Mode 0 expects an OldPesquisaFragment owner with a QuizData payload and sends the answer
 * through sendAnswer. Any other mode expects a ResearchFragment owner with ResearchData, and only
 * stores the text and sets the button state. Both paths check ActivityGuard first and send
 * premium-only items to SejaPremiumActivity for non-premium users. On success they lock the input,
 * show the result view and hide the submit button.
 */
package fragments;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import br.talvoria.flamengo.R;
import br.talvoria.flamengo.SejaPremiumActivity;

import data.QuizData;
import data.ResearchData;

import guard.ActivityGuard;

import app.photo.ImageLoader2;

public final class SurveyAnswerClickListener implements View.OnClickListener {

    /**
     * Cast to the fragment type its mode expects; a mismatched owner or payload throws
     * ClassCastException on click.
     */
    public final LazyLoadFragment owner;
    public final Object payload;
    public final EditText answerInput;
    public final TextView resultView;
    public final Button submitButton;

    public final int mode;

    public SurveyAnswerClickListener(
            LazyLoadFragment owner,
            Object payload,
            EditText answerInput,
            TextView resultView,
            Button submitButton,
            int mode
    ) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
        this.answerInput = answerInput;
        this.resultView = resultView;
        this.submitButton = submitButton;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                OldPesquisaFragment host = (OldPesquisaFragment) owner;
                // Nothing happens for this click unless ActivityGuard accepts the view id.
                boolean passed = ActivityGuard.check(new ActivityGuard(v.getId()));
                if (passed) {
                    QuizData quiz = (QuizData) payload;
                    // Exclusive quizzes can be answered only by premium users. Everyone else is
                    // sent to SejaPremiumActivity, and nothing is submitted.
                    if (quiz.isExclusivo()) {
                        if (!host.isStd) {
                            // no premium
                            Intent intent = new Intent(host.hostActivity, SejaPremiumActivity.class);
                            host.startActivity(intent);
                            break;
                        }

                        if (!host.answerable) {
                            break;
                        }

                        // Only ASCII spaces are removed, and only for the emptiness test. "  "
                        // becomes empty and is rejected, while " a b " passes and is sent exactly
                        // as typed.
                        String answer = answerInput.getText().toString().replace(" ", "");
                        // Event 37 is logged before validation, so rejected empty answers are
                        // counted too.
                        ImageLoader2.sendItemEvent(37, quiz.getId(), host.hostActivity);
                        if (!answer.isEmpty()) {
                            host.answered = true;
                            // Clearing answerable makes later clicks on this quiz do nothing.
                            host.answerable = false;
                            host.sendAnswer(quiz.getId(), null, answerInput.getText().toString(), false);
                            // An unfocusable input can no longer receive typed text.
                            answerInput.setFocusable(false);
                            resultView.setVisibility(View.VISIBLE);
                            submitButton.setVisibility(View.INVISIBLE);
                            break;
                        } else {
                            // An empty answer only shows a required-field error on the input and
                            // leaves all flags unchanged.
                            answerInput.setError(host.getResources().getString(R.string.Cadastro_Values_required_text));
                            break;
                        }




                    } else {
                        // Non-exclusive quizzes skip the premium check but still need answerable.
                        if (host.answerable) {
                            String answer = answerInput.getText().toString().replace(" ", "");
                            ImageLoader2.sendItemEvent(37, quiz.getId(), host.hostActivity);
                            if (!answer.isEmpty()) {
                                host.answered = true;
                                host.answerable = false;
                                host.sendAnswer(quiz.getId(), null, answerInput.getText().toString(), false);
                                answerInput.setFocusable(false);
                                resultView.setVisibility(View.VISIBLE);
                                submitButton.setVisibility(View.INVISIBLE);
                            } else {
                                answerInput.setError(host.getResources().getString(R.string.Cadastro_Values_required_text));
                            }

                        }
                    }
                }


                break;

            default:
                ResearchFragment researchHost = (ResearchFragment) owner;
                boolean validHostView = ActivityGuard.check(new ActivityGuard(v.getId()));
                if (!validHostView) return;
                ResearchData data = (ResearchData) payload;
                // Research items with std 1 are premium-only, matching isExclusivo in mode 0.
                if (data.getStd() == 1) {
                    if (!researchHost.isStdUser) {
                        Intent i = new Intent(researchHost.hostActivity, SejaPremiumActivity.class);
                        researchHost.startActivity(i);
                        break;
                    }
                    if (!researchHost.canAnswer) {
                        break;
                    }
                    String answer = answerInput.getText().toString().replace(" ", "");
                    ImageLoader2.sendItemEvent(37, data.getId(), researchHost.hostActivity);
                    if (!answer.isEmpty()) {
                        // The text is stored as typed in openAnswer. Nothing is sent from this
                        // handler, and canAnswer stays set.
                        researchHost.openAnswer = answerInput.getText().toString();
                        // Answer type 1 puts the buttons in state 1, and any other type gives
                        // state 3.
                        if (researchHost.researchViewModel.answerType == 1) {
                            researchHost.setButtonsState(1);
                        } else {
                            researchHost.setButtonsState(3);
                        }
                        answerInput.setFocusable(false);
                        resultView.setVisibility(View.VISIBLE);
                        submitButton.setVisibility(View.INVISIBLE);
                    } else {
                        answerInput.setError(researchHost.getResources().getString(R.string.Cadastro_Values_required_text));
                    }


                } else {
                    // Non-premium research items skip the premium check but still need canAnswer.
                    if (!researchHost.canAnswer) {
                        break;
                    }
                    String answer = answerInput.getText().toString().replace(" ", "");
                    ImageLoader2.sendItemEvent(37, data.getId(), researchHost.hostActivity);
                    if (!answer.isEmpty()) {
                        researchHost.openAnswer = answerInput.getText().toString();
                        if (researchHost.researchViewModel.answerType == 1) {
                            researchHost.setButtonsState(1);
                        } else {
                            researchHost.setButtonsState(3);
                        }
                        answerInput.setFocusable(false);
                        resultView.setVisibility(View.VISIBLE);
                        submitButton.setVisibility(View.INVISIBLE);
                    } else {
                        answerInput.setError(researchHost.getResources().getString(R.string.Cadastro_Values_required_text));
                    }


                }

                break;
        }




    }
}
