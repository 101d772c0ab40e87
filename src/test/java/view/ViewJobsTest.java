/*
 * Exercises small custom views and listeners on an activity under Robolectric. These are a
 * top-cropping image view's matrix, a pager that takes another view's height, a listener that
 * syncs a progress bar to a text view's height, a countdown listener and a lazy fragment's flags.
 * Views are measured and laid out by hand with exact sizes, so no window pass is needed.
 */
package view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.photo.CountdownAnimationListener;
import fragments.ProgressHeightSyncListener;

/** The small custom views and view listeners that the screens use. */
@RunWith(RobolectricTestRunner.class)
public class ViewJobsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * EXACTLY specs plus a layout at the origin make the view exactly width by height.
     */
    private static void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    @Test
    public void topCropImageCoversTheViewAnchoredAtTheTop() {
        TopCropImageView image = new TopCropImageView(activity, null);
        image.setImageDrawable(new BitmapDrawable(activity.getResources(),
                Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888)));
        layout(image, 300, 300);
        float[] values = new float[9];
        image.getImageMatrix().getValues(values);
        // the wider ratio wins: 300 / 100 = 3, and nothing is translated, so the bottom is cut off
        assertEquals(3f, values[Matrix.MSCALE_X], 0.001f);
        assertEquals(3f, values[Matrix.MSCALE_Y], 0.001f);
        assertEquals(0f, values[Matrix.MTRANS_Y], 0.001f);

        // For a 200 by 100 bitmap the ratios are 300/200 = 1.5 and 300/100 = 3. The larger one is
        // used again, so the height is still covered.
        image.setImageDrawable(new BitmapDrawable(activity.getResources(),
                Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)));
        layout(image, 300, 300);
        image.getImageMatrix().getValues(values);
        assertEquals(3f, values[Matrix.MSCALE_Y], 0.001f);
    }

    @Test
    public void dynamicHeightPagerTakesTheSourceViewsHeight() {
        DynamicHeightViewPager pager = new DynamicHeightViewPager(activity, null);
        View source = new View(activity) {
            @Override
            protected void onMeasure(int widthSpec, int heightSpec) {
                setMeasuredDimension(MeasureSpec.getSize(widthSpec), 123);
            }
        };
        // The source view always measures 123 high, and the pager's measured height follows it
        // within the 900 AT_MOST bound.
        pager.heightSourceView = source;
        pager.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.AT_MOST));
        assertEquals(123, pager.getMeasuredHeight());
    }

    @Test
    public void progressBarGrowsToTheTextHeightAndNeverShrinks() {
        FrameLayout parent = new FrameLayout(activity);
        TextView answers = new TextView(activity);
        ProgressBar bar = new ProgressBar(activity);
        parent.addView(answers);
        parent.addView(bar, new FrameLayout.LayoutParams(10, 20));
        layout(answers, 10, 60);
        layout(bar, 10, 20);
        int[] height = new int[1];
        // The one-element array receives the text view's height each time the listener runs.
        ProgressHeightSyncListener listener = new ProgressHeightSyncListener(height, answers, bar, 1);

        // First pass: the text is 60 high and the bar 20, so the bar's layout height is raised to
        // 60.
        listener.onGlobalLayout();
        assertEquals(60, height[0]);
        assertEquals(60, bar.getLayoutParams().height);

        layout(bar, 10, 60);
        layout(answers, 10, 30);
        // Text 30 and bar 60: the recorded height follows the text down to 30, but the bar keeps
        // its 60.
        listener.onGlobalLayout();
        assertEquals(30, height[0]);
        assertEquals(60, bar.getLayoutParams().height);
    }

    @Test
    public void countdownShowsItsCountAndRestartsTheAnimationAfterFourSeconds() {
        TextView counter = new TextView(activity);
        View target = new View(activity);
        Animation next = new AlphaAnimation(0f, 1f);
        // Ending the animation writes the count 3 into the counter, gives the next animation a
        // 4000 ms start offset and hands it to the target.
        new CountdownAnimationListener(counter, 3, next, target).onAnimationEnd(next);
        assertEquals("3", counter.getText().toString());
        assertEquals(4000L, next.getStartOffset());
        assertTrue(target.getAnimation() == next);
    }

    @Test
    public void lazyFragmentRecordsTheFirstVisibleHintUntilItsViewGoes() {
        fragments.LazyLoadFragment fragment = new fragments.LazyLoadFragment();
        // A false hint leaves hintedVisible unset. The later true hint is recorded, and
        // onViewCreated sets viewCreated.
        fragment.setUserVisibleHint(false);
        assertFalse(fragment.hintedVisible);
        fragment.setUserVisibleHint(true);
        fragment.onViewCreated(new View(activity), null);
        assertTrue(fragment.hintedVisible && fragment.viewCreated);
    }
}
