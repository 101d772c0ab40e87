/*
 * Static helpers reached through the companion object of UiUtils, covering ARGB colour maths,
 * dimension lookup scaled by screen size, byte-stream reading, Firebase event logging, key
 * building, two Compose composables, and lookups over Kotlin reflection metadata. The abstract
 * part maps a global item index to a key using interval content that subclasses supply. sdp and
 * ssp look up app dimen resources through MyApplication.appContext, walk neighbouring names with
 * closestValue, and store results in DimenCache. buildKey and buildKeyWithPath join a KeyRegistry
 * prefix, an id part, the token from getTokenSuffix and the app-name suffix, then register the
 * key. toByteArray reads into growing chunks and hands the queue to combineBuffers, which joins
 * them.
 */
package com.twitter.sdk.android.tweetcomposer

import B.Q_2
import app.ui.DispatchLambda as x_2
import K.C_2
import L0.m_2
import L0.t_2
import L0.w_2
import O.S_2
import O.k
import O1.B_2
import S0.l
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent
import androidx.compose.material3.b0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.j_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.l0_2
import androidx.compose.ui.unit.Density
import androidx.media3.common.util.u_2
import autosize.AutoSizeSpec
import br.talvoria.flamengo.MainActivity
import br.talvoria.flamengo.MyApplication
import com.google.firebase.analytics.FirebaseAnalytics
import dimens.DimenCache
import i0.J_2
import java.io.DataInputStream
import java.io.IOException
import java.io.InputStream
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Locale
import java.util.Objects
import keys.KeyRegistry
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmMemberSignature
import kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue

/**
 * Subclasses supply the intervals, the per-item binding and the sizing; the base class only turns
 * a global index into a key through those intervals.
 */
abstract class UiUtils {
    abstract fun getIntervals(): Q_2
    abstract fun bindItem(item: Any?, value: Float)
    abstract fun getItemSize(item: Any?): Float
    /**
     * The interval holding index is found by getIntervals().n, and its start offset turns the
     * global index into an index inside that interval.
     */
    open fun getItemKey(index: Int): Any {
        val interval = getIntervals().n(index)
        // For example, if the interval starts at 10 and index is 13, the interval's key lambda
        // receives 3.
        val localIndex = index - interval.a
        val key = (interval.c as LazyLayoutIntervalContent.Interval).key
        // Both a missing key lambda and a lambda that returns null lead to the fallback key built
        // from the global index.
        if (key != null) {
            val itemKey = key.invoke(localIndex)
            if (itemKey != null) {
                return itemKey
            }
        }
        return B.f_2(index)
    }
    companion object {
        /**
         * Shared cache for getTokenSuffix. While it is null or empty, every call to getTokenSuffix
         * reads preferences again, so assigning null here forces a fresh read.
         */
        @JvmField
        var token: String? = null

        // Whether the relative luminance (CIE XYZ Y) of the color is above 50%.
        @JvmStatic
        fun isLightColor(color: Int): Boolean {
            // A colour of 0 returns false at once and never touches the scratch array.
            if (color != 0) {
                val tempArray = androidx.core.graphics.a_2.a
                // The scratch array is reused between calls and created only when the holder
                // returns none. Its contents are overwritten on every call, so callers must not
                // expect values to survive.
                var outXyz = tempArray.get() as DoubleArray?
                if (outXyz == null) {
                    outXyz = DoubleArray(3)
                    tempArray.set(outXyz)
                }
                // The alpha channel is never read, so a translucent colour is judged only by its
                // RGB channels.
                val red = Color.red(color)
                val green = Color.green(color)
                val blue = Color.blue(color)
                if (outXyz.size != 3) {
                    throw IllegalArgumentException("outXyz must have a length of 3.")
                }
                val redRatio = red / 255.0
                // Each channel is linearised with the sRGB transfer curve: values below 0.04045
                // are scaled linearly, and the rest go through the 2.4 power curve. For example,
                // channel 128 gives 0.502, and ((0.502 + 0.055) / 1.055)^2.4 ≈ 0.216.
                val redLinear = if (redRatio < 0.04045) {
                    redRatio / 12.92
                } else {
                    Math.pow((redRatio + 0.055) / 1.055, 2.4)
                }
                val greenRatio = green / 255.0
                val greenLinear = if (greenRatio < 0.04045) {
                    greenRatio / 12.92
                } else {
                    Math.pow((greenRatio + 0.055) / 1.055, 2.4)
                }
                val blueRatio = blue / 255.0
                val blueLinear = if (blueRatio < 0.04045) {
                    blueRatio / 12.92
                } else {
                    Math.pow((blueRatio + 0.055) / 1.055, 2.4)
                }
                // All three XYZ rows are written to the array, but only the Y row decides the
                // result.
                outXyz[0] = (0.1805 * blueLinear + (0.3576 * greenLinear + 0.4124 * redLinear)) * 100.0
                outXyz[1] = (0.0722 * blueLinear + (0.7152 * greenLinear + 0.2126 * redLinear)) * 100.0
                outXyz[2] = (blueLinear * 0.9505 + (greenLinear * 0.1192 + redLinear * 0.0193)) * 100.0
                // White gives Y = (0.2126 + 0.7152 + 0.0722) × 100 = 100, and 1.0 > 0.5, so it
                // counts as light. Mid grey 128 gives Y ≈ 21.6, so it does not. A Y of exactly 50
                // is not light, because the test is strict.
                if (outXyz[1] / 100.0 > 0.5) {
                    return true
                }
            }
            return false
        }

        /**
         * The background's alpha is scaled by alpha and rounded. The scaled background and the
         * foreground are then passed to a_2.b in that order.
         */
        @JvmStatic
        fun blendColor(foreground: Int, alpha: Float, background: Int): Int {
            // For example, background alpha 200 with alpha 0.5 gives Math.round(100.0) = 100 as
            // the new alpha.
            val scaledBackground = androidx.core.graphics.a_2.d(background, Math.round(Color.alpha(background) * alpha))
            return androidx.core.graphics.a_2.b(scaledBackground, foreground)
        }

        /**
         * Fraction 0 gives start and fraction 1 gives stop; values outside 0..1 extrapolate rather
         * than clamp. For example, lerp(10, 20, 0.25) = 12.5.
         */
        @JvmStatic
        fun lerp(start: Float, stop: Float, fraction: Float): Float {
            return start * (1 - fraction) + stop * fraction
        }

        @JvmStatic
        fun createSaver(save: Function2<Any?, Any?, Any?>, restore: Function1<Any?, Any?>): com.airbnb.lottie.network.d_2 {
            val saveLambda = C_2(save, 1)
            Y.h_2.a
            return com.airbnb.lottie.network.d_2(saveLambda, restore)
        }

        // Keys whose value is present and has neither flag set, filtered by the predicate.
        @JvmStatic
        fun filterActiveKeys(map: Map<*, *>, predicate: Function1<String, Boolean>): ArrayList<Any?> {
            // A LinkedHashMap keeps the source map's iteration order, so the result list follows
            // that order.
            val activeEntries = LinkedHashMap<Any?, Any?>()
            for (entry in map.entries) {
                // Null values are dropped. A value of any type other than O1.e makes the cast
                // throw ClassCastException.
                val value = entry.value as O1.e?
                if (value != null && !value.b && !value.c) {
                    activeEntries[entry.key] = entry.value
                }
            }
            val result = ArrayList<Any?>()
            for (key in activeEntries.keys) {
                // Keys are cast to String before the predicate runs, so a kept entry with a
                // non-String key throws here.
                if (predicate.invoke(key as String)) {
                    result.add(key)
                }
            }
            return result
        }

        /**
         * Returns first only when it is strictly closer to target. Ties and NaN distances give
         * second. For example, with first 1, second 3 and target 2, both are 1 away, so 3 is
         * returned.
         */
        @JvmStatic
        fun closestValue(
            first: Float,
            second: Float,
            target: Float
        ): Float {
            return if (!(Math.abs(first - target) < Math.abs(second - target))) second else first
        }

        /**
         * The result is null for a special name, for a name equal to the prefix or not starting
         * with it, when a lower-case letter follows the prefix, and when the rewritten suffix is
         * not a valid identifier.
         */
        @JvmStatic
        fun stripPackagePrefix(
            name: kotlin.reflect.jvm.internal.impl.name.Name,
            prefix: String,
            replacement: String?,
            defaults: Int
        ): kotlin.reflect.jvm.internal.impl.name.Name? {
            // Bit 4 of defaults turns on case adjustment, and bit 8 discards any replacement, so
            // the replacement branch below is skipped.
            val adjustCase = (defaults and 4) != 0
            var replacementPrefix = replacement
            if ((defaults and 8) != 0) {
                replacementPrefix = null
            }
            if (!name.isSpecial) {
                val identifier = name.identifier
                // The startsWith call is case-sensitive, and the length check rules out the case
                // where nothing follows the prefix.
                if (identifier.startsWith(prefix, false) && identifier.length != prefix.length) {
                    val next = identifier[prefix.length]
                    // the prefix must not be followed by a lower case letter
                    if ('a' > next || next >= '{') {
                        // With a replacement, the case of the suffix is left alone, and adjustCase
                        // is ignored. For example, "getName" with prefix "get" and replacement
                        // "with" becomes "withName".
                        if (replacementPrefix != null) {
                            return kotlin.reflect.jvm.internal.impl.name.Name.identifier(replacementPrefix + identifier.removePrefix(prefix))
                        }
                        // Without a replacement and without case adjustment, the original Name
                        // object itself is returned.
                        if (!adjustCase) {
                            return name
                        }
                        var suffix = identifier.removePrefix(prefix)
                        // A suffix with two leading capitals has its upper-case run lowered except
                        // the last capital. A suffix with one leading capital only lowers the
                        // first letter. For example, "getValue" becomes "value" and "getX" becomes
                        // "x".
                        if (suffix.length != 0 && suffix[0] in 'A'..'Z') {
                            if (suffix.length != 1 && suffix[1] in 'A'..'Z') {
                                // find the first character that is not upper case
                                val indices = IntRange(0, suffix.length - 1).iterator()
                                var firstNotUpper: Any? = null
                                do {
                                    if (!indices.hasNext()) {
                                        firstNotUpper = null
                                        break
                                    }
                                    firstNotUpper = indices.next()
                                } while (suffix[(firstNotUpper as Number).toInt()] in 'A'..'Z')
                                // A null index means every character was upper case, so the whole
                                // suffix is lowered. For example, "getURL" becomes "url".
                                val index = firstNotUpper as Int?
                                if (index != null) {
                                    // The split sits one before the first non-capital, so the
                                    // capital that starts the next word stays. For example, in
                                    // "URLValue" the first non-capital is at 4, so the split is at
                                    // 3, giving "url" + "Value".
                                    val split = index - 1
                                    val head = suffix.substring(0, split)
                                    val lowerHead = head.lowercase()
                                    val tail = suffix.substring(split)
                                    suffix = lowerHead + tail
                                } else {
                                    suffix = suffix.lowercase()
                                }
                            } else if (suffix.length != 0) {
                                val first = suffix[0]
                                if ('A' <= first && first < '[') {
                                    val lowerFirst = Character.toLowerCase(first)
                                    val rest = suffix.substring(1)
                                    suffix = lowerFirst.toString() + rest
                                }
                            }
                        }
                        // The rewritten suffix is returned only if it is a valid identifier; otherwise
                        // the result is null.
                        if (kotlin.reflect.jvm.internal.impl.name.Name.isValidIdentifier(suffix)) {
                            return kotlin.reflect.jvm.internal.impl.name.Name.identifier(suffix)
                        }
                    }
                }
            }
            // Every path that does not return a rewritten or original name ends here with null.
            return null
        }

        // Reads a count followed by that many ints.
        @JvmStatic
        fun readBinaryVersion(stream: InputStream): kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsBinaryVersion {
            // DataInputStream reads big-endian ints. The first int is the count, and that many
            // ints follow.
            val input = DataInputStream(stream)
            // A count of zero or less makes the range empty, so the version gets no numbers. A
            // stream that ends early makes readInt throw EOFException.
            val range: IntProgression = IntRange(1, input.readInt())
            val values = ArrayList<Int>(10)
            val iterator = range.iterator()
            while (iterator.hasNext()) {
                iterator.nextInt()
                values.add(input.readInt())
            }
            val numbers = values.toIntArray()
            val copy = Arrays.copyOf(numbers, numbers.size)
            return kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsBinaryVersion(*copy)
        }

        /**
         * Reads the whole input into memory in chunks, up to 2147483639 bytes (Int.MAX_VALUE − 8).
         * It throws OutOfMemoryError if more data follows that limit.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun toByteArray(input: M2.d_2): ByteArray {
            val buffers = ArrayDeque<ByteArray>(20)
            // Integer.highestOneBit(0) is 0, so the first chunk size is min(8192, max(128, 0)) =
            // 128 bytes.
            var bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2))
            var total = 0
            // total counts the bytes actually read, and every chunk is queued before it is filled.
            // The last chunk may therefore be only partly used, and combineBuffers trims it.
            while (total < 2147483639) {
                val chunkSize = Math.min(bufferSize, 2147483639 - total)
                val buffer = ByteArray(chunkSize)
                buffers.add(buffer)
                var offset = 0
                while (offset < chunkSize) {
                    val read = input.read(buffer, offset, chunkSize - offset)
                    // The code treats -1 as end of input. For example, a 300-byte input fills the
                    // 128-byte chunk, then puts 172 bytes into a 512-byte chunk, and returns
                    // combineBuffers(buffers, 300).
                    if (read == -1) {
                        return combineBuffers(buffers, total)
                    }
                    offset += read
                    total += read
                }
                // Chunks grow fourfold while below 4096 and twofold after that: 128, 512, 2048,
                // 8192, 16384, and so on. The Long product keeps the step past Int.MAX_VALUE from
                // wrapping before it is clamped.
                val grownSize = bufferSize.toLong() * (if (bufferSize < 4096) 4 else 2)
                if (grownSize > 2147483647L) {
                    bufferSize = Int.MAX_VALUE
                } else {
                    if (grownSize < -2147483648L) {
                        bufferSize = Int.MIN_VALUE
                        continue
                    }
                    bufferSize = grownSize.toInt()
                }
            }
            // Once the limit is filled, one more byte is read as a probe. Any data there means the
            // input cannot fit in one array.
            if (input.read() != -1) {
                throw OutOfMemoryError("input is too large to fit in a byte array")
            }
            return combineBuffers(buffers, 2147483639)
        }

        /**
         * Color.parseColor throws IllegalArgumentException for a string it cannot parse, before
         * J_2.c is reached.
         */
        @JvmStatic
        fun parseColor(colorString: String): Long {
            return J_2.c(Color.parseColor(colorString))
        }

        /**
         * Produces a CSS-style rgba string. The channels are plain integers, and alpha is scaled
         * to 0..1 with three decimals.
         */
        @JvmStatic
        fun toRgbaString(p0: Int): String {
            // 1. Extract color components
            val red = android.graphics.Color.red(p0)
            val green = android.graphics.Color.green(p0)
            val blue = android.graphics.Color.blue(p0)
            // Locale.US keeps the decimal point a dot whatever the device locale. For example,
            // 0x80FF0000 gives "rgba(255,0,0,0.502)", since 128 / 255 ≈ 0.502.
            val alpha = android.graphics.Color.alpha(p0) / 255.0
            u_2.a

            // 2. Format the string
            val rgbaString = String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", red, green, blue, alpha)

            return rgbaString
        }

        // Resolves the closest "_<n>sdp" dimension to the given value, caching the result.
        @JvmStatic
        fun sdp(value: Int): Float {
            // The cache is checked before any range test, so a value stored earlier is returned
            // without touching resources.
            val cached = DimenCache.sdpCache.get("_" + value + "sdp") as S0.d_2?
            if (cached != null) {
                return cached.a
            }
            val name: String
            // Values from 1 to 600 use the positive name, and values from -60 to -1 use the
            // "_minus" name built from -value.
            if (1 <= value && value < 601) {
                name = androidx.privacysandbox.ads.adservices.java.internal.a_2.g(value, "_", "sdp")
            } else {
                // Any value below -60, zero, or above 600 is returned as its own float, for
                // example 0 → 0f or 700 → 700f, and nothing is cached.
                if (-60 > value || value >= 0) {
                    return value.toFloat()
                }
                name = androidx.privacysandbox.ads.adservices.java.internal.a_2.g(value * -1, "_minus", "sdp")
            }
            // MyApplication.appContext must already be set, and the named dimen has to exist.
            // getIdentifier returns 0 for an unknown name, and getDimension(0) throws
            // Resources.NotFoundException.
            val resources = MyApplication.appContext!!.resources
            val identifier = resources.getIdentifier(name, "dimen", MyApplication.appContext!!.packageName)
            var dimension = MyApplication.appContext!!.resources.getDimension(identifier)
            val target = value.toFloat()
            // When the resolved pixels exceed value, smaller names are tried. Suppose _<n>sdp
            // resolves to 2n px. Then sdp(10) reads 20, moves through 18, 16, 14, 12 to 10, and
            // returns 10 when _4sdp (8) is farther from the target.
            if (dimension > target) {
                var current = value - 1
                // For value 1, current is 0 and last is 1, so the loop is skipped and 1f is
                // returned uncached. For a negative value whose dimension exceeds it, the range is
                // likewise empty and value itself is returned.
                val last = IntProgression.fromClosedRange(current, 1, -1).last
                if (last <= current) {
                    while (true) {
                        val currentResources = MyApplication.appContext!!.resources
                        val currentName = androidx.privacysandbox.ads.adservices.java.internal.a_2.g(current, "_", "sdp")
                        val currentIdentifier = currentResources.getIdentifier(currentName, "dimen", MyApplication.appContext!!.packageName)
                        val currentDimension = MyApplication.appContext!!.resources.getDimension(currentIdentifier)
                        // The walk stops at the first held candidate that is strictly closer than
                        // the next smaller one, or equal to it. That candidate is cached under
                        // value and returned.
                        if (closestValue(dimension, currentDimension, target) == dimension) {
                            DimenCache.sdpCache.put(androidx.privacysandbox.ads.adservices.java.internal.a_2.g(value, "_", "sdp"),
                                S0.d_2(dimension))
                            return dimension
                        }
                        // Reaching _1sdp without stopping returns and caches the pixels of _1sdp.
                        if (current == last) {
                            DimenCache.sdpCache.put(androidx.privacysandbox.ads.adservices.java.internal.a_2.g(value, "_", "sdp"),
                                S0.d_2(currentDimension))
                            return currentDimension
                        }
                        if (current == last) {
                            return target
                        }
                        current--
                        dimension = currentDimension
                    }
                }
            } else {
                // A negative value resolves only to its own "_minus<n>sdp" dimension; the walk
                // below covers the positive names alone.
                if (value < 0) {
                    return dimension
                }
                // The ascending walk tries _<value+1>sdp up to _600sdp. For value 600 the range is
                // empty, so 600f is returned without caching.
                var current = value + 1
                val last = IntRange(current, 600).last
                if (current <= last) {
                    while (true) {
                        val currentResources = MyApplication.appContext!!.resources
                        val currentName = androidx.privacysandbox.ads.adservices.java.internal.a_2.g(current, "_", "sdp")
                        val currentIdentifier = currentResources.getIdentifier(currentName, "dimen", MyApplication.appContext!!.packageName)
                        // Names with no resource, or with zero or negative pixels, are skipped
                        // without replacing the held candidate. If the last name is skipped, the
                        // walk ends by returning value as a float.
                        if (currentIdentifier > 0) {
                            val currentDimension = MyApplication.appContext!!.resources.getDimension(currentIdentifier)
                            if (currentDimension > 0.0f) {
                                if (closestValue(dimension, currentDimension, target) == dimension) {
                                    DimenCache.sdpCache.put(androidx.privacysandbox.ads.adservices.java.internal.a_2.g(value, "_", "sdp"),
                                        S0.d_2(dimension))
                                    return dimension
                                }
                                if (current == last) {
                                    DimenCache.sdpCache.put(androidx.privacysandbox.ads.adservices.java.internal.a_2.g(value, "_", "sdp"),
                                        S0.d_2(currentDimension))
                                    return currentDimension
                                }
                                dimension = currentDimension
                            }
                        }
                        if (current == last) {
                            return target
                        }
                        current++
                    }
                }
            }
            return target
        }

        // Resolves the closest "_<n>ssp" dimension to the given value as a sp text unit, caching the result.
        @JvmStatic
        fun ssp(value: Int): Long {
            // ssp follows the same stop rule as sdp, but it covers only 1 to 100 and has no
            // negative names. Results are stored and returned as the Long produced by x4.p_2.A.
            val cached = DimenCache.sspCache.get("_" + value + "ssp") as l?
            if (cached != null) {
                return cached.a
            }
            // Values outside 1..100 skip the resources entirely and go through x4.p_2.v, and
            // nothing is cached.
            if (1 <= value && value < 101) {
                val name = androidx.privacysandbox.ads.adservices.java.internal.a_2.g(value, "_", "ssp")
                val resources = MyApplication.appContext!!.resources
                val identifier = resources.getIdentifier(name, "dimen", MyApplication.appContext!!.packageName)
                // Unlike the ascending sdp walk, these lookups do not check the identifier, so
                // each _<n>ssp name that is reached must exist.
                val size = x4.p_2.A(4294967296L, MyApplication.appContext!!.resources.getDimension(identifier))
                val sizeValue = l.c(size)
                val target = value.toFloat()
                // For value 1 the descending range is empty, and for value 100 the ascending range
                // is empty. Both fall through to the uncached return built from target.
                if (sizeValue > target) {
                    var closest = l.c(size)
                    var current = value - 1
                    val last = IntProgression.fromClosedRange(current, 1, -1).last
                    if (last <= current) {
                        while (true) {
                            val currentResources = MyApplication.appContext!!.resources
                            val currentName = androidx.privacysandbox.ads.adservices.java.internal.a_2.g(current, "_", "ssp")
                            val currentIdentifier = currentResources.getIdentifier(currentName, "dimen", MyApplication.appContext!!.packageName)
                            val currentSize = x4.p_2.A(4294967296L, MyApplication.appContext!!.resources.getDimension(currentIdentifier))
                            // closest is the previous candidate, which starts as _<value>ssp. It
                            // wins when it is strictly closer than the current one, or equal to
                            // it.
                            if (closestValue(closest, l.c(currentSize), target) == closest) {
                                val cache = DimenCache.sspCache
                                val key = androidx.privacysandbox.ads.adservices.java.internal.a_2.g(value, "_", "ssp")
                                val packed = x4.p_2.A(4294967296L, closest)
                                cache.put(key, l(packed))
                                return x4.p_2.A(4294967296L, closest)
                            }
                            closest = l.c(currentSize)
                            // closest is updated before this check, so reaching the end of the
                            // range caches and returns the last name's size.
                            if (current == last) {
                                val cache = DimenCache.sspCache
                                val key = androidx.privacysandbox.ads.adservices.java.internal.a_2.g(value, "_", "ssp")
                                val packed = x4.p_2.A(4294967296L, closest)
                                cache.put(key, l(packed))
                                return x4.p_2.A(4294967296L, closest)
                            }
                            if (current == last) {
                                break
                            }
                            current--
                        }
                    }
                } else {
                    var closest = l.c(size)
                    var current = value + 1
                    val last = IntRange(current, 100).last
                    if (current <= last) {
                        while (true) {
                            val currentResources = MyApplication.appContext!!.resources
                            val currentName = androidx.privacysandbox.ads.adservices.java.internal.a_2.g(current, "_", "ssp")
                            val currentIdentifier = currentResources.getIdentifier(currentName, "dimen", MyApplication.appContext!!.packageName)
                            val currentSize = x4.p_2.A(4294967296L, MyApplication.appContext!!.resources.getDimension(currentIdentifier))
                            if (closestValue(closest, l.c(currentSize), target) == closest) {
                                val cache = DimenCache.sspCache
                                val key = androidx.privacysandbox.ads.adservices.java.internal.a_2.g(value, "_", "ssp")
                                val packed = x4.p_2.A(4294967296L, closest)
                                cache.put(key, l(packed))
                                closest.toString()
                                return x4.p_2.A(4294967296L, closest)
                            }
                            closest = l.c(currentSize)
                            if (current == last) {
                                val cache = DimenCache.sspCache
                                val key = androidx.privacysandbox.ads.adservices.java.internal.a_2.g(value, "_", "ssp")
                                val packed = x4.p_2.A(4294967296L, closest)
                                cache.put(key, l(packed))
                                return x4.p_2.A(4294967296L, closest)
                            }
                            if (current == last) {
                                break
                            }
                            current++
                        }
                    }
                }
                // Reached only when the walk range is empty; the value itself is returned, packed
                // by x4.p_2.A, and is not cached.
                return x4.p_2.A(4294967296L, target)
            }
            return x4.p_2.v(value)
        }

        /**
         * A null value is logged as an empty string under the "v" parameter. Each call fetches the
         * FirebaseAnalytics instance for the given context.
         */
        @JvmStatic
        fun logEvent(context: Context, eventName: String?, value: String?) {
            val bundle = Bundle()
            bundle.putString("v", if (!Objects.nonNull(value)) "" else value)
            val measurement = FirebaseAnalytics.getInstance(context)
            measurement.logEvent(eventName, bundle)
        }

        /**
         * Logs under the "screen_view" event name, with the name in the "screen_name" parameter.
         */
        @JvmStatic
        fun logScreenView(context: Context, screenName: String?) {
            val bundle = Bundle()
            bundle.putString("screen_name", screenName)
            val measurement = FirebaseAnalytics.getInstance(context)
            measurement.logEvent("screen_view", bundle)
        }

        /**
         * initialize = false loads the class without running its static initialisers.
         */
        @JvmStatic
        fun loadClassOrNull(loader: ClassLoader, fqName: String): Class<*>? {
            try {
                // Only ClassNotFoundException becomes null; other loading errors such as
                // LinkageError still propagate.
                return Class.forName(fqName, false, loader)
            } catch (_: ClassNotFoundException) {
                return null
            }
        }

        /**
         * MainActivity.prefs must be set before the first call. The result is ":" plus the token,
         * so a missing preference gives just ":".
         */
        @JvmStatic
        fun getTokenSuffix(): String {
            // A stored empty string is treated as unset, so an empty preference is read again on
            // every call.
            if (token == null || token == "") {
                token = MainActivity.prefs.getString("prts:token:11FsERC$*sdaQ!2", "")
            }
            return ":$token"
        }

        /**
         * Composable text whose font size comes from a remembered state seeded with
         * sizeSpec.fontSize. It also keeps a remembered ready flag that feeds the draw modifier
         * and the lambda handed to b0_2.b together with sizeSpec and the size state.
         */
        @JvmStatic
        fun FloatAnimatedText(
            text: String?,
            sizeSpec: AutoSizeSpec,
            modifier: Modifier?,
            color: Long,
            fontStyle: t_2?,
            fontWeight: w_2?,
            fontFamily: m_2?,
            letterSpacing: Long,
            textDecoration: R0.h_2?,
            textAlign: R0.g_2?,
            lineHeight: Long,
            overflow: Int,
            softWrap: Boolean,
            maxLines: Int,
            style: androidx.compose.ui.text.J_2,
            composer: Composer,
            changed: Int,
            changed1: Int,
            defaults: Int
        ) {
            // The key passed to composer.o identifies this composable's group; the matching W()
            // call at the end closes it.
            val restartComposer = composer.o(-2141709087)
            // Bit 4 of defaults selects j_2.a. Otherwise modifier must be non-null, or the !!
            // throws.
            val resolvedModifier: Modifier = if ((defaults and 4) != 0) j_2.a else modifier!!
            var textColor = color
            if ((defaults and 8) != 0) {
                textColor = i0.t_2.Unspecified.value
            }
            val unspecified = l.c
            // Each defaults bit swaps in a fixed value: 8 gives an unspecified colour, 0x100 no
            // decoration, 0x200 no alignment, 0x800 overflow 1, 0x1000 soft wrap on, and 0x2000
            // Int.MAX_VALUE lines.
            val decoration = if ((defaults and 0x100) != 0) null else textDecoration
            val align = if ((defaults and 0x200) != 0) null else textAlign
            var overflowValue = overflow
            if ((defaults and 0x800) != 0) {
                overflowValue = 1
            }
            var softWrapValue = softWrap
            if ((defaults and 0x1000) != 0) {
                softWrapValue = true
            }
            var maxLinesValue = maxLines
            if ((defaults and 0x2000) != 0) {
                maxLinesValue = Int.MAX_VALUE
            }
            // remembered font size, starting at the spec's size
            restartComposer.I(2068286110)
            // The three remembered slots are read in a fixed order: size, ready flag, then draw
            // lambda. A slot is created only when the read returns the k.a marker, so later
            // compositions reuse the same objects. Reordering the slots or making them conditional
            // would mix them up.
            var fontSizeValue = restartComposer.f()
            val empty = k.a
            val policy = S_2.e
            if (fontSizeValue == empty) {
                fontSizeValue = O.d_2.H(l.c(sizeSpec.fontSize), policy)
                restartComposer.C(fontSizeValue)
            }
            val fontSize: State<*> = fontSizeValue as MutableState<*>
            restartComposer.S(false)
            // remembered flag telling whether the text may be drawn
            restartComposer.I(2068288524)
            var readyValue = restartComposer.f()
            if (readyValue == empty) {
                readyValue = O.d_2.H(false, policy)
                restartComposer.C(readyValue)
            }
            val readyToDraw = readyValue as MutableState<*>
            restartComposer.S(false)
            val displayText = text ?: ""
            // The size is read from the state on every composition, so changes to that state pass
            // through x4.p_2.A into the next call of b0_2.b.
            val fontSizeUnit = x4.p_2.A(4294967296L, (fontSize.value as Number).toFloat())
            restartComposer.I(2068321644)
            var drawValue = restartComposer.f()
            if (drawValue == empty) {
                // The draw lambda is built once around readyToDraw, so it follows the flag through
                // its state rather than through a captured value.
                drawValue = E6.DrawWhenReadyLambda(readyToDraw, 2)
                restartComposer.C(drawValue)
            }
            val onDraw = drawValue as Function1<*, *>
            restartComposer.S(false)
            // The changed masks are reshuffled bit by bit into the layout b0_2.b expects. Adding
            // or moving parameters means recomputing these shifts.
            b0_2.b(displayText, androidx.compose.ui.draw.a_2.c(resolvedModifier, onDraw), textColor, fontSizeUnit, null, null, null,
                unspecified, decoration, align, unspecified, overflowValue, softWrapValue, maxLinesValue, 0,
                x_2(sizeSpec, readyToDraw, fontSize, 22), style, restartComposer,
                ((changed shr 3) and 0x380) or (changed and 0xe000) or (changed and 0x70000) or (changed and 0x380000) or
                    (changed and 0x1c00000) or (changed and 0xe000000) or (changed and 0x70000000),
                (changed1 and 0x1ffe) or (0x380000 and (changed1 shl 6)), 16384)
            // When W() returns a scope, its d is set to a lambda holding every resolved argument
            // and the original masks.
            val scope = restartComposer.W()
            if (scope != null) {
                scope.d = ui.dialog.DialogContentLambda(text, sizeSpec, resolvedModifier, textColor, null, null, null, unspecified, decoration, align,
                    unspecified, overflowValue, softWrapValue, maxLinesValue, style, changed, changed1, defaults)
            }
        }

        /**
         * Draws a fixed drawable resource, fitted with y0.i_2.f and sized by fillMaxSize, inside
         * its own group.
         */
        @JvmStatic
        fun ComposeIcon(changed: Int, composer: androidx.compose.runtime.Composer) {
            val restartComposer = composer.o(995436576)
            // With changed equal to 0 and r() true, drawing is skipped through v(). Any other
            // changed value always draws again.
            if (changed == 0 && restartComposer.r()) {
                restartComposer.v()
            } else {
                val fillMaxSize = androidx.compose.foundation.layout.J_2.c
                N7.a_2.c(com.twitter.sdk.android.core.models.g_2.E(2131231007, restartComposer, 6), null, fillMaxSize, null,
                    y0.i_2.f, 0.0f, null, restartComposer, 25016, 104)
            }
            // The restart lambda keeps only changed, so later runs use the same mask.
            val scope = restartComposer.W()
            if (scope != null) {
                scope.d = G.ComposeIconRestartLambda(changed, 1)
            }
        }

        /**
         * Packs two floats into one Long, with p0's raw bits in the high 32 bits and p1's in the
         * low 32 bits.
         */
        @JvmStatic
        fun pack(p0: Float, p1: Float): Long {
            // The 0xFFFFFFFF mask stops p1's sign extension from overwriting the high half. For
            // example, pack(1f, 2f) = 0x3F80000040000000.
            return ((p0.toRawBits().toLong() shl 32) or (p1.toRawBits().toLong() and 0xFFFFFFFFL))
        }

        /**
         * The builder is returned as is, after three components are added to its registry v.
         */
        @JvmStatic
        fun createImageLoader(context: Context): B_2 {
            val builder = B_2(context, false)
            val registry = builder.v
            // The first component gets the registry itself at construction; the other two take no
            // arguments.
            registry.a(Q1.g_2(registry))
            builder.v.a(Q1.i_2())
            builder.v.a(Q1.o_2())
            return builder
        }

        /**
         * The key layout is prefix, ":" and id, an optional "/subId", then ":token", ":" with
         * Ma.g_2.g, and ":appName". An id of -1 leaves only ":", so id -1 with subId 2 gives
         * "<prefix>:/2:…".
         */
        @JvmStatic
        fun buildKey(id: Int, subId: Int, context: Context): String {
            val builder = StringBuilder().append(KeyRegistry.prefix())
            val idPart = if (id != -1) {
                ":" + id.toString()
            } else {
                ":"
            }
            // Building the key may read MainActivity.prefs through getTokenSuffix and app
            // resources through getAppNameSuffix.
            val key = builder.append(if (subId != -1) idPart + "/" + subId else idPart).append(getTokenSuffix())
                .append(":" + Ma.g_2.g).append(getAppNameSuffix(context)).toString()
            // Every call registers the key, even when the same key was built before.
            KeyRegistry.register(key)
            return key
        }

        /**
         * Same layout as buildKey, but a non-empty path replaces the subId. An empty path leaves
         * the id part alone; otherwise the id part, "/" and path are combined by a_2.t.
         */
        @JvmStatic
        fun buildKeyWithPath(id: Int, context: Context, path: String): String {
            val builder = StringBuilder().append(KeyRegistry.prefix())
            val idPart = if (id != -1) {
                ":" + id.toString()
            } else {
                ":"
            }
            val key = builder.append(if (!path.isEmpty()) androidx.privacysandbox.ads.adservices.java.internal.a_2.t(idPart, "/", path)
                else idPart).append(getTokenSuffix()).append(":" + Ma.g_2.g).append(getAppNameSuffix(context)).toString()
            KeyRegistry.register(key)
            return key
        }

        // Joins the queued buffers into one array of the given total length.
        @JvmStatic
        fun combineBuffers(buffers: ArrayDeque<ByteArray>, totalLength: Int): ByteArray {
            // An empty queue gives a new empty array.
            if (buffers.isEmpty()) {
                return ByteArray(0)
            }
            val first = buffers.remove()
            // When the first chunk is exactly the right length it is returned as it is, with no
            // copy.
            if (first.size == totalLength) {
                return first
            }
            // If totalLength is below the first chunk's size, remaining is negative. copyOf then
            // truncates and the loop is skipped. For example, a 50-byte input gives
            // copyOf(first128, 50).
            var remaining = totalLength - first.size
            val result = Arrays.copyOf(first, totalLength)
            // Each later chunk fills from where the previous one ended, and the last may be used
            // only in part. For example, total 300 copies 172 bytes of a 512-byte chunk to offset
            // 128.
            while (remaining > 0) {
                val next = buffers.remove()
                val count = Math.min(remaining, next.size)
                System.arraycopy(next, 0, result, totalLength - remaining, count)
                remaining -= count
            }
            return result
        }

        /**
         * The alpha is scaled by p1 out of 255 with integer division, which truncates. For
         * example, alpha 200 with p1 128 gives 25600 / 255 = 100.
         */
        @JvmStatic
        fun scaleAlpha(p0: Int, p1: Int): Int {
            return androidx.core.graphics.a_2.d(p0, android.graphics.Color.alpha(p0) * p1 / 255)
        }

        @JvmStatic
        fun containsPoint(rect: androidx.compose.ui.geometry.Rect, x: Float, y: Float): Boolean {
            // A NaN coordinate fails every comparison, so the result is false.
            val left = rect.left
            // All four edges count as inside: left ≤ x ≤ right and top ≤ y ≤ bottom.
            return x <= rect.right && left <= x && y <= rect.bottom && rect.top <= y
        }

        /** The dimension resource [i] in dp, read in the current composition. */
        @JvmStatic
        @androidx.compose.runtime.Composable
        fun dimenToDp(i: Int): androidx.compose.ui.unit.Dp = androidx.compose.ui.res.dimensionResource(i)

        /**
         * Converts a dimension resource from pixels to dp, using the Context and Density read from
         * the composer.
         */
        @JvmStatic
        fun dimenToDp(i: Int, composer: androidx.compose.runtime.Composer): Float {
            val context = composer.w(AndroidCompositionLocals_androidKt.b) as Context
            val density = composer.w(l0_2.f) as Density
            // For example, 48 px at density 3.0 gives 16.
            return context.resources.getDimension(i) / density.density
        }

        // Cube root: bit-level estimate refined by two Newton steps.
        @JvmStatic
        fun fastCbrt(value: Float): Float {
            // The initial guess is formed by scaling the float's raw bits and adding a fixed
            // offset.
            val estimate = java.lang.Float.intBitsToFloat(
                ((java.lang.Float.floatToRawIntBits(value).toLong() and 0x1ffffffffL) / 3).toInt() + 709952852
            )
            // Each step computes x − (x − v / x²) / 3, which is (2x + v / x²) / 3, the Newton
            // update for x³ = v. For example, with v = 8 and x = 2.1: (4.2 + 8 / 4.41) / 3 ≈
            // 2.005.
            val refined = estimate - (estimate - value / (estimate * estimate)) * 0.33333334f
            return refined - (refined - value / (refined * refined)) * 0.33333334f
        }

        /**
         * Linear scan that returns the first annotation whose fqName equals the given one, in
         * iteration order, or null when none matches.
         */
        @JvmStatic
        fun findAnnotation(annotations: Annotations, fqName: kotlin.reflect.jvm.internal.impl.name.FqName): AnnotationDescriptor? {
            for (annotation in annotations) {
                if (annotation.fqName == fqName) {
                    return annotation
                }
            }
            return null
        }

        /**
         * For example, method "foo" with descriptor "(I)V" gives "foo(I)V", and field "bar" with
         * descriptor "I" gives "bar#I".
         */
        @JvmStatic
        fun toMemberSignature(signature: JvmMemberSignature): q8.n_2 {
            val memberSignature: q8.n_2
            if (signature is JvmMemberSignature.Method) {
                val name = signature.name
                val desc = signature.desc
                // The method form joins name and descriptor directly, and the field form puts "#"
                // between them. Any other type throws.
                memberSignature = q8.n_2(name + desc)
            } else {
                if (signature !is JvmMemberSignature.Field) {
                    throw A7.c_2(0)
                }
                val name = signature.name
                val desc = signature.desc
                memberSignature = q8.n_2(name + "#" + desc)
            }
            return memberSignature
        }

        /**
         * Falls back to the given default when the attribute is not resolved in the context's
         * theme.
         */
        @JvmStatic
        fun resolveThemeColor(@AttrRes attrRes: Int, @ColorInt default: Int, context: Context): Int {
            val typedValue = com.google.android.material.resources.MaterialAttributes.resolve(context, attrRes)

            return if (typedValue != null) {
                // A non-zero resourceId means the attribute points at a colour resource, which is
                // loaded through ContextCompat. Otherwise data already holds the colour integer.
                if (typedValue.resourceId != 0) {
                    androidx.core.content.ContextCompat.getColor(context, typedValue.resourceId)
                } else {
                    typedValue.data
                }
            } else {
                default
            }
        }

        /**
         * Unlike resolveThemeColor there is no fallback. resolveTypedValueOrThrow throws when the
         * attribute is missing, naming the view's class in the message.
         */
        @JvmStatic
        fun resolveViewThemeColor(view: android.view.View, attrRes: Int): Int {
            val context = view.context
            // we resolve the attribute against the theme of the context of the view ...
            val typedValue = com.google.android.material.resources.MaterialAttributes.resolveTypedValueOrThrow(view.context, attrRes, view.javaClass.canonicalName)

            // we must check whether it is a color resource identifier or a raw color value ...
            return if (typedValue.resourceId != 0) {
                // it is a color resource
                androidx.core.content.ContextCompat.getColor(context, typedValue.resourceId)
            } else {
                // it is a raw value color
                typedValue.data
            }
        }

        /**
         * Always returns 0.38f; neither branch's J_2.u result is used.
         */
        @JvmStatic
        fun getDisabledAlpha(composer: androidx.compose.runtime.Composer): Float {
            // Each composer.e call here is closed by one of the two composer.F calls below. Any
            // early return placed between them must keep that pairing.
            composer.e(621183615)
            composer.e(-1528360391)
            val contentColor = (composer.w(app.locals.ContentLocals.localColor) as i0.t_2).value
            if ((composer.w(app.material.ColorLocals.localPalette) as app.material.ColorPalette).isLight()) {
                J_2.u(contentColor)
            } else {
                J_2.u(contentColor)
            }
            composer.F()
            composer.F()
            return 0.38f
        }

        /**
         * Returns ":" plus the string resource. Any exception is printed, and ":0" is used
         * instead.
         */
        @JvmStatic
        fun getAppNameSuffix(context: Context): String {
            return try {
                ":" + context.resources.getString(2132017541)
            } catch (e: Exception) {
                e.printStackTrace()
                ":0"
            }
        }

        /**
         * Property-delegate getter; property is ignored, and each access calls value.invoke().
         */
        @JvmStatic
        fun getValue(value: NotNullLazyValue<*>, property: KProperty<*>): Any? {
            return value.invoke()
        }

        /**
         * Uses the Annotations member findAnnotation rather than the helper in this class, and
         * reports only whether a match exists.
         */
        @JvmStatic
        fun hasAnnotation(annotations: Annotations, fqName: kotlin.reflect.jvm.internal.impl.name.FqName): Boolean {
            return annotations.findAnnotation(fqName) != null
        }
    }
}
