/*
 * Observes the signup view model's streams for a SignupFragment, with kind choosing which. Kind 0
 * reacts to a UserModel: it logs the success screen, stores the user type in preferences, clears
 * the model's streams and replaces the host activity with StartMenuActivity. Kinds 1 and 2 hide
 * the progress layout and show a message or error before clearing the same streams. Any other kind
 * renders a BadgeModel's HTML in a dialog.
 */
package fragments;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import app.photo.ImageLoader2;

import br.talvoria.flamengo.MainActivity;
import br.talvoria.flamengo.StartMenuActivity;

import java.util.Objects;

import results.ErrorResult;
import results.ItemResult;

import models.user.UserModel;

import badges.BadgeModel;

public final class SignupObserver implements Observer {

    public final int kind;
    public final SignupFragment fragment;

    public SignupObserver(SignupFragment signup, int i) {
        this.kind = i;
        this.fragment = signup;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                UserModel userModel = (UserModel) obj;
                SignupFragment fragment = this.fragment;
                // A null user does nothing, not even hiding the progress layout.
                if (userModel != null) {
                    com.twitter.sdk.android.tweetcomposer.UiUtils.logScreenView(fragment.requireActivity(), "signup_sucesso");
                    fragment.views.progressLayout.setVisibility(View.GONE);
                    ImageLoader2.signedUp = true;

                    // The user type is written under a fixed preference key through
                    // MainActivity.prefs.F.
                    MainActivity.prefs.F("prts:type:11FsERC$*sdaQ!2", userModel.getType());

                    // The success, message and error paths all end by clearing the same user,
                    // message and error streams.
                    fragment.signupModel.clearUser();
                    fragment.signupModel.clearMessages();
                    fragment.signupModel.clearErrors();

                    // The host activity is finished before StartMenuActivity starts with the
                    // extras login 1 and jumpProfile true.
                    fragment.hostActivity.finish();
                    Intent intent = new Intent(fragment.hostActivity, StartMenuActivity.class);
                    intent.addFlags(67108864);
                    intent.putExtra("login", 1);
                    intent.putExtra("jumpProfile", true);
                    fragment.startActivity(intent);
                }
                break;
            case 1:
                ItemResult itemResult = (ItemResult) obj;
                SignupFragment fragment2 = this.fragment;
                // The progress layout is hidden even when the value is null, so any emission on
                // this stream ends the loading state.
                fragment2.views.progressLayout.setVisibility(View.GONE);
                if (itemResult != null) {
                    ((MainActivity) fragment2.hostActivity).showMessageDialog(itemResult.message);
                    fragment2.signupModel.clearUser();
                    fragment2.signupModel.clearMessages();
                    fragment2.signupModel.clearErrors();
                    return;
                }
                return;
            case 2:
                ErrorResult errorResult = (ErrorResult) obj;
                SignupFragment fragment3 = this.fragment;
                fragment3.views.progressLayout.setVisibility(View.GONE);
                if (errorResult != null) {
                    // Error code 4 marks the terms checkbox with an empty error instead of opening
                    // a dialog; every other code shows the message through the host MainActivity.
                    if (errorResult.code == 4) {
                        fragment3.views.termsCheckBox.setError("");
                    } else {
                        ((MainActivity) fragment3.hostActivity).showMessageDialog(errorResult.message);
                    }
                    fragment3.signupModel.clearUser();
                    fragment3.signupModel.clearMessages();
                    fragment3.signupModel.clearErrors();
                    return;
                }
                return;
            default:
                BadgeModel badgeModel = (BadgeModel) obj;
                SignupFragment fragment4 = this.fragment;
                // The badge layout is inflated with no parent; its image is hidden and the WebView
                // shown, with a transparent background.
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment4.hostActivity);
                View inflate = fragment4.getLayoutInflater().inflate(2131558552, null);
                ImageView imageView = (ImageView) inflate.findViewById(2131362381);
                WebView webView = (WebView) inflate.findViewById(2131362382);
                webView.setBackgroundColor(0);
                imageView.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                // Wide viewport plus overview mode make the WebView scale the page to fit its
                // width.
                webView.getSettings().setUseWideViewPort(true);
                webView.getSettings().setLoadWithOverviewMode(true);
                webView.loadData(badgeModel.html, "text/html; charset=utf-8", null);
                builder.setView(inflate);
                Dialog create = builder.create();
                // requireNonNull throws at once if the dialog has no window, before the
                // transparent background is applied.
                Objects.requireNonNull(create.getWindow());
                create.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                create.show();
                break;
        }
    }
}
