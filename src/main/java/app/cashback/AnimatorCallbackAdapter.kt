/*
 * Routes Animator callbacks to one of many unrelated targets, chosen by the integer kind given at
 * construction. Each callback switches on kind, casts target to the type that branch expects and
 * updates that object's state, so a kind must be paired with a target of the matching type or the
 * cast throws. Kinds with no branch in a given callback fall through to the
 * AnimatorListenerAdapter default, which does nothing. The cashback list uses kind 1 for its popup
 * fade-in. Kind 0 expects as target an adapter shaped like a kind-1 one, whose own target is the
 * list fragment.
 */
package app.cashback

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.ActionBarOverlayLayout
import androidx.appcompat.widget.g0
import androidx.appcompat.widget.q
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.media3.exoplayer.audio.I_2
import androidx.transition.q_2
import animation.ListenableAnimation
import app.sidemenu.ui.SideMenuViewHolder
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.behavior.i
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.K
import com.google.android.material.bottomsheet.U
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.sidesheet.p
import com.google.android.material.sidesheet.x
import com.google.android.material.transformation.ExpandableTransformationBehavior
import com.google.android.material.transformation.b
import indicator.AnimationEventListener
import indicator.CyclingAnimatorDelegate
import textfield.AutoCompleteDelegate
import java.lang.ref.Reference

/**
 * kind is read on every callback and never changes, so one instance serves one kind for its whole
 * life; target holds the object that kind updates.
 */
public class AnimatorCallbackAdapter(val target: Any, val kind: Int) :
    AnimatorListenerAdapter() {

    /** The animated view, which kind 4 passes to the listener. */
    var view: View? = null

    /**
     * Kind 4 forwards start, end and cancel to the listener, with the animated view.
     */
    constructor(listener: ViewPropertyAnimatorListener, childOffset: View?) : this(
        listener,
        4
    ) {
        // Kind-4 branches dereference view with !!, so building a kind-4 adapter through the
        // primary constructor leaves view null and the first callback throws; this constructor is
        // the way to get a usable one.
        view = childOffset
    }

    override fun onAnimationCancel(animation: Animator) {
        when (kind) {
            // Kind 3 does the same reset on cancel as on end, so g0 and q are cleared whichever
            // way the animation stops.
            3 -> {
                val overlay = target as ActionBarOverlayLayout
                overlay.g0 = null
                overlay.q = false
            }

            4 -> {
                val listener = target as ViewPropertyAnimatorListener
                listener.onAnimationCancel(view!!)
            }

            else -> super.onAnimationCancel(animation)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> {
                super.onAnimationEnd(animation)
                // Kind 0 reaches the fragment through two casts: target must be an
                // AnimatorCallbackAdapter whose own target is a CashbackListFragment. Hiding the
                // popup and setting popupShown to false stops showResponse from showing the popup
                // again on later page-1 responses.
                val popupAnimator = target as AnimatorCallbackAdapter
                ((popupAnimator.target as CashbackListFragment).views.popup as ConstraintLayout).visibility = View.GONE
                (popupAnimator.target as CashbackListFragment).popupShown = false
            }

            1 -> {
                super.onAnimationEnd(animation)
                // Runs when the popup fade-in started by showResponse finishes, so the click
                // listener is attached only after the fade-in; the dispatcher gets this adapter,
                // whose target is the fragment.
                val popup = target as CashbackListFragment
                (popup.views.popup as ConstraintLayout).setOnClickListener(ClickDispatcher(this, 1))
            }

            2 -> {
                val behavior = target as HideBottomViewOnScrollBehavior<*>
                behavior.i = null
            }

            3 -> {
                val overlay = target as ActionBarOverlayLayout
                overlay.g0 = null
                overlay.q = false
            }

            4 -> {
                val listener = target as ViewPropertyAnimatorListener
                listener.onAnimationEnd(view!!)
            }

            5 -> {
                val transition = target as q_2
                transition.m()
                // Removing itself right after m() makes this listener fire once per registration,
                // even if the animator is started again.
                animation!!.removeListener(this)
            }

            6 -> {
                val source = target as ListenableAnimation
                // Copies the listener list before iterating, so a listener that adds or removes
                // listeners inside its callback does not change the loop; every element must be an
                // AnimationEventListener.
                val listeners = ArrayList<Any?>(source.listeners)
                val size = listeners.size
                for (i in 0 until size) {
                    (listeners[i] as AnimationEventListener).onAnimationEnded(source)
                }
            }

            7 -> {
                val behavior = target as BottomSheetBehavior<*>
                // After K(5), the view held by U is asked to lay out again, but only when the
                // reference is set and not yet cleared; a cleared reference returns null from
                // get() and is skipped.
                behavior.K(5)
                val reference: Reference<*>? = behavior.U
                if (reference != null && reference.get() != null) {
                    (behavior.U!!.get() as View).requestLayout()
                }
            }

            8 -> {
                val holder = target as I_2
                // Identity check: holder.c is cleared only if it still holds this very animator,
                // so a newer animator stored in c after this one began is left in place.
                if ((holder.c as ValueAnimator?) === animation) {
                    holder.c = null
                }
            }

            9 -> {
                val view = target as com.google.android.material.motion.e
                // Sets translationY of b back to 0 and also passes 0 to b().
                view.b.setTranslationY(0.0f)
                view.b(0.0f)
            }

            10 -> {
                val behavior = target as SideSheetBehavior<*>
                // Same pattern as kind 7, using x(5) and the reference p.
                behavior.x(5)
                val reference: Reference<*>? = behavior.p
                if (reference != null && reference.get() != null) {
                    (behavior.p!!.get() as View).requestLayout()
                }
            }

            12 -> {
                super.onAnimationEnd(animation)
                val sideMenuViewHolder = target as SideMenuViewHolder
                // Pairs with the kind-12 start branch: the sub-items begin at a height of 1 and
                // end as WRAP_CONTENT, so later content changes resize them instead of keeping a
                // fixed height.
                sideMenuViewHolder.binding.subItems.layoutParams.height =
                    ViewGroup.LayoutParams.WRAP_CONTENT
                sideMenuViewHolder.binding.subItems.requestLayout()
            }

            13 -> {
                val view = target as View
                // INVISIBLE hides the view but keeps its space; alpha goes back to 1 so a later
                // visibility change shows it opaque.
                view.visibility = View.INVISIBLE
                view.alpha = 1.0f
            }

            14 -> {
                val delegate = target as AutoCompleteDelegate
                // Chains animations: prepareAnimation runs before delegate.animator starts, so the
                // next animation begins from the state it sets up.
                delegate.prepareAnimation()
                delegate.animator.start()
            }

            15 -> {
                val expandableBehavior = target as ExpandableTransformationBehavior
                expandableBehavior.b = null
            }

            else -> super.onAnimationEnd(animation)
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
        when (kind) {
            11 -> {
                super.onAnimationRepeat(animation)
                val delegate = target as CyclingAnimatorDelegate
                // Advances one step per repeat and wraps around; with 3 values the index runs 0,
                // 1, 2, 0. spec.values must be non-empty, since % 0 throws ArithmeticException.
                // cycleAdvanced is set true on each repeat.
                delegate.cycleIndex = (delegate.cycleIndex + 1) % delegate.spec.values.size
                delegate.cycleAdvanced = true
            }

            else -> super.onAnimationRepeat(animation)
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            4 -> {
                val listener = target as ViewPropertyAnimatorListener
                listener.onAnimationStart(view!!)
            }

            6 -> {
                val source = target as ListenableAnimation
                val listeners = ArrayList<Any?>(source.listeners)
                val size = listeners.size
                for (i in 0 until size) {
                    (listeners[i] as AnimationEventListener).onAnimationStarted(source)
                }
            }

            12 -> {
                super.onAnimationStart(animation)
                val sideMenuViewHolder = target as SideMenuViewHolder
                // Sets a height of 1 before making the sub-items visible and requests a layout so
                // the height applies; the kind-12 end branch replaces it with WRAP_CONTENT.
                sideMenuViewHolder.binding.subItems.layoutParams.height = 1
                sideMenuViewHolder.binding.subItems.requestLayout()
                sideMenuViewHolder.binding.subItems.visibility = View.VISIBLE
            }

            else -> super.onAnimationStart(animation)
        }
    }
}
