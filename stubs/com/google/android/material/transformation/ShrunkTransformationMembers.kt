// Stand-in for the shrunk member name under which the app's merged animator listener reaches the served
// ExpandableTransformationBehavior: b = its running animation (private there, so reached by reflection).
package com.google.android.material.transformation

import android.animation.AnimatorSet

private val currentAnimation = ExpandableTransformationBehavior::class.java.getDeclaredField("currentAnimation").apply { isAccessible = true }

@Suppress("DEPRECATION")
var ExpandableTransformationBehavior.b: AnimatorSet?
    get() = currentAnimation.get(this) as AnimatorSet?
    set(value) = currentAnimation.set(this, value)
