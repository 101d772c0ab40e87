// Stands in for media3 UI's PlayerControlView and its settings pieces under the shrunk names the code uses: the
// controls view (its player O0, settings adapter f with its sub-texts in f, settings popup r, the audio (k) and
// text (p) adapters and the settings button j0; e shows an adapter's list in the popup), a track adapter (f_2,
// its controls in g), a settings row holder (j_2: its adapter s, list r, controls x, texts u and v, icon w) and
// the layout manager (t_2: g restarts the hide timer, q and r are its show and hide animations). Nothing is
// played here: the player is a device, and these only hold what the screens set.
package androidx.media3.ui

import android.animation.AnimatorSet
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.media3.common.Player
import androidx.media3.exoplayer.trackselection.TrackChoices
import androidx.recyclerview.widget.RecyclerView

/** A player whose track selection parameters can be read (K1) and set (s1). */
interface TrackSelectablePlayer : Player {
    fun K1(): TrackChoices?
    fun s1(parameters: TrackChoices)
}

open class PlayerControls(context: Context) : FrameLayout(context) {
    /** The settings list's adapter; f holds each row's sub-text. */
    class SettingsAdapter(rows: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @JvmField
        val f: Array<String?> = arrayOfNulls(rows)

        override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(View(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

        override fun getItemCount(): Int = f.size
    }

    @JvmField var O0: TrackSelectablePlayer? = null
    @JvmField val f = SettingsAdapter(2)
    @JvmField var r: PopupWindow? = null
    @JvmField var k: RecyclerView.Adapter<*>? = null
    @JvmField var p: RecyclerView.Adapter<*>? = null
    @JvmField var j0: View? = null

    /** The adapter the settings popup shows now. */
    var shownAdapter: RecyclerView.Adapter<*>? = null
        private set

    /** Shows [adapter]'s list in the settings popup, anchored at [anchor]. */
    fun e(adapter: RecyclerView.Adapter<*>?, anchor: View) {
        shownAdapter = adapter
        r?.showAsDropDown(anchor)
    }
}

/** A track list adapter of the controls (audio or text); g is the controls it belongs to. */
class f_2(@JvmField val g: PlayerControls)

/** A settings list that tells a row's position (H). */
class SettingsList(context: Context) : RecyclerView(context) {
    fun H(holder: ViewHolder): Int = getChildAdapterPosition(holder.itemView)
}

/** A settings row: the adapter that bound it (s), the list that shows it (r) and the controls (x). */
class j_2(itemView: View, @JvmField val x: PlayerControls, @JvmField val r: SettingsList?) : RecyclerView.ViewHolder(itemView) {
    @JvmField var s: RecyclerView.Adapter<*>? = null
    /** The row's main text, sub-text and icon (the platform's title, summary and icon ids). */
    @JvmField val u: TextView? = itemView.findViewById(android.R.id.title)
    @JvmField val v: TextView? = itemView.findViewById(android.R.id.summary)
    @JvmField val w: ImageView? = itemView.findViewById(android.R.id.icon)

    /** A row of [host]'s settings list. */
    constructor(host: o_2, itemView: View) : this(itemView, host, null)
}

/** The controls' layout manager: g restarts the hide timer; q and r are the show and hide animations. */
class t_2 {
    @JvmField var q: AnimatorSet? = null
    @JvmField var r: AnimatorSet? = null

    /** When the controls were last touched (uptime ms); they hide a while after. */
    var lastInteraction = 0L
        private set

    fun g() {
        lastInteraction = android.os.SystemClock.uptimeMillis()
    }
}
