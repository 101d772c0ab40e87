// Stand-in for Compose UI's shrunk AndroidComposeView (androidx.compose.ui.platform.s_2): the view that
// hosts a composition. It keeps the last motion event (V0), when layout last ran (W0) and whether a
// hover exit is pending (b1); O sends a copy of an event again with another action and time, N hands
// an event to the view, p runs a listener once the pending changes are applied (here at once, as
// nothing is pending), J gives the focused rect (none is tracked) and w dispatches a key event.
package androidx.compose.ui.platform

import android.content.Context
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.compose.ui.geometry.Rect

open class s_2(context: Context) : ViewGroup(context) {
    @JvmField
    var V0: MotionEvent? = null

    @JvmField
    var W0: Long = 0L

    @JvmField
    var b1 = false

    fun O(motionEvent: MotionEvent, action: Int, eventTime: Long, forceHover: Boolean) {
        val simulated = MotionEvent.obtain(motionEvent.downTime, eventTime, action, motionEvent.x, motionEvent.y, motionEvent.metaState)
        if (forceHover || action == MotionEvent.ACTION_HOVER_MOVE) dispatchGenericMotionEvent(simulated) else dispatchTouchEvent(simulated)
        simulated.recycle()
    }

    fun N(motionEvent: MotionEvent): Boolean =
        if (motionEvent.isFromSource(android.view.InputDevice.SOURCE_CLASS_POINTER) && motionEvent.actionMasked == MotionEvent.ACTION_HOVER_EXIT) {
            dispatchGenericMotionEvent(motionEvent)
        } else {
            dispatchTouchEvent(motionEvent)
        }

    fun p(listener: Function0<*>) {
        listener.invoke()
    }

    fun J(): Rect? = null

    /** Measures and lays out what is pending; nothing is, so only the time is kept. */
    fun a(sendPointerUpdate: Boolean) {
        W0 = android.os.SystemClock.uptimeMillis()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {}

    companion object {
        @JvmStatic
        fun w(view: s_2, event: KeyEvent): Boolean = view.dispatchKeyEvent(event)
    }
}
