package repository;

import android.app.Activity;

import com.google.android.datatransport.runtime.scheduling.persistence.d_2;

/**
 * Where the profile screens' view model makes its requests from: the activity the requests run
 * for and the app's preferences, which hold the signed-in user.
 */
public final class ProfileRepository {
    public final Activity activity;
    public final d_2 store;

    public ProfileRepository(Activity activity, d_2 store) {
        this.activity = activity;
        this.store = store;
    }
}
