/*
 * Applies each frame's animated value as the height of a side-menu row's sub-item list and
 * requests layout, driving both expand and collapse. Kind 0 selects the top-level row binding and
 * any other kind selects the sub-menu row binding.
 */
package app.sidemenu.ui

import android.animation.ValueAnimator
import androidx.viewbinding.ViewBinding
import databinding.ItemSideMenuBinding
import databinding.ItemSideSubMenuBinding

class HeightAnimatorUpdateListener(
    private val binding: ViewBinding,
    private val kind: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val listView = when (kind) {
            0 -> (binding as ItemSideMenuBinding).subItems
            else -> (binding as ItemSideSubMenuBinding).subItems
        }
        val layoutParams = listView.layoutParams
        // The animator must be built with ofInt, because any other value type fails this cast.
        layoutParams.height = valueAnimator.animatedValue as Int
        listView.requestLayout()
    }
}
