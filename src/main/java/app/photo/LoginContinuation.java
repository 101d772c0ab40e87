/*
 * Resumed with the result of a user request. On success it closes the dialog, saves the user's
 * type in preferences, updates the stored user and passes the user to SecondaryUserViewModel. On
 * error code 800 it signs in again through AuthManager and leaves the rest to
 * UserUpdateContinuation. Other errors close the dialog and show the server's message in an alert.
 * A result that is neither Success nor Error does nothing and leaves the dialog open.
 */
package app.photo;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import app.auth.callback.AuthManager;

import app.auth.callbacks.DialogDismissHandler;

import app.util.AppHelper;

import auth.AccountManager;

import br.talvoria.flamengo.MainActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import models.user.UserModel;

import utils.repository.model.ApiResponse;

public final class LoginContinuation implements Continuation {
    public final AuthCallback context;
    public final Dialog dialog;

    public LoginContinuation(AuthCallback authCallback, Dialog dialog) {
        this.context = authCallback;
        this.dialog = dialog;
    }

    @Override // kotlin.coroutines.Continuation
    public final CoroutineContext getContext() {
        // The empty context attaches no dispatcher or job to this continuation.
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override // kotlin.coroutines.Continuation
    public final void resumeWith(Object apiResponse) {
        boolean z = apiResponse instanceof ApiResponse.Success;
        Dialog dialog = this.dialog;
        if (z) {
            ApiResponse.Success success = (ApiResponse.Success) apiResponse;
            dialog.dismiss();
            // This is the same preference key that UserUpdateContinuation writes after a
            // successful retry.
            MainActivity.prefs.F("prts:type:11FsERC$*sdaQ!2", ((UserModel) success.getData()).getType());
            AppHelper.getUserData().updateUser((UserModel) success.getData());
            SecondaryUserViewModel.onUserLoaded((UserModel) success.getData());
        } else if (apiResponse instanceof ApiResponse.Error) {
            ApiResponse.Error error = (ApiResponse.Error) apiResponse;
            // Error code 800: sign in again, then retry through UserUpdateContinuation.
            if (error.getErrorModel().code == 800) {
                // The dialog is left open here. UserUpdateContinuation later closes it through
                // this object's dialog field.
                new AuthManager().sendData(this.context.context, AccountManager.buildJson(), true, true, new UserUpdateContinuation(this));
                return;
            }
            dialog.dismiss();
            // The alert's button uses DialogDismissHandler 8, while the retry path's alert uses 9.
            new AlertDialog.Builder(MainActivity.startMenu, 2132082690)
                    .setMessage(error.getErrorModel().message)
                    .setPositiveButton(2132017765, new DialogDismissHandler(8))
                    .create().show();
        }
    }
}
