/*
 * Loads the user through UserViewModel, backed by a UserRepository over a PreferencesStore. The
 * tests seed stored user JSON and a sign-in flag in shared preferences. They then check which
 * saved user the model publishes, or which status message it gives when none is saved.
 */
package userdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.datatransport.runtime.scheduling.persistence.PreferencesStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import repository.UserRepository;

@RunWith(RobolectricTestRunner.class)
public class UserViewModelTest {

    /**
     * Idles the main looper after loadUser so the results are in place before the caller reads
     * them.
     */
    private static UserViewModel load(Activity activity, boolean fromSplash) {
        UserViewModel model = new UserViewModel();
        model.setRepository(new UserRepository(activity, new PreferencesStore(activity)));
        model.loadUser(fromSplash);
        shadowOf(Looper.getMainLooper()).idle();
        return model;
    }

    /** A full sign-in saved the user under the main key; the splash gets that user back. */
    @Test
    public void savedUserIsRestoredFromTheKeyTheSignInFlagPicks() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // The flag is set to true and both keys hold a user. The loaded id 7 then shows that the
        // main key is read and the temporary key is not.
        activity.getSharedPreferences("prts_temporary", 0).edit().putBoolean("prts_temporarylogin_data", true).commit();
        PreferencesStore storage = new PreferencesStore(activity);
        storage.F(UserRepository.USER_KEY, "{\"id\":\"7\"}");
        storage.F(UserRepository.TEMPORARY_USER_KEY, "{\"id\":\"8\"}");

        assertEquals("7", load(activity, true).getUserData().getValue().getId());
    }

    /** Without a saved user the splash gets null (and opens sign-in); other screens get a message. */
    @Test
    public void noSavedUserGivesNullToTheSplashAndAMessageElsewhere() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();

        assertNull(load(activity, true).getUserData().getValue());
        // With fromSplash false, the same empty storage gives the "Sem Usuario Salvo" status
        // instead of a null user.
        assertEquals("Sem Usuario Salvo", load(activity, false).getStatusData().getValue().message);
    }
}
