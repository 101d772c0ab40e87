package app.sidemenu.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.talvoria.flamengo.R
import com.bumptech.glide.Glide
import features.side_menu.data.SideMenuItem
import features.side_menu.data.SideMenuItemState
import features.side_menu.ui.fragments.SideMenuCompatFragment

/**
 * Rows of one level of the side menu. Level 0 uses item_side_menu, deeper levels item_side_sub_menu.
 * A type 3 or 4 item below level 2 opens its own items in a child adapter built by onBindAdapter;
 * the ids in openedStateList are the open ones, so a rebound row comes back open.
 */
class SideMenuAdapter : RecyclerView.Adapter<SideMenuViewHolder>() {

    lateinit var context: Context
    var openedStateList: MutableList<Int?> = ArrayList()
    var parentState: SideMenuItemState? = SideMenuItemState()
    var items: List<SideMenuItem> = emptyList()
    var level: Int = 0
    var onBindAdapter: SubMenuRecyclerBinder = SubMenuRecyclerBinder(this)
    var onClick: (SideMenuItem) -> Unit = {}
    /** The push the menu was opened for; told it was handled once the rows are bound. */
    var pushData: SideMenuCompatFragment.PushData? = null

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SideMenuViewHolder {
        val layout = if (level > 0) R.layout.item_side_sub_menu else R.layout.item_side_menu
        val view = LayoutInflater.from(context).inflate(layout, parent, false)
        return SideMenuViewHolder(
            view,
            IconProviderLambda(this, 0).invoke() as Drawable?,
            IconProviderLambda(this, 1).invoke() as Drawable?,
            { IconProviderLambda(this, 2).invoke() as Boolean },
            openedStateList
        )
    }

    override fun onBindViewHolder(holder: SideMenuViewHolder, position: Int) {
        val item = items[position]
        val state = SideMenuItemState(parentState, item, holder.itemView, level)
        // A rebound row replaces its earlier state among the parent's children.
        parentState?.let { parent -> parent.children = parent.children.filter { it.data?.id != item.id } + state }
        holder.itemView.findViewById<TextView>(R.id.id_7f0a0421)?.text = item.title
        val icon = holder.itemView.findViewById<ImageView>(R.id.id_7f0a0203)
        if (icon != null && !item.img.isNullOrEmpty()) {
            Glide.with(icon).load(item.img).into(icon)
        }
        val binding = holder.binding
        val expandable = (item.type == 3 || item.type == 4) && level < 2
        binding.arrowIcon.visibility = if (expandable) View.VISIBLE else View.GONE
        if (expandable && openedStateList.contains(item.id)) {
            holder.expandSubItems(item, state, onBindAdapter, false)
            binding.subItems.visibility = View.VISIBLE
            binding.arrowIcon.setImageDrawable(holder.closedIcon)
        } else {
            binding.subItems.visibility = View.GONE
            binding.arrowIcon.setImageDrawable(holder.openedIcon)
        }
        holder.itemView.setOnClickListener(SideMenuClickListener(holder, item, level, state, onBindAdapter) { onClick(item) })
        // The push's items are open now, so a later menu load does not open them again.
        if (position == items.size - 1) {
            pushData?.let {
                it.onPushReceived()
                it.onPushCleared()
            }
            pushData = null
        }
    }
}
