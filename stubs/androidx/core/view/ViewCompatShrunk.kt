// Stand-in for androidx.core's ViewCompat and ViewPropertyAnimatorCompat as the lowered code calls them
// (M_2: a, the animators kept per view, and a(view), animate; z_2: c, requestApplyInsets): the served
// ViewCompat does the work.
package androidx.core.view

import android.view.View
import java.util.WeakHashMap

object M_2 {
    /** The animator of each view that has one. */
    @JvmField
    val a: WeakHashMap<View, ViewAnimatorCompat> = WeakHashMap()

    /** animate: the view's animator, made on first use. */
    @JvmStatic
    fun a(view: View): ViewAnimatorCompat = a.getOrPut(view) { ViewAnimatorCompat(ViewCompat.animate(view)) }
}

object z_2 {
    /** requestApplyInsets. */
    @JvmStatic
    fun c(view: View?) {
        if (view != null) ViewCompat.requestApplyInsets(view)
    }
}

/** ViewPropertyAnimatorCompat under its shrunk members: a alpha, b cancel, d setListener. */
class ViewAnimatorCompat(@JvmField val animator: ViewPropertyAnimatorCompat) {
    fun a(alpha: Float): ViewAnimatorCompat = apply { animator.alpha(alpha) }

    fun b() = animator.cancel()

    fun d(listener: ViewPropertyAnimatorListener?): ViewAnimatorCompat = apply { animator.setListener(listener) }
}
