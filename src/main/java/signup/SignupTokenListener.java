package signup;

import com.google.android.gms.tasks.OnSuccessListener;

import fragments.SignupFragment;

/**
 * Receives the reCAPTCHA token of a sign-up and sends the sign-up with it: the form was checked
 * before the token was asked for, so the terms count as accepted here.
 */
public final class SignupTokenListener implements OnSuccessListener<Object> {
    public final SignupFragment fragment;
    public final String name;
    public final String email;
    public final String password;
    public final String cpf;

    public SignupTokenListener(SignupFragment fragment, String name, String email, String password, String cpf) {
        this.fragment = fragment;
        this.name = name;
        this.email = email;
        this.password = password;
        this.cpf = cpf;
    }

    @Override
    public void onSuccess(Object token) {
        fragment.signupModel.register(name, email, password, true, cpf, (String) token);
    }
}
