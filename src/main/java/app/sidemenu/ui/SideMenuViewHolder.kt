/*
 * Holds one side-menu row and animates its nested sub-item list. Collapsing shrinks the list from
 * its current height to 1 and then hides it. Expanding rebinds the nested adapter, measures the
 * list's natural height, then grows the list from 1 to that height. The openedStateList is shared
 * with the click listener and the nested adapters, so ids removed here change which rows count as
 * open everywhere.
 */
package app.sidemenu.ui

import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import databinding.ItemSideMenuBinding
import databinding.ItemSideSubMenuBinding
import features.side_menu.data.SideMenuItem
import features.side_menu.data.SideMenuItemState

/**
 * closedIcon is set when a list expands and openedIcon when a collapse starts; an onClick result
 * of true blocks toggling.
 */
class SideMenuViewHolder(
    view: View,
    val closedIcon: Drawable?,
    val openedIcon: Drawable?,
    val onClick: () -> Boolean,
    val openedStateList: MutableList<Int?>
) : RecyclerView.ViewHolder(view) {

    /**
     * The binding is created on first access and reused for this holder's view.
     */
    private val bindingLazy = lazy { ItemSideMenuBinding.bind(view) }

    val binding: ItemSideMenuBinding
        get() = bindingLazy.value

    /**
     * Does nothing for a null binding or for any other binding type.
     */
    fun animateToggle(binding: ViewBinding?) {
        if (binding is ItemSideMenuBinding) {
            val itemBinding = binding
            itemBinding.arrowIcon.setImageDrawable(openedIcon)
            // Runs for 250 ms, half of DURATION_LONG, from the list's current height down to 1.
            val heightAnimator = ValueAnimator.ofInt(itemBinding.subItems.height, SMALL_SIZE)
            heightAnimator.duration = DURATION_LONG/2
            heightAnimator.addUpdateListener(HeightAnimatorUpdateListener(binding, 0))
            heightAnimator.addListener(HeightAnimatorEndListener(binding, 0))
            heightAnimator.start()
            return
        }
        if (binding is ItemSideSubMenuBinding) {
            val subItemBinding = binding
            subItemBinding.arrowIcon.setImageDrawable(openedIcon)
            val heightAnimator2 = ValueAnimator.ofInt(subItemBinding.subItems.height, SMALL_SIZE)
            heightAnimator2.duration = DURATION_LONG/2
            heightAnimator2.addUpdateListener(HeightAnimatorUpdateListener(binding, 1))
            heightAnimator2.addListener(HeightAnimatorEndListener(binding, 1))
            heightAnimator2.start()
        }
    }

    /**
     * Clearing the adapter and the layout manager makes the binder build a fresh nested adapter,
     * because it skips any list that already has one.
     */
    fun expandSubItems(item: SideMenuItem, state: SideMenuItemState, subMenuBinder: SubMenuRecyclerBinder, animate: Boolean) {
        binding.subItems.adapter = null
        binding.subItems.layoutManager = null
        binding.subItems.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.subItems.requestLayout()
        subMenuBinder.invoke(state, binding.subItems, state.level + 1, item.items)
        // Measures at WRAP_CONTENT, as wide as the row (the hidden list has no width yet), and
        // stores the height in item.height as the expand target.
        binding.subItems.measure(
            View.MeasureSpec.makeMeasureSpec(itemView.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        item.height = binding.subItems.measuredHeight
        if (animate) {
            // With animate false, the list keeps WRAP_CONTENT and its visibility is left
            // unchanged.
            binding.subItems.layoutParams.height = SMALL_SIZE
            binding.subItems.requestLayout()
            // Grows the list from its collapsed height to the measured one.
            binding.subItems.post(Runnable {
                binding.subItems.visibility = View.VISIBLE
                binding.arrowIcon.setImageDrawable(closedIcon)
                val heightAnimator = ValueAnimator.ofInt(SMALL_SIZE, item.height!!)
                heightAnimator.duration = DURATION_LONG/2
                heightAnimator.addUpdateListener(HeightAnimatorUpdateListener(binding, 0))
                heightAnimator.start()
            })
        }
    }

    /**
     * Walks the whole subtree depth-first, removing every descendant id from the open list while
     * leaving the item's own id in place.
     */
    fun removeOpenedIds(item: SideMenuItem) {
        val size = item.items.size
        for (i in 0 until size) {
            if (item.items[i].items.isNotEmpty()) {
                removeOpenedIds(item.items[i])
            }
            // MutableList.remove drops only the first equal entry, so a duplicated id leaves its
            // later copies behind.
            if (openedStateList.contains(item.items[i].id)) {
                openedStateList.remove(item.items[i].id)
            }
        }
    }

    companion object {
        private const val DURATION_LONG = 500L
        private const val SMALL_SIZE = 1
    }
}
