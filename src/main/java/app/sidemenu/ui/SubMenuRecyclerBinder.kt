/*
 * Attaches a nested SideMenuAdapter to a sub-item RecyclerView, passing down the parent's context,
 * shared open-id list, bind callback and click handler, together with the child level and items. A
 * list that already has an adapter is left untouched, so new items take effect only after its
 * adapter is cleared, as expandSubItems does.
 */
package app.sidemenu.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import features.side_menu.data.SideMenuItem
import features.side_menu.data.SideMenuItemState

class SubMenuRecyclerBinder(private val adapter: SideMenuAdapter) : Function4<SideMenuItemState, RecyclerView, Int, List<SideMenuItem>, Unit> {
    override fun invoke(sideMenuStateParent: SideMenuItemState, recyclerView: RecyclerView, level: Int, recyclerItems: List<SideMenuItem>) {
        val adapter = this.adapter
        if (recyclerView.adapter == null) {
            recyclerView.itemAnimator = null
            val context = adapter.context
            val openedStateList = adapter.openedStateList
            val itemState = SideMenuAdapter()
            itemState.context = context
            itemState.openedStateList = openedStateList
            itemState.parentState = sideMenuStateParent
            itemState.items = recyclerItems
            itemState.level = level
            itemState.onBindAdapter = adapter.onBindAdapter
            // Reads the parent adapter's onClick at the moment of each click, so later
            // reassignment on the parent is picked up.
            itemState.onClick = { adapter.onClick.invoke(it) }
            recyclerView.adapter = itemState
            val layoutManager = LinearLayoutManager(adapter.context)
            recyclerView.layoutManager = layoutManager
        }
    }
}
