/*
 * Runs one deferred UI step on a captured object: the integer kind decides which type target is
 * cast to and which call is made on it. Each kind from 0 to 7 expects exactly one target type, so
 * a mismatched pair throws ClassCastException when the runnable runs. Any other kind is handled as
 * a TextInputLayout. No state is kept beyond the two constructor values.
 */
package app.sidemenu.callbacks

import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation

import androidx.core.widget.NestedScrollView
import androidx.media3.exoplayer.audio.I_2

import app.callbacks.NoopAnimationListener

import br.talvoria.flamengo.LojaTimeActivity
import br.talvoria.flamengo.OptInActivity
import br.talvoria.flamengo.PlayerActivity
import br.talvoria.flamengo.StartMenuActivity
import br.talvoria.flamengo.VideoActivity

import com.google.android.material.textfield.TextInputLayout

import features.side_menu.ui.fragments.SideMenuCompatFragment

import textfield.AutoCompleteDelegate
import textfield.ExposedDropdownDelegate

// Posted UI action; [kind] selects what is done with [target].
class DispatchRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            3 -> (target as PlayerActivity).tickProgress()
            4 -> (target as StartMenuActivity).setUserApns(1, I_2.e)
            5 -> (target as VideoActivity).loadPageIfConnected()
            0 -> {
                val it = target as SideMenuCompatFragment
                // Restores the scroll offsets held in the fragment's scrollX and scrollY; the cast
                // assumes the binding's scrollView is a NestedScrollView.
                val binding = it.binding
                (binding.scrollView as NestedScrollView).scrollTo(it.scrollX, it.scrollY)
            }
            6 -> (target as ExposedDropdownDelegate).animateIcon(true)
            7 -> {
                val delegate = target as AutoCompleteDelegate
                // The popup state is read once, so the icon and the stored popupWasShowing flag
                // always agree for this run.
                val popupShowing = delegate.autoCompleteTextView.isPopupShowing
                delegate.setIconChecked(popupShowing)
                delegate.popupWasShowing = popupShowing
            }
            2 -> {
                (target as OptInActivity).rootLayout.setVisibility(View.GONE)
            }
            1 -> {
                val views = (target as LojaTimeActivity).views
                // The fade applies only while the empty view is visible; in any other state this
                // kind does nothing.
                if (views.emptyView.getVisibility() == View.VISIBLE) {
                    val alphaAnimation = AlphaAnimation(1.0f, 0.0f)
                    alphaAnimation.setInterpolator(AccelerateInterpolator())
                    // With a 1000 ms start offset and a 1000 ms duration, the view holds full
                    // opacity for one second and then fades to zero over the next, about two
                    // seconds in all.
                    alphaAnimation.setStartOffset(1000L)
                    alphaAnimation.setDuration(1000L)
                    alphaAnimation.setAnimationListener(NoopAnimationListener())
                    views.emptyView.setAnimation(alphaAnimation)
                    // Visibility becomes GONE here in the same call, not when the animation ends.
                    views.emptyView.setVisibility(View.GONE)
                    return
                }
            }
            else -> {
                (target as TextInputLayout).editText?.requestLayout()
            }
        }
    }
}
