/*
 * Keeps the views of one quiz result row: question and answer texts, user and correct answers,
 * coins, right and wrong icons and a FrameLayout separator. MixedListAdapter sets them in mode 0.
 */
package app.feed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class QuizQuestionHolder extends RecyclerView.ViewHolder {
    public TextView answerText;
    public TextView coinsText;
    public TextView correctAnswerText;
    public ImageView correctIcon;
    public FrameLayout separator;
    public TextView questionText;
    public TextView userAnswerText;
    public ImageView wrongIcon;

    public QuizQuestionHolder(View view) {
        super(view);
    }
}
