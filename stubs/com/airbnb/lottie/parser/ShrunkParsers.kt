// Stands in for lottie's keyframes parser (o_2.a = KeyframesParser.parse) and its value parsers (e.c float,
// e.d integer, e.f point) under the shrunk names the code gives them; lottie's own parsers do the work.
package com.airbnb.lottie.parser

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.parser.moshi.JsonReader
import com.airbnb.lottie.value.Keyframe

object o_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> a(reader: JsonReader, composition: LottieComposition, scale: Float, parser: Any, multiDimensional: Boolean): List<Keyframe<T>> =
        KeyframesParser.parse(reader, composition, scale, parser as ValueParser<T>, multiDimensional)
}

object e {
    @JvmField
    val c: FloatParser = FloatParser.INSTANCE

    @JvmField
    val d: IntegerParser = IntegerParser.INSTANCE

    @JvmField
    val f: PointFParser = PointFParser.INSTANCE
}
