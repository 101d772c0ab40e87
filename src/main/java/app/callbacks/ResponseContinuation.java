/*
 * Receives the result of a user lookup made from the splash screen, as a Kotlin continuation with
 * an empty coroutine context. On success it stores the user's type in MainActivity.prefs. For any
 * result it marks the app as launched and continues with the activity's login and token check.
 */
package app.callbacks;

import br.talvoria.flamengo.MainActivity;
import br.talvoria.flamengo.SplashActivity;

import app.photo.ImageLoader2;
import helpers.AppState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import models.user.UserModel;

import utils.repository.model.ApiResponse;

public final class ResponseContinuation implements Continuation {
    public final SplashActivity activity;

    public ResponseContinuation(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final CoroutineContext getContext() {
        return kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public final void resumeWith(Object obj) {
        // Only an ApiResponse.Success stores the type, and its data must be a UserModel. Any other
        // result goes straight to the steps below.
        if (obj instanceof ApiResponse.Success) {
            MainActivity.prefs.F("prts:type:11FsERC$*sdaQ!2", ((UserModel) ((ApiResponse.Success) obj).getData()).getType());
        }
        AppState.launched = true;
        com.google.android.datatransport.runtime.scheduling.persistence.PreferencesStore storage = SplashActivity.storage;
        this.activity.checkLoginAndToken();
    }
}
