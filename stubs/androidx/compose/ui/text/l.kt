// Stand-in for Compose ui-text's shrunk LinkAnnotation (l): a link in a text; a gives the listener its clicks go
// to (null where the text opens the link itself).
package androidx.compose.ui.text

abstract class l {
    fun interface Listener {
        fun onClick()
    }

    abstract fun a(): Listener?
}
