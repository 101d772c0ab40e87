/*
 * Ties a parsed menu entry to its inflated view and its place in the menu tree, through a parent
 * link, a nesting level and a replaceable child list. Both binding methods read that view as
 * either a top-level or a sub-menu item layout, so view must be set before either one is called.
 */
package features.side_menu.data

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemSideMenuBinding
import databinding.ItemSideSubMenuBinding
import androidx.viewbinding.ViewBindings as ViewUtils

data class SideMenuItemState(
    val parentState: SideMenuItemState? = null,
    val data: SideMenuItem? = null,
    val view: View? = null,
    val level: Int = 0,
    var children: List<SideMenuItemState> = ArrayList()
) {
    /**
     * Throws NullPointerException when view is null.
     */
    fun getItemBinding(): ItemSideMenuBinding = ItemSideMenuBinding.bind(view!!)

    // Binds the sub item layout, failing with the name of the first missing child view
    fun getSubItemBinding(): ItemSideSubMenuBinding {
        val view = view!!
        // missingId always holds the ID about to be looked up, so when any lookup fails it names
        // the view that was not found.
        var missingId = 2131361890
        val icon = ViewUtils.findChildViewById(view, 2131361890) as ImageView?
        if (icon != null) {
            missingId = 2131362032
            if (ViewUtils.findChildViewById(view, 2131362032) as ConstraintLayout? != null) {
                missingId = 2131362108
                if (ViewUtils.findChildViewById<View>(view, 2131362108) != null) {
                    missingId = 2131362280
                    if (ViewUtils.findChildViewById<View>(view, 2131362280) != null) {
                        missingId = 2131362307
                        if (ViewUtils.findChildViewById(view, 2131362307) as ImageView? != null) {
                            missingId = 2131362782
                            val list = ViewUtils.findChildViewById(view, 2131362782) as RecyclerView?
                            if (list != null) {
                                missingId = 2131362849
                                if (ViewUtils.findChildViewById(view, 2131362849) as TextView? != null) {
                                    // The root view must be a ConstraintLayout
                                    view as ConstraintLayout
                                    // Only the icon and list go into the binding, and the other
                                    // lookups act only as presence checks.
                                    return ItemSideSubMenuBinding(icon, list)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null, with the message using that view's resource name;
        // for example, if the first three views exist, it reports the fourth ID.
        throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
        )
    }
}
