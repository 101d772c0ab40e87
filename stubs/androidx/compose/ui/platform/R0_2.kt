// Stand-in for Compose UI's shrunk attach-state listener (R0_2) that the dispose-on-detach composition
// strategy puts on a compose view: the composition is disposed when the view leaves its window.
package androidx.compose.ui.platform

import android.view.View

class R0_2(private val view: ComposeView) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) {
        view.disposeComposition()
    }
}
