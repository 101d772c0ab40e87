/*
 * Receives the result of the reCAPTCHA task started by AuthClickListener2. On success, the token
 * goes with the login and password fields to the auth view model's login. On failure, the loading
 * overlay is hidden and a fixed error dialog is shown.
 */
package fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import br.talvoria.flamengo.MainActivity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public final class RecaptchaTokenCallback implements OnSuccessListener, OnFailureListener {
    public final AuthFragment fragment;

    public RecaptchaTokenCallback(AuthFragment authFragment) {
        this.fragment = authFragment;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception exception) {
        ((LinearLayout) this.fragment.formViews.loadingLayout).setVisibility(View.GONE);
        ((MainActivity) this.fragment.hostActivity).showMessageDialog("Desculpe rubro-negro, não conseguimos autenticar seu dispositivo!");
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        // Spaces are stripped from the login only. The password is sent as typed.
        this.fragment.authViewModel.login(((EditText) this.fragment.formViews.loginInput).getText().toString().replaceAll(" ", ""), ((EditText) this.fragment.formViews.passwordInput).getText().toString(), (String) obj);
    }
}
