package repository;

import android.app.Activity;

import com.google.android.datatransport.runtime.scheduling.persistence.PreferencesStore;

/**
 * Where the profile screens' view model makes its requests from: the activity the requests run
 * for and the app's preferences, which hold the signed-in user.
 */
public final class ProfileRepository {
    public final Activity activity;
    public final PreferencesStore store;

    public ProfileRepository(Activity activity, PreferencesStore store) {
        this.activity = activity;
        this.store = store;
    }
}
