// Stand-in for the shrunk member name under which the app's merged animator listener reaches the served
// HideBottomViewOnScrollBehavior: i = its running animator (private there, so reached by reflection).
package com.google.android.material.behavior

import android.view.ViewPropertyAnimator

private val currentAnimator = HideBottomViewOnScrollBehavior::class.java.getDeclaredField("currentAnimator").apply { isAccessible = true }

var HideBottomViewOnScrollBehavior<*>.i: ViewPropertyAnimator?
    get() = currentAnimator.get(this) as ViewPropertyAnimator?
    set(value) = currentAnimator.set(this, value)
