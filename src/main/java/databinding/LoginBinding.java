/*
 * Wraps the fragment_login form. inflate builds it and bind resolves eight required children in a
 * fixed order: back button, login button, logo, three text views, then the user and password
 * fields. bind stops at the first one missing. A returned binding holds all eight plus the root,
 * so code that fills in or reads the form can use them without null checks.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.talvoria.flamengo.R;

/**
 * View binding of layout fragment_login: the sign-in form's header (logo or text), its user and
 * password fields, its buttons and its links.
 */
public final class LoginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView btBack;
    @NonNull
    public final Button btLogin;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final TextView tvForgetPass;
    @NonNull
    public final TextView tvNosso;
    @NonNull
    public final TextView tvRegister;
    @NonNull
    public final EditText userField;
    @NonNull
    public final EditText passwordField;

    private LoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btBack, @NonNull Button btLogin,
            @NonNull ImageView ivLogo, @NonNull TextView tvForgetPass, @NonNull TextView tvNosso,
            @NonNull TextView tvRegister, @NonNull EditText userField, @NonNull EditText passwordField) {
        this.rootView = rootView;
        this.btBack = btBack;
        this.btLogin = btLogin;
        this.ivLogo = ivLogo;
        this.tvForgetPass = tvForgetPass;
        this.tvNosso = tvNosso;
        this.tvRegister = tvRegister;
        this.userField = userField;
        this.passwordField = passwordField;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root gets layout params from parent but is attached only by the addView below. With
        // attachToParent false, parent may be null.
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginBinding bind(@NonNull View rootView) {
        // Each check guards the next lookup, and id always holds the id being looked up, so after
        // a miss it names that view. Example: with bt_back and bt_login present but iv_logo
        // absent, control leaves at the third check with id equal to R.id.iv_logo, and the five
        // later views are never looked up.
        int id = R.id.bt_back;
        ImageView btBack = ViewBindings.findChildViewById(rootView, id);
        if (btBack != null) {
            id = R.id.bt_login;
            Button btLogin = ViewBindings.findChildViewById(rootView, id);
            if (btLogin != null) {
                id = R.id.iv_logo;
                ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
                if (ivLogo != null) {
                    id = R.id.tv_forget_pass;
                    TextView tvForgetPass = ViewBindings.findChildViewById(rootView, id);
                    if (tvForgetPass != null) {
                        id = R.id.tv_nosso;
                        TextView tvNosso = ViewBindings.findChildViewById(rootView, id);
                        if (tvNosso != null) {
                            id = R.id.tv_register;
                            TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
                            if (tvRegister != null) {
                                id = R.id.user_field;
                                EditText userField = ViewBindings.findChildViewById(rootView, id);
                                if (userField != null) {
                                    id = R.id.password_field;
                                    EditText passwordField = ViewBindings.findChildViewById(rootView, id);
                                    if (passwordField != null) {
                                        // Reached only when all eight lookups succeeded; the root
                                        // is cast to ConstraintLayout here, so a different root
                                        // type throws ClassCastException.
                                        return new LoginBinding((ConstraintLayout) rootView, btBack, btLogin, ivLogo,
                                                tvForgetPass, tvNosso, tvRegister, userField, passwordField);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the failing numeric id back into its resource name, so the exception says which
        // view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
