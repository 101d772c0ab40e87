/*
 * Reacts to the auth view model's three results for the login screen, with the branch chosen by
 * kind: 0 for a user, 1 for a message, any other kind for an error. A user with a non-empty id
 * completes the login. It hides the loading overlay, marks the user as logged in, stores the user
 * type in the preferences, clears all auth state, closes the host activity and starts
 * StartMenuActivity. Message and error results hide the overlay and show a dialog in the host
 * activity, which must be a MainActivity.
 */
package fragments;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import br.talvoria.flamengo.MainActivity;
import br.talvoria.flamengo.StartMenuActivity;

import models.user.UserModel;

import results.ErrorResult;
import results.ItemResult;

import app.photo.SecondaryUserViewModel;

public final class LoginResultObserver implements Observer {
    public final int kind;
    public final AuthFragment fragment;

    public LoginResultObserver(AuthFragment authFragment, int kind) {
        this.kind = kind;
        this.fragment = authFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int kind = this.kind;
        AuthFragment authFragment = this.fragment;
        switch (kind) {
            case 0:
                UserModel userModel = (UserModel) obj;
                // A null user, or one with a null or empty id, does nothing and leaves the overlay
                // as it is.
                if (userModel != null && userModel.getId() != null && !userModel.getId().isEmpty()) {
                    ((LinearLayout) authFragment.formViews.loadingLayout).setVisibility(View.GONE);
                    SecondaryUserViewModel.loggedIn = true;
                    MainActivity.prefs.F("prts:type:11FsERC$*sdaQ!2", userModel.getType());
                    // The state is cleared before leaving, so observers that attach later do not
                    // see this login again.
                    authFragment.authViewModel.clearUserState();
                    authFragment.authViewModel.clearMessageState();
                    authFragment.authViewModel.clearErrorState();
                    authFragment.hostActivity.finish();
                    Intent intent = new Intent(authFragment.hostActivity, StartMenuActivity.class);
                    intent.putExtra("login", 1);
                    intent.putExtra("jumpProfile", true);
                    // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP. An existing StartMenuActivity in
                    // the task is brought forward, and the activities above it are closed.
                    intent.addFlags(67108864);
                    authFragment.startActivity(intent);
                }
                return;
            case 1:
                ItemResult itemResult = (ItemResult) obj;
                ((LinearLayout) authFragment.formViews.loadingLayout).setVisibility(View.GONE);
                // The overlay is hidden even when the result is null. Only the dialog is skipped.
                if (itemResult != null) {
                    ((MainActivity) authFragment.hostActivity).showMessageDialog(itemResult.message);
                    return;
                }
                return;
            default:
                ErrorResult errorResult = (ErrorResult) obj;
                ((LinearLayout) authFragment.formViews.loadingLayout).setVisibility(View.GONE);
                if (errorResult != null) {
                    // Error code 8 shows a fixed prompt to check the entered data, in place of the
                    // text the error carries.
                    if (errorResult.code == 8) {
                        ((MainActivity) authFragment.hostActivity).showMessageDialog("Rubro-Negro, confira seus dados novamente");
                        return;
                    } else {
                        ((MainActivity) authFragment.hostActivity).showMessageDialog(errorResult.message);
                        return;
                    }
                }
                return;
        }
    }
}
