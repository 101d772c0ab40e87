/*
 * Drives a value animator from 201 down to 1 through the side menu row's height update and end
 * listeners. It checks the sub-list's height midway and its visibility once the animator ends.
 */
package app.sidemenu.ui;

import static org.junit.Assert.assertEquals;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;

import databinding.ItemSideMenuBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SideMenuRowCollapseTest {

    /** Collapsing a side menu row walks its sub-list down to 1px and then hides it. */
    @Test
    public void collapseLeavesTheSubListHidden() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ItemSideMenuBinding binding = ItemSideMenuBinding.inflate(LayoutInflater.from(activity), null, false);
        ValueAnimator animator = ValueAnimator.ofInt(201, 1);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new HeightAnimatorUpdateListener(binding, 0));
        animator.addListener(new HeightAnimatorEndListener(binding, 0));

        // Setting the fraction without starting runs the update listener once: linear 201 + (1 −
        // 201) × 0.5 = 101, and the sub-list is still shown.
        animator.setCurrentFraction(0.5f);
        assertEquals(101, binding.subItems.getLayoutParams().height);
        assertEquals(View.VISIBLE, binding.subItems.getVisibility());

        animator.start();
        // Ending jumps to the last value, 1, and fires the end listener, which is what hides the
        // sub-list.
        animator.end();
        assertEquals(1, binding.subItems.getLayoutParams().height);
        assertEquals(View.GONE, binding.subItems.getVisibility());
    }
}
