// Stand-in for the shrunk member names under which the app's merged animator listener reaches the served
// ActionBarOverlayLayout: g0 = its running top animator, q = whether a fling is animating.
package androidx.appcompat.widget

import android.view.ViewPropertyAnimator

var ActionBarOverlayLayout.g0: ViewPropertyAnimator?
    get() = mCurrentActionBarTopAnimator
    set(value) {
        mCurrentActionBarTopAnimator = value
    }

var ActionBarOverlayLayout.q: Boolean
    get() = mAnimatingForFling
    set(value) {
        mAnimatingForFling = value
    }
