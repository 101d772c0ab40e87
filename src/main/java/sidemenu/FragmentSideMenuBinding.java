/*
 * Ties one inflated row to its four child views: bind looks each one up by id under the given root
 * and keeps it, with the root cast to LinearLayout, in public final fields that callers read
 * directly. The lookups run in a fixed order and stop at the first view not found, whose resource
 * name goes into a NullPointerException, so a binding that is returned holds every view.
 */
package sidemenu;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.talvoria.flamengo.R;

/**
 * View binding of layout profile_field: one row of the profile with its label, its value, an
 * action link and the divider under it.
 */
public final class FragmentSideMenuBinding implements ViewBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView label;
    @NonNull
    public final TextView value;
    @NonNull
    public final TextView action;
    @NonNull
    public final View divider;

    /**
     * Private, so bind is the only way in and each field gets a view already checked for null.
     */
    private FragmentSideMenuBinding(@NonNull LinearLayout container, @NonNull TextView label, @NonNull TextView value,
            @NonNull TextView action, @NonNull View divider) {
        this.container = container;
        this.label = label;
        this.value = value;
        this.action = action;
        this.divider = divider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return container;
    }

    @NonNull
    public static FragmentSideMenuBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so when the chain falls through it still holds the id that
        // failed: with label and value found but action absent, the message names action.
        int id = R.id.label;
        TextView label = ViewBindings.findChildViewById(rootView, id);
        if (label != null) {
            id = R.id.field_value;
            TextView value = ViewBindings.findChildViewById(rootView, id);
            if (value != null) {
                id = R.id.action;
                TextView action = ViewBindings.findChildViewById(rootView, id);
                if (action != null) {
                    id = R.id.divider;
                    View divider = ViewBindings.findChildViewById(rootView, id);
                    if (divider != null) {
                        return new FragmentSideMenuBinding((LinearLayout) rootView, label, value, action, divider);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
