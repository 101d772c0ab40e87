/*
 * Receives the outcome of a recover_password reCAPTCHA task for a FeedbackFragment. On success, it
 * shows a toast and calls viewModel.recoverPassword with the text of the EditText held in form.b
 * and the token. On failure, it shows a fixed message dialog through the host activity.
 */
package fragments;

import android.widget.EditText;
import android.widget.Toast;

import br.talvoria.flamengo.MainActivity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public final class RecaptchaTokenListener implements OnSuccessListener, OnFailureListener {

    public final FeedbackFragment fragment;

    public RecaptchaTokenListener(FeedbackFragment feedback) {
        this.fragment = feedback;
    }

    @Override
    public void onFailure(Exception e) {
        ((MainActivity) this.fragment.hostActivity).
                showMessageDialog("Desculpe rubro-negro, não conseguimos autenticar seu dispositivo!");
    }

    @Override
    public void onSuccess(Object obj) {
        // The task result is expected to be the token string; it is sent together with the current
        // field text, read at callback time rather than at click time.
        String token = (String) obj;
        FeedbackFragment fragment = this.fragment;
        Toast.makeText(fragment.hostActivity, fragment.getResources().getString(2132018022), Toast.LENGTH_SHORT).show();
        fragment.viewModel.recoverPassword(((EditText) fragment.form.b).getText().toString(), token);
    }
}
