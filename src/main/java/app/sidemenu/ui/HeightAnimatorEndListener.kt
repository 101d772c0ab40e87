/*
 * Finishes a collapse by pinning a side-menu row's sub-item list to height 1, relaying it out and
 * hiding it. Kind 0 casts the binding to the top-level row type and any other kind casts it to the
 * sub-menu row type, so a mismatched binding throws ClassCastException.
 */
package app.sidemenu.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.viewbinding.ViewBinding
import databinding.ItemSideMenuBinding
import databinding.ItemSideSubMenuBinding

class HeightAnimatorEndListener(
    private val binding: ViewBinding,
    private val kind: Int
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animator: Animator) {
        super.onAnimationEnd(animator)
        when (kind) {
            0 -> {
                val subrv = (binding as ItemSideMenuBinding).subItems
                // Height 1 matches the SMALL_SIZE that the expand animation later starts from.
                subrv.layoutParams.height = 1
                subrv.requestLayout()
                subrv.visibility = View.GONE
            }
            else -> {
                val subrv = (binding as ItemSideSubMenuBinding).subItems
                subrv.layoutParams.height = 1
                subrv.requestLayout()
                subrv.visibility = View.GONE
            }
        }
    }
}
