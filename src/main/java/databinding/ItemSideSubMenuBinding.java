package databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout item_side_sub_menu: a sub item row of the side menu, its arrow and the list
 * of its own sub items. Bound by SideMenuItemState.getSubItemBinding, which checks the layout's
 * views; the list sits directly in the root.
 */
public final class ItemSideSubMenuBinding implements ViewBinding {
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final RecyclerView subItems;

    public ItemSideSubMenuBinding(@NonNull ImageView arrowIcon, @NonNull RecyclerView subItems) {
        this.arrowIcon = arrowIcon;
        this.subItems = subItems;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return (ConstraintLayout) subItems.getParent();
    }
}
