/*
 * Wraps the dialog_layout tree, which has no child views to look up. inflate builds it and adds it
 * to a parent only on request; bind only checks the root and casts it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.talvoria.flamengo.R;

/**
 * View binding of layout dialog_layout: the full-screen dialog shown while sign-in data is sent.
 */
public final class DialogLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private DialogLayoutBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attachToRoot false gives the root layout params from that
        // parent, and adding it is left to the explicit step below.
        View root = inflater.inflate(R.layout.dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLayoutBinding bind(@NonNull View rootView) {
        // A cast of null to ConstraintLayout succeeds, so this check is what stops a null root
        // here instead of it being stored.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new DialogLayoutBinding((ConstraintLayout) rootView);
    }
}
