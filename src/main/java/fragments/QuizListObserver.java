/*
 * Observes quiz data for a QuizFragment, with kind choosing the stream. Kind 0 receives a list.
 * When a specific quiz was requested (quizId above 0), it builds a QuizItem from the first entry
 * and passes it to quizes.l. Otherwise it opens the QuizItem from getQuizes().e() if there is one,
 * or fills the list view, creating the MultiTypeAdapter once and then appending or replacing its
 * items by page. Any other kind receives a QuizItem and opens it through populateQuiz, or on null
 * shows the list again, loading it when no adapter exists yet.
 */
package fragments;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter;
import app.feed.AppUtils;

import br.talvoria.flamengo.MainActivity;

import data.QuizCategoriaData;

import java.util.List;

import quiz.QuizItem;

public final class QuizListObserver implements Observer {

    public final int kind;
    public final QuizFragment viewModel;

    public QuizListObserver(QuizFragment quiz, int i) {
        this.kind = i;
        this.viewModel = quiz;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                List qquizes = (List) obj;
                QuizFragment quizFragment = this.viewModel;
                // A null list is ignored entirely and leaves every flag as it was.
                if (qquizes != null) {
                    if (qquizes.isEmpty()) {
                        // The requested quiz came back empty, so paging returns to 1, quizId drops
                        // to -1 and a toast is shown. Without a requested quiz, isReloading
                        // stays as it was.
                        if (quizFragment.quizId > -1) {
                            quizFragment.page = 1;
                            quizFragment.quizId = -1;
                            Context hostActivity = quizFragment.hostActivity;
                            Toast.makeText(hostActivity, hostActivity.getResources().getString(2132017407), Toast.LENGTH_LONG).show();
                            MainActivity.startMenu.isReloading = false;
                        }
                    } else {
                        // Any non-empty list ends the start menu's reload state and marks the
                        // fragment as started, whichever branch follows.
                        MainActivity.startMenu.isReloading = false;
                        quizFragment.started = true;
                        String quant;
                        if (quizFragment.quizId > 0) {
                            QuizCategoriaData quiz = (QuizCategoriaData) qquizes.get(0);

                            // Only the number before the slash is kept: "10/20" gives 10, and a
                            // value without a slash such as "10" also gives 10; a non-numeric
                            // start throws NumberFormatException.
                            quant = quiz.getQuantidade().split("/")[0];
                            int acertos = Integer.parseInt(quant);

                            // With corretas 7 and quantidade "10/20", the answers text becomes
                            // "7/10". With corretas null, it comes from
                            // AppUtils.prefixWithCount(10, "0/").
                            if (quiz.getCorretas() != null) {quant = quiz.getCorretas()+"/"+acertos;} else {
                                quant = AppUtils.prefixWithCount(acertos,"0/");
                            }

                            // The item carries page 0 and answered true, and keeps the full
                            // quantidade string alongside the derived answers text.
                            QuizItem quizItem = new QuizItem(
                                    quiz.getId(),
                                    quiz.getTitulo(),
                                    quiz.getDescricao(),
                                    quiz.getQuantidade(),
                                    quant,
                                    quiz.getImg(),
                                    0,
                                    true,
                                    quiz.isFullScreen()
                            );

                            quizFragment.quizViewModel.quizes.l(quizItem);
                        } else {
                            // Without a requested quiz, a QuizItem already held by the view model
                            // takes priority over the list and is opened directly.
                            QuizItem quizes = (QuizItem) quizFragment.quizViewModel.getQuizes().e();
                            if (quizes == null) {
                                ((RecyclerView) quizFragment.primario.recyclerView).setVisibility(View.VISIBLE);
                                quizFragment.primario.emptyView.setVisibility(View.VISIBLE);
                                quizFragment.statsViewModel.setImageUrl(null);
                                // The adapter is created once and takes the received list object
                                // itself as its items, so later pages add into that same list.
                                if (quizFragment.bindings == null) {
                                    Context context = quizFragment.getContext();
                                    com.google.gson.internal.bind.ListListenerDispatch quizListener = new com.google.gson.internal.bind.ListListenerDispatch(quizFragment);

                                    MultiTypeAdapter adapter = new MultiTypeAdapter(5);
                                    adapter.secondary = context;
                                    adapter.items = qquizes;
                                    adapter.listener = quizListener;
                                    quizFragment.bindings = adapter;

                                } else if (quizFragment.page > 1) {
                                    ((List) quizFragment.bindings.items).addAll(qquizes);
                                    quizFragment.bindings.notifyDataSetChanged();
                                } else {
                                    ((List) quizFragment.bindings.items).removeAll((List) quizFragment.bindings.items);
                                    ((List) quizFragment.bindings.items).addAll(qquizes);
                                    quizFragment.bindings.notifyDataSetChanged();
                                }

                                // The adapter and a vertical LinearLayoutManager are set only when
                                // missing, so repeated updates do not rebind the RecyclerView.
                                if (((RecyclerView) quizFragment.primario.recyclerView).getAdapter() != quizFragment.bindings) {
                                    ((RecyclerView) quizFragment.primario.recyclerView).setAdapter(quizFragment.bindings);
                                }
                                quizFragment.getActivity();
                                if (((RecyclerView) quizFragment.primario.recyclerView).getLayoutManager() == null) {
                                    ((RecyclerView) quizFragment.primario.recyclerView).setLayoutManager(new LinearLayoutManager(quizFragment.hostActivity, 1, false));
                                }
                            } else {
                                boolean answered = quizes.answered;
                                boolean fullScreen = quizes.fullScreen;
                                quizFragment.populateQuiz(quizes.id, quizes.title, quizes.description, quizes.quantity, quizes.answers, quizes.image, quizes.page, answered, fullScreen);
                            }
                        }
                    }
                }
                break;
            }
            default: {
                QuizItem quizes = (QuizItem) obj;
                QuizFragment quizFragment = this.viewModel;
                // A null item resets quizId to -1 and switches back to the list view by hiding the
                // scroll container.
                if (quizes == null) {
                    quizFragment.quizId = -1;
                    // With no adapter yet, page returns to 1, the stats and footer panels are
                    // hidden and loadQuizes(null, null) fetches the list; with an adapter, the
                    // existing list is simply shown again.
                    if (quizFragment.bindings == null) {
                        ((RecyclerView) quizFragment.primario.recyclerView).setVisibility(View.VISIBLE);
                        quizFragment.primario.emptyView.setVisibility(View.VISIBLE);
                        quizFragment.statsViewModel.setImageUrl(null);
                        ((RelativeLayout) quizFragment.primario.scrollContainer).setVisibility(View.GONE);
                        quizFragment.page = 1;
                        quizFragment.primario.statsPanel.setVisibility(View.INVISIBLE);
                        quizFragment.primario.footerPanel.setVisibility(View.GONE);
                        quizFragment.requireContext();
                        quizFragment.quizViewModel.loadQuizes(null, null);
                    } else {
                        ((RecyclerView) quizFragment.primario.recyclerView).setVisibility(View.VISIBLE);
                        quizFragment.primario.emptyView.setVisibility(View.VISIBLE);
                        quizFragment.statsViewModel.setImageUrl(null);
                        ((RelativeLayout) quizFragment.primario.scrollContainer).setVisibility(View.GONE);
                    }
                } else {
                    // A non-null item opens that quiz with its stored page, answered and
                    // fullScreen values.
                    boolean answered6 = quizes.answered;
                    boolean fullScreen6 = quizes.fullScreen;
                    quizFragment.populateQuiz(quizes.id, quizes.title, quizes.description, quizes.quantity, quizes.answers, quizes.image, quizes.page, answered6, fullScreen6);
                }
                break;
            }
        }
    }
}
