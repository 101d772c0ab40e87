/*
 * Wraps the activity_register_login layout. inflate builds the view tree and hands it to bind,
 * which looks up the one required child, the exit image, and throws if the layout lacks it.
 * getRoot returns the root for use as content.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.talvoria.flamengo.R;

/**
 * View binding of layout activity_register_login: the exit button over the host of the sign-in
 * fragments.
 */
public final class ActivityRegisterLoginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivExitApp;

    private ActivityRegisterLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivExitApp) {
        this.rootView = rootView;
        this.ivExitApp = ivExitApp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRegisterLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with no parent and not attached, so the caller places the
        // returned root itself.
        return bind(inflater.inflate(R.layout.activity_register_login, null, false));
    }

    @NonNull
    public static ActivityRegisterLoginBinding bind(@NonNull View rootView) {
        int id = R.id.iv_exit_app;
        ImageView ivExitApp = ViewBindings.findChildViewById(rootView, id);
        if (ivExitApp != null) {
            // This cast requires the layout's root to be a ConstraintLayout; any other root throws
            // ClassCastException.
            return new ActivityRegisterLoginBinding((ConstraintLayout) rootView, ivExitApp);
        }
        // Reached only when the exit image is absent; the id's full resource name goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
