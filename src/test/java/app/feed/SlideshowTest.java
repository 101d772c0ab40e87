/*
 * Runs one step of the image slideshow on the main looper and checks where it leaves the two image
 * views and the shared cells. The runnable is given one-element arrays and writes into them in
 * place, so after the step the test reads the new first index, second index and direction straight
 * from those arrays.
 */
package app.feed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import app.photo.ImageSlideshowRunnable;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SlideshowTest {

    /**
     * One step slides the first image out and the second in: when the slide ends the outgoing
     * image is hidden and back in place, the incoming one shows, and the indices move on.
     */
    @Test
    public void aStepHidesTheOutgoingImageAndShowsTheIncomingOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView first = new ImageView(activity);
        ImageView second = new ImageView(activity);
        second.setVisibility(View.INVISIBLE);
        ArrayList<ImageView> views = new ArrayList<>();
        views.add(first);
        views.add(second);
        int[] firstIndex = {0};
        int[] secondIndex = {1};
        int[] direction = {0};
        // The next cell holds a do-nothing runnable, so anything the step hands on to it leaves
        // the views being checked alone.
        Runnable[] next = {() -> { }};

        new ImageSlideshowRunnable(views, firstIndex, secondIndex, direction, new Handler(Looper.getMainLooper()), next).run();
        // Moves the paused main-looper clock 2.1 seconds ahead, running every task and animation
        // frame due by then, so the slide has ended before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));

        assertEquals(View.INVISIBLE, first.getVisibility());
        assertEquals(0.0f, first.getTranslationX(), 0.0f);
        assertEquals(View.VISIBLE, second.getVisibility());
        assertEquals(0.0f, second.getTranslationX(), 0.0f);
        assertArrayEquals(new int[] {1, 0, 1}, new int[] {firstIndex[0], secondIndex[0], direction[0]});
    }
}
