/*
 * Drives a RecyclerView in one of two fixed modes chosen by the constructor, and every row uses
 * that mode's holder. In mode 0, each PalpiteDetailData becomes a quiz result row. It shows the
 * question number, right or wrong icons, earned coins, the user's answers and, when wrong, the
 * correct answer. In mode 1, each ResearchGroupData becomes a row with image, title, coins or
 * lock, and progress. onCreateViewHolder builds the holder and caches its child views once, so
 * onBindViewHolder only fills them.
 */
package app.feed;

import adapter.ResearchGroupAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.extractor.text.SharedCallbackDispatch;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DispatchingClickListener;
import app.photo.ImageLoader2;

import data.PalpiteDetailData;
import data.ResearchGroupData;

import java.util.List;
import java.util.Locale;

public final class MixedListAdapter extends RecyclerView.Adapter {
    /**
     * Holds PalpiteDetailData entries in mode 0 and ResearchGroupData entries in mode 1;
     * onBindViewHolder casts each entry to the type of the current mode.
     */
    public List items;
    /**
     * In mode 1 this is only checked for null before a row gets a click listener.
     */
    public Object listener;
    // 0: quiz question results (listener holds a Context), 1: research group questions
    public final int viewType;

    /**
     * Mode 0 sets neither items nor listener, so both must be assigned before the RecyclerView
     * asks for the count or creates rows.
     */
    public MixedListAdapter() {
        this.viewType = 0;
    }

    public MixedListAdapter(List items, SharedCallbackDispatch listener) {
        this.viewType = 1;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Both modes count rows the same way, one per entry in items.
        switch (viewType) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        String str = "";
        switch (this.viewType) {
            case 0:
                QuizQuestionHolder holderQ = (QuizQuestionHolder)holder;
                String str2 = "x";
                String str3 = "0";
                List list = this.items;
                Object obj = list.get(i);
                PalpiteDetailData palpiteDetailData = (PalpiteDetailData)obj;
                // Numbers are 1-based against the list size: position 0 of a 5-entry list reads
                // "Pergunta 1/5".
                holderQ.questionText.setText("Pergunta " + (i + 1) + "/" + String.valueOf(list.size()));
                Integer num = palpiteDetailData.getCerto();
                boolean isCorrect = false;
                // With a null getCerto neither icon is touched and isCorrect stays false, so the
                // correct-answer branch below still runs.
                if (num != null) {
                    int isCerto = palpiteDetailData.getCerto();
                                        // Only the value 1 counts as correct; 0, 2 or any other
                                        // number shows the wrong icon.
                                        if (1 == isCerto) {
                        holderQ.correctIcon.setVisibility(View.VISIBLE);
                        holderQ.wrongIcon.setVisibility(View.GONE);
                        isCorrect = true;
                    }
                    else {
                        holderQ.wrongIcon.setVisibility(View.VISIBLE);
                        holderQ.correctIcon.setVisibility(View.GONE);
                    }
                }
                Integer moedas = palpiteDetailData.getMoedas();
                TextView coins = holderQ.coinsText;
                // Positive coins get a plus sign, so 5 shows "+5"; 0 or a negative value shows
                // "0". A null value hides the text but keeps its space (INVISIBLE) and also sets
                // "0".
                if (moedas != null) {
                    coins.setVisibility(View.VISIBLE);
                    String str5 = "+" + palpiteDetailData.getMoedas();
                    if (palpiteDetailData.getMoedas() <= 0) {
                        str5 = str3;
                    }
                    coins.setText(str5);
                }
                else {
                    coins.setVisibility(View.INVISIBLE);

                    coins.setText(str3);

                }
                if ((palpiteDetailData.getPergunta() != null)) {
                    holderQ.answerText.setText(palpiteDetailData.getPergunta());
                }
                // The mode 0 listener is used as a Context for resources here and for inflation in
                // onCreateViewHolder.
                Context context = (Context) listener;
                if ((palpiteDetailData.getRespostaUser1() != null)) {
                    String respostaUser1 = palpiteDetailData.getRespostaUser1();
                    String respostaUser2 = palpiteDetailData.getRespostaUser2();
                    // A second answer is appended after AppUtils.concat(first, "x"). Without
                    // one, the first answer is shown alone.
                    if (respostaUser2 != null) {
                        respostaUser1 = AppUtils.concat(respostaUser1, str2).append(respostaUser2).toString();
                    }
                    holderQ.userAnswerText.setText(respostaUser1);
                    int correctColor = context.getResources().getColor(2131099663);
                    holderQ.userAnswerText.setTextColor(correctColor);
                }
                TextView textQuestion = holderQ.correctAnswerText;
                // The correct answer shows only after a wrong or unknown result. If
                // getRespostaCorreta1 is null, the view keeps whatever visibility it already had.
                if (!isCorrect) {
                    if (palpiteDetailData.getRespostaCorreta1() != null) {
                        String respostaCorreta1 = palpiteDetailData.getRespostaCorreta1();
                        String respostaCorreta2 = palpiteDetailData.getRespostaCorreta2();
                        str = respostaCorreta1;
                        if (respostaCorreta2 != null) {
                            str = AppUtils.concat(str, str2).append(respostaCorreta2).toString();
                        }

                        // The resource string is put directly before the answer, with no separator
                        // added here.
                        String str11 = context.getResources().getString(2132017838);

                        textQuestion.setText(str11 + str);
                        textQuestion.setVisibility(View.VISIBLE);
                    }
                }
                else {

                        textQuestion.setVisibility(View.GONE);

                }
                FrameLayout frame = holderQ.separator;
                // The separator is hidden only under the last row: with 5 entries, index 4 is
                // INVISIBLE and indexes 0 to 3 are VISIBLE.
                if (i == list.size() - 1) {
                    frame.setVisibility(View.INVISIBLE);
                }
                else {
                    frame.setVisibility(View.VISIBLE);
                }
                break;

            default:

                ResearchGroupHolder holderR = (ResearchGroupHolder) holder;
                ResearchGroupData data = (ResearchGroupData) items.get(i);

                // trim is called on data.img, so img must be non-null. A blank or whitespace-only
                // value skips the image load.
                if (!data.img.trim().isEmpty()) {
                    ImageLoader2.load(holderR.itemView.getContext(), data.img, holderR.image);
                }

                holderR.titleText.setText(data.title);

                // While questions remain, the reward and check icon show. For 2 of 3 answered with
                // coins 10, the text reads "+10". Once answered reaches total, the lock shows
                // instead.
                if (data.answeredQuestions < data.totalQuestions) {
                    holderR.coinsText.setVisibility(View.VISIBLE);
                    holderR.checkIcon.setVisibility(View.VISIBLE);
                    holderR.lockIcon.setVisibility(View.GONE);
                    holderR.coinsText.setText(String.format(Locale.getDefault(), "+%d", data.coins));
                } else {
                    holderR.coinsText.setVisibility(View.GONE);
                    holderR.checkIcon.setVisibility(View.GONE);
                    holderR.lockIcon.setVisibility(View.VISIBLE);
                }

                // Progress shows only for groups with more than one question, for example "2/3".
                // Single-question groups hide it but keep its space.
                if (data.totalQuestions > 1) {
                    holderR.progressText.setVisibility(View.VISIBLE);
                    holderR.progressText.setText(String.format(Locale.getDefault(), "%d/%d", data.answeredQuestions, data.totalQuestions));
                } else {
                    holderR.progressText.setVisibility(View.INVISIBLE);
                }

                // The DispatchingClickListener is built from this adapter and the clicked
                // ResearchGroupData.
                if ((ResearchGroupAdapter.Listener) this.listener != null) {
                    holderR.itemView.setOnClickListener(new DispatchingClickListener(14, this, data));
                }

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The holder type follows the adapter's mode; the view-type argument i is ignored.
        switch (this.viewType) {
            case 0:
                // Mode 0 inflates through the listener as a Context, while mode 1 uses the
                // parent's context.
                View inflate = LayoutInflater.from((Context) listener).inflate(2131558502, parent, false);
                QuizQuestionHolder holder = new QuizQuestionHolder(inflate);
                holder.questionText = (TextView) inflate.findViewById(2131363036);
                holder.answerText = (TextView) inflate.findViewById(2131363035);
                holder.userAnswerText = (TextView) inflate.findViewById(2131363054);
                holder.correctAnswerText = (TextView) inflate.findViewById(2131363055);
                holder.coinsText = (TextView) inflate.findViewById(2131363015);
                holder.correctIcon = (ImageView) inflate.findViewById(2131362332);
                holder.wrongIcon = (ImageView) inflate.findViewById(2131362355);
                holder.separator = (FrameLayout) inflate.findViewById(2131362107);
                return holder;
            default:
                View inflate2 = LayoutInflater.from(parent.getContext()).inflate(2131558511, parent, false);
                ResearchGroupHolder holder2 = new ResearchGroupHolder(inflate2);
                holder2.image = (ImageView) inflate2.findViewById(2131362325);
                holder2.coinsText = (TextView) inflate2.findViewById(2131362016);
                holder2.checkIcon = (ImageView) inflate2.findViewById(2131362018);
                holder2.lockIcon = (TextView) inflate2.findViewById(2131362235);
                holder2.progressText = (TextView) inflate2.findViewById(2131362637);
                holder2.titleText = (TextView) inflate2.findViewById(2131362849);
                return holder2;
        }
    }


}
