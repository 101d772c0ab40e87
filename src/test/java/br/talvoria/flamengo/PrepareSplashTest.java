/*
 * Creates PrepareSplash with a push intent and inspects the result through the activity's
 * Robolectric shadow. It checks that onCreate alone starts SplashActivity with the push's extras
 * and the clear-task flag, and that the activity then marks itself finishing.
 */
package br.talvoria.flamengo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PrepareSplashTest {

    /** A silent push (1000) reopens the app at the splash, in a new task, with the push's extras. */
    @Test
    public void pushOpensTheSplashWithItsExtras() {
        Intent push = new Intent().putExtra("1000", true).putExtra("idSilent", 42);
        // Only create() is run, so the start and the finish both happen during onCreate.
        ActivityController<PrepareSplash> controller = Robolectric.buildActivity(PrepareSplash.class, push).create();

        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("br.talvoria.flamengo.SplashActivity", started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("1000", false));
        assertEquals(42, started.getIntExtra("idSilent", 0));
        // A bit test, so other flags such as new-task may be set alongside clear-task.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(controller.get().isFinishing());
    }
}
