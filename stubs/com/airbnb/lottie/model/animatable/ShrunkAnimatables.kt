// Stands in for lottie's animatable values under the shrunk names the code gives them: b_2 the float value (kind 7),
// a_2 the integer (kind 2) and point (kind 3) values; lottie's own classes hold the keyframes.
package com.airbnb.lottie.model.animatable

import android.graphics.PointF
import com.airbnb.lottie.value.Keyframe

typealias b_2 = AnimatableFloatValue
typealias a_2 = AnimatableValue<*, *>

@Suppress("UNCHECKED_CAST")
fun b_2(keyframes: List<Keyframe<Float>>, kind: Int): b_2 = AnimatableFloatValue(keyframes)

@Suppress("UNCHECKED_CAST")
fun a_2(kind: Int, keyframes: List<Keyframe<Any?>>): a_2 = when (kind) {
    2 -> AnimatableIntegerValue(keyframes as List<Keyframe<Int>>)
    3 -> AnimatablePointValue(keyframes as List<Keyframe<PointF>>)
    else -> throw IllegalArgumentException("no animatable value of kind $kind")
}
