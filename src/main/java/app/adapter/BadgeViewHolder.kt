package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import br.talvoria.flamengo.R

/**
 * Row of the badge grid (mode 0 of [MultiTypeAdapter]): [binding] holds the row's root frame as `a`
 * and the badge picture as `b`.
 */
class BadgeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    @JvmField val binding = Binding(view, view.findViewById(R.id.badgeImage))

    class Binding(@JvmField val a: View, @JvmField val b: View?)
}
