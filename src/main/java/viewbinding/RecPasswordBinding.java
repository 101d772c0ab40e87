/*
 * Holds typed references to the root and five required child views of the recovery form. bind
 * looks them up by id one after another, and because the constructor is private, an instance
 * exists only when all five were found.
 */
package viewbinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.talvoria.flamengo.R;

/**
 * View binding of layout fragment_rec_password: the password recovery form's header (logo or
 * text), its e-mail field and its send and back buttons.
 */
public final class RecPasswordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView btBack;
    @NonNull
    public final Button btSend;
    @NonNull
    public final EditText emailField;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final TextView tvNosso;

    private RecPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btBack, @NonNull Button btSend,
            @NonNull EditText emailField, @NonNull ImageView ivLogo, @NonNull TextView tvNosso) {
        this.rootView = rootView;
        this.btBack = btBack;
        this.btSend = btSend;
        this.emailField = emailField;
        this.ivLogo = ivLogo;
        this.tvNosso = tvNosso;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be the layout's ConstraintLayout root, since it is cast at the end; a root of
     * another type fails with ClassCastException after all five views are found.
     */
    @NonNull
    public static RecPasswordBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup and the lookups nest, so when one returns null, id
        // still names that view: with bt_back found and bt_send missing, the error names bt_send
        // and the later views are never looked up.
        int id = R.id.bt_back;
        ImageView btBack = ViewBindings.findChildViewById(rootView, id);
        if (btBack != null) {
            id = R.id.bt_send;
            Button btSend = ViewBindings.findChildViewById(rootView, id);
            if (btSend != null) {
                id = R.id.email_field;
                EditText emailField = ViewBindings.findChildViewById(rootView, id);
                if (emailField != null) {
                    id = R.id.iv_logo;
                    ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
                    if (ivLogo != null) {
                        id = R.id.tv_nosso;
                        TextView tvNosso = ViewBindings.findChildViewById(rootView, id);
                        if (tvNosso != null) {
                            return new RecPasswordBinding((ConstraintLayout) rootView, btBack, btSend, emailField, ivLogo,
                                    tvNosso);
                        }
                    }
                }
            }
        }
        // getResourceName gives the id's full resource name, so the message points at the missing
        // view of the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
