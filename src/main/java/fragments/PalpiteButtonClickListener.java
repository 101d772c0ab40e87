/*
 * Click handler for a PalpitesFragment, with the mode fixed at construction selecting the action.
 * Modes 0 and 1 step one question back or forward. Mode 2 drives the main button through
 * answering, submitting and reviewing. Mode 3 hides one view, modes 5 and 6 reload the current
 * palpite, and mode 4 and every other value open PalpitesListActivity. Each branch that moves
 * updates owner.currentPosition first, so showViewAt and updateNavigation see the new value.
 */
package fragments;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import br.talvoria.flamengo.PalpitesListActivity;
import br.talvoria.flamengo.R;

import guard.ActivityGuard;

import java.util.Collection;

import gb.ApiRequest;

import org.json.JSONException;
import org.json.JSONObject;

import app.photo.ImageLoader2;

public final class PalpiteButtonClickListener implements View.OnClickListener {

    public final PalpitesFragment owner;

    public final int mode;

    public PalpiteButtonClickListener(PalpitesFragment owner, int mode) {
        this.mode = mode;
        this.owner =  owner;
    }


    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // No bounds check happens here; the position changes by one per click and the
                // fragment redraws at it.
                owner.currentPosition -= 1;
                owner.showViewAt(owner.currentPosition);
                owner.updateNavigation();
                break;
            case 1:
                owner.currentPosition +=1;
                owner.showViewAt(owner.currentPosition);
                owner.updateNavigation();
                break;
            case 2:
                // The whole main-button flow runs only when ActivityGuard accepts this view id.
                ActivityGuard safe = new ActivityGuard(v.getId());
                if (ActivityGuard.check(safe)) {
                    if (owner.expired == false) {
                        // Position questionCount is the last step. Answers are sent only from
                        // there, and only once the map holds at least questionCount entries.
                        if (owner.currentPosition == owner.questionCount) {
                            if (owner.answersByIndex.size() >= owner.questionCount) {
                                // enough answers: request body
                                JSONObject param = new JSONObject();
                                try {
                                    param.put("idPalpite", owner.palpiteId);

                                    // Each answer is followed by a semicolon, in the map's
                                    // iteration order, so answers A and B give palpites "A;B;".
                                    StringBuilder sb = new StringBuilder();
                                    for (String answer: (Collection<String>) owner.answersByIndex.values()) {
                                        sb.append(answer + ";");
                                    }
                                    param.put("palpites", sb.toString());

                                } catch (JSONException e) {
                                    // A JSONException is only logged, and the request is still
                                    // sent with whatever fields were put.
                                    e.printStackTrace();
                                }

                                // The fragment is set as operationCallback, alongside
                                // AthleteSelectListener mode 0, for this request.
                                ApiRequest api = new ApiRequest(75, owner.palpiteId, owner.hostActivity);
                                api.jsonBody = param.toString();
                                api.validateCallback = new AthleteSelectListener(owner, 0);
                                api.operationCode = 1;
                                api.operationCallback = owner;
                                api.sendPostRequest("setPalpite");
                            } else {
                                // not enough
                                Toast.makeText(
                                        owner.hostActivity,
                                        owner.getString(R.string.pesquisa_textField_emptyValue),
                                        Toast.LENGTH_SHORT)
                                        .show();
                            }

                        } else if (owner.currentPosition == 0) {
                            // Leaving the intro at position 0 logs event 70, hides viewHolder.g
                            // and shows viewHolder.b before moving to the first question.
                            ImageLoader2.sendItemEvent(70, owner.palpiteId, owner.hostActivity);
                            ((Button) owner.viewHolder.g).setVisibility(View.GONE);
                            owner.currentPosition += 1;
                            owner.showViewAt(owner.currentPosition);
                            ((View) owner.viewHolder.b).setVisibility(View.VISIBLE);
                            owner.updateNavigation();

                        } else {
                            // Any middle position just advances one step.
                            owner.currentPosition+=1;
                            owner.showViewAt(owner.currentPosition);
                            owner.updateNavigation();

                        }



                    } else {

                        // For an expired palpite the button switches to review mode. From position
                        // 0 it logs event 76, steps to the first answer and relabels the button to
                        // Palpite_showResult.
                        if (owner.currentPosition == 0) {
                            ImageLoader2.sendItemEvent(76, owner.palpiteId, owner.hostActivity);
                            owner.currentPosition +=1;
                            owner.showViewAt(owner.currentPosition);
                            ((Button) owner.viewHolder.h).setText(R.string.Palpite_showResult);
                            ((View) owner.viewHolder.b).setVisibility(View.VISIBLE);
                            owner.updateNavigation();

                        } else if (owner.currentPosition == owner.questionCount) {
                            ((FrameLayout) owner.viewHolder.a).removeAllViews();
                            ((Button) owner.viewHolder.h).setText(R.string.Palpite_watchAnswers);
                            ((View) owner.viewHolder.b).setVisibility(View.INVISIBLE);
                            // From the last step, after the container is cleared and relabelled to
                            // Palpite_watchAnswers, the position returns to 0 and the palpite
                            // reloads in full.
                            owner.currentPosition = 0;
                            owner.loadCurrentPalpite();

                        } else {
                            // From a middle step it returns to position 0 and redraws there
                            // without calling updateNavigation.
                            owner.currentPosition = 0;
                            ((Button) owner.viewHolder.h).setText(R.string.Palpite_watchAnswers);
                            ((View) owner.viewHolder.b).setVisibility(View.INVISIBLE);
                            owner.showViewAt(owner.currentPosition);

                        }

                    }
                }


                break;
            case 3:
                ((View) owner.viewHolder.i).setVisibility(View.GONE);
                break;
            case 4:
                // Opens PalpitesListActivity, the same as the default branch.
                owner.startActivity(new Intent(owner.hostActivity, PalpitesListActivity.class));
                break;
            case 5:
                // Modes 5 and 6 both only reload the current palpite.
                owner.loadCurrentPalpite();
                break;
            case 6:
                owner.loadCurrentPalpite();
                break;
            default:
                owner.startActivity(new Intent(owner.hostActivity, PalpitesListActivity.class));
                break;
        }

    }
}
