/*
 * Click handler that launches QuizActivity for one quiz of a QuizFragment. It passes the id,
 * category, color, image, total and fullScreen it was built with, plus a hit count read from
 * quantity. It starts the activity with request code 1, so the fragment's result handling must
 * match that code.
 */
package fragments;

import android.content.Intent;
import android.view.View;

import br.talvoria.flamengo.QuizActivity;

import logging.Logger2;

public final class QuizStartClickListener implements View.OnClickListener {

    public final QuizFragment fragment;

    public final String quantity;

    public final int id;
    public final String category;
    public final int color;
    public final String image;
    public final String total;
    public final boolean fullScreen;
    public QuizStartClickListener(
            QuizFragment fragment,
            String quantity,
            int id,
            String category,
            int color,
            String image,
            String total,
            boolean fullScreen
            ) {
        this.fragment = fragment;
        this.quantity = quantity;
        this.id = id;
        this.category = category;
        this.color = color;
        this.image = image;
        this.total = total;
        this.fullScreen = fullScreen;
    }

    @Override
    public void onClick(View v) {
        QuizFragment quizFragment = this.fragment;
        // The answered flag is set while the intent is built and started, and is cleared again as
        // soon as startActivityForResult returns.
        if (!quizFragment.answered) {
            quizFragment.answered = true;

            // quantity must start with a number: "4/10" sends acertos 4, "4" alone also gives 4,
            // and a non-numeric start throws NumberFormatException before anything is launched.
            int acertos = Integer.parseInt(quantity.split("/")[0]);

            Logger2.log(new Object[]{"category: " + this.category});
            Intent intent = new Intent(quizFragment.hostActivity, QuizActivity.class);
            intent.putExtra("id", this.id);
            // The category travels under the key "tittle", so the receiving activity must read
            // that exact key.
            intent.putExtra("tittle", this.category);
            intent.putExtra("color", this.color);
            intent.putExtra("img", this.image);
            intent.putExtra("quant", this.total);
            intent.putExtra("acertos", acertos);
            intent.putExtra("fullScreen", this.fullScreen);

            quizFragment.startActivityForResult(intent, 1);
            quizFragment.answered = false;
        }
    }
}
