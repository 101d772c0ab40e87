/*
 * Feeds the splash response listener a Volley error that wraps a server response. It then reads
 * the next activity start recorded by the Robolectric shadow of the application.
 */
package app.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.media3.exoplayer.audio.I_2;

import br.talvoria.flamengo.PrepareSplash;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashResponseListenerTest {

    /** A failed request with a body still opens PrepareSplash in the given mode, as a new task. */
    @Test
    public void anErrorWithABodyStillOpensPrepareSplash() {
        Application app = RuntimeEnvironment.getApplication();
        // Status 500 with a small body, notModified false, a network time of 0 and no headers.
        VolleyError error = new VolleyError(new NetworkResponse(500, "oops".getBytes(), false, 0L, null));

        new SplashResponseListener(new I_2(app)).onErrorResponse(error);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PrepareSplash.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra(SplashResponseListener.EXTRA_MODE, false));
        // Masking the flags isolates the new-task bit, whatever other flags are set; Android needs
        // that bit when an activity is started from a non-activity context.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
