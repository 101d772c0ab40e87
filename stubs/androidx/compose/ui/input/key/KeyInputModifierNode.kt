// Stand-in for Compose UI's KeyInputModifierNode: C gets a key event, e0 gets it first as a preview;
// each returns whether it consumed the event.
package androidx.compose.ui.input.key

import android.view.KeyEvent

interface KeyInputModifierNode {
    fun C(event: KeyEvent): Boolean
    fun e0(event: KeyEvent): Boolean
}
