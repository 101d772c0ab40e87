// Stand-in for Compose UI's FocusDirection (a value class over an int: 1 next, 2 previous, 3 left, 4 right, 5 up,
// 6 down, 7 enter, 8 exit) and the focus helpers of the Android owner view: the Android focus direction of a move
// and a focus request on a view from a rectangle.
package app.focus

import android.view.View

class FocusMove(@JvmField val value: Int) {
    companion object {
        @JvmStatic
        fun isSame(first: Int, second: Int): Boolean = first == second
    }
}

object FocusUtils {
    /** The Android focus direction of a move, or null for enter and exit. */
    @JvmStatic
    fun toAndroidDirection(move: Int): Int? = when (move) {
        5 -> View.FOCUS_UP
        6 -> View.FOCUS_DOWN
        3 -> View.FOCUS_LEFT
        4 -> View.FOCUS_RIGHT
        1 -> View.FOCUS_FORWARD
        2 -> View.FOCUS_BACKWARD
        else -> null
    }

    /** Asks the view to take focus, coming from the direction and, when given, the rectangle. */
    @JvmStatic
    fun requestFocusFrom(view: View, direction: Int, rect: android.graphics.Rect?): Boolean = view.requestFocus(direction, rect)
}
