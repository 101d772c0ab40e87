/*
 * Handles taps on a side-menu row as an accordion: rows of type 3 or 4 below level 2 toggle their
 * sub-list, and all other rows fire the click callback. Open rows are tracked by id in the
 * holder's shared openedStateList. Opening a row first collapses any open siblings, which are
 * found through the parent state, then expands the tapped row and records its id.
 */
package app.sidemenu.ui

import android.view.View
import features.side_menu.data.SideMenuItem
import features.side_menu.data.SideMenuItemState

class SideMenuClickListener(
    private val adapter: SideMenuViewHolder,
    private val sideMenuItem: SideMenuItem,
    private val level: Int,
    private val itemState: SideMenuItemState,
    private val onBindAdapter: SubMenuRecyclerBinder,
    private val onClick: () -> Unit
) : View.OnClickListener {
    override fun onClick(view: View) {
        val adapter = this.adapter
        val sideMenuItem = this.sideMenuItem
        val currentLevel = this.level
        val itemState = this.itemState
        val subMenuBinder = this.onBindAdapter
        val onItemClick = this.onClick

        // A true result from the holder's onClick consumes the tap before any toggling happens.
        if (adapter.onClick.invoke()) return
        val type = sideMenuItem.type
        // Only types 3 and 4 can expand, and a null type counts as neither.
        if (type == null || type != 3) {
            val type2 = sideMenuItem.type
            if (type2 == null || type2 != 4) {
                onItemClick.invoke()
                return
            }
        }
        // Rows at level 2 or deeper just fire the callback, even when their type is expandable.
        if (currentLevel < 2) {
            val openedStateList = adapter.openedStateList
            // An already open row collapses, and its open descendants are forgotten so that they
            // start closed next time.
            if (openedStateList.contains(sideMenuItem.id)) {
                openedStateList.remove(sideMenuItem.id)
                if (sideMenuItem.items.isNotEmpty()) {
                    adapter.removeOpenedIds(sideMenuItem)
                }
                val binding = adapter.binding
                adapter.animateToggle(binding)
                return
            }
        } else {
            onItemClick.invoke()
            return
        }

        // Closes every open sibling before expanding; siblings without a view are only dropped
        // from the list and get no animation.
        itemState.parentState?.children?.forEach { childState ->
            if (adapter.openedStateList.contains(childState.data?.id)) {
                if (childState.view != null) {
                    if (childState.level > 0) {
                        adapter.animateToggle(childState.getSubItemBinding())
                    } else {
                        adapter.animateToggle(childState.getItemBinding())
                    }
                }
                adapter.openedStateList.remove(childState.data!!.id)
                if (childState.data!!.items.isNotEmpty()) {
                    adapter.removeOpenedIds(childState.data!!)
                }
            }
        }

        // Expansion always animates here, and the id is recorded only after the sub-list has been
        // bound and measured.
        adapter.expandSubItems(sideMenuItem, itemState, subMenuBinder, true)
        val id = sideMenuItem.id
        if (id != null) {
            adapter.openedStateList.add(id)
        }
    }
}
