package androidx.media3.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import br.talvoria.flamengo.TwitterFeedCardExpandedActivity;

import java.io.Serializable;

/**
 * Click listener of the tweet screens, told apart by kind. Kind 5: a tap on the expanded tweet
 * card (target the card's activity) closes the card. Kind 2: a tap on a tweet of the timeline
 * (target the tweet) opens its card.
 */
public final class TweetClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public TweetClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (this.kind == 5) {
            ((Activity) this.target).finish();
        } else if (this.kind == 2) {
            Intent intent = new Intent(view.getContext(), TwitterFeedCardExpandedActivity.class);
            intent.putExtra("tweet", (Serializable) this.target);
            view.getContext().startActivity(intent);
        }
    }
}
