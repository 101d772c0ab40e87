/*
 * Finishes the second sign-in started by LoginContinuation. It first closes the parent's dialog on
 * every call. On success it clears the pending login state, marks MainActivity ready, and saves
 * the user the same way LoginContinuation does. On error it shows the message in an alert and does
 * not try again, so a second failure ends there.
 */
package app.photo;

import androidx.appcompat.app.AlertDialog;

import app.auth.callbacks.DialogDismissHandler;

import app.util.AppHelper;

import br.talvoria.flamengo.MainActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import models.user.UserModel;

import utils.repository.model.ApiResponse;

public final class UserUpdateContinuation implements Continuation {
    public final LoginContinuation parent;

    public UserUpdateContinuation(LoginContinuation loginContinuation) {
        this.parent = loginContinuation;
    }

    @Override // kotlin.coroutines.Continuation
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override // kotlin.coroutines.Continuation
    public final void resumeWith(Object apiResponse) {
        LoginContinuation loginContinuation = this.parent;
        // Dismissing first means the dialog closes even when the result is neither Success nor
        // Error.
        loginContinuation.dialog.dismiss();
        boolean z = apiResponse instanceof ApiResponse.Success;
        if (z) {
            ApiResponse.Success success = (ApiResponse.Success) apiResponse;
            // The login state is cleared before the user is stored: the pending flag becomes false
            // and the saved login data and token become empty strings.
            SecondaryUserViewModel.loginPending = false;
            MainActivity.instance.ready = true;
            SecondaryUserViewModel.loginData = "";
            com.twitter.sdk.android.tweetcomposer.UiUtils.token = "";
            MainActivity.prefs
                    .F("prts:type:11FsERC$*sdaQ!2", ((UserModel) success.getData()).getType());
            AppHelper.getUserData().updateUser((UserModel) success.getData());
            SecondaryUserViewModel.onUserLoaded((UserModel) success.getData());
        } else if (apiResponse instanceof ApiResponse.Error) {
            ApiResponse.Error error = (ApiResponse.Error) apiResponse;
            // This alert uses DialogDismissHandler 9, while the first attempt's alert uses 8.
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.startMenu, 2132082690);
            builder.setMessage(error.getErrorModel().message)
                    .setPositiveButton(2132017765, new DialogDismissHandler(9))
                    .create().show();
        }
    }
}
