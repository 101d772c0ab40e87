/*
 * Wraps one item_side_menu row. inflate builds the row and attaches it to a parent only when
 * asked. bind finds the arrow image and the sub item list and throws with the name of the first
 * one missing, so a returned binding never holds a null view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.talvoria.flamengo.R;

/**
 * View binding of layout item_side_menu: a side menu row, its open/closed arrow and the list of its
 * sub items.
 */
public final class ItemSideMenuBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final RecyclerView subItems;

    private ItemSideMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowIcon,
            @NonNull RecyclerView subItems) {
        this.rootView = rootView;
        this.arrowIcon = arrowIcon;
        this.subItems = subItems;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSideMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens in the explicit addView
        // step, so with attachToParent false the parent may be null.
        View root = inflater.inflate(R.layout.item_side_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSideMenuBinding bind(@NonNull View rootView) {
        int id = R.id.arrow_icon;
        ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
        if (arrowIcon != null) {
            // id is reassigned before each lookup, so a fall-through to the throw still holds the
            // id that failed. If the arrow is missing, id stays R.id.arrow_icon and the list is
            // never looked up.
            id = R.id.sub_items;
            RecyclerView subItems = ViewBindings.findChildViewById(rootView, id);
            if (subItems != null) {
                // Reached only when both views were found; the root must be a ConstraintLayout for
                // this cast.
                return new ItemSideMenuBinding((ConstraintLayout) rootView, arrowIcon, subItems);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
