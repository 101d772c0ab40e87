package app.solsato.util

import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import android.view.View
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.savedstate.SavedStateRegistryOwner
import annotationsupport.AnnotationDefaults
import builtinlookup.BuiltInsLookup
import builtins.EnumMemberNames
import checks.Checks
import com.airbnb.lottie.h_2
import com.google.zxing.Reader
import com.garrevio.solsato.model.TakeoverModel
import com.yubico.yubikit.core.application.BadResponseException
import com.yubico.yubikit.core.util.Tlv
import composeruntime.ComposeOps
import composeruntime.ComposerSentinels
import app.jobs.ComposeModifierHelper
import continuations.Resumable
import descriptorimpl.FunctionNode
import descriptorimpl.GetterNode
import descriptorimpl.ModuleNode
import descriptorimpl.PropertyNode
import descriptorimpl.ReceiverParameterNode
import descriptorimpl.SetterNode
import descriptorimpl.ValueParameterNode
import descriptorkinds.ClassifierKind
import descriptorkinds.ModalityKind
import descriptorkinds.VisibilityKind
import descriptorkinds.VisibilityValues
import dispatch.DispatchedResumer
import filesystem.FilePath
import filesystem.FileStore
import fonts.FontVariations
import fonts.FontWeights
import fonts.ResourceFontSpec
import geometry.OffsetPacker
import graphics.ColorFilterRef
import helpers.CommonOps
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Serializable
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import java.math.RoundingMode
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.Collections
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.resolve.StdlibClassFinder
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.resolve.scopes.ResolutionScope
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.checker.ClassicTypeSystemContext
import layoutimpl.EmptyLayoutPolicy
import layoutimpl.ImageRestartLambda
import layoutscale.ContentScales
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation as LookupSource
import naming.QualifiedName
import naming.ReceiverNames
import naming.SimpleName
import nodes.NodeUpdaters
import painting.PainterSource
import receivers.ContextReceiverValue
import receivers.ExtensionReceiverValue
import resolveutil.DefaultStdlibFinder
import resolveutil.DescriptorUtil
import resolveutil.StdlibFinderKey
import kotlin.reflect.jvm.internal.impl.resolve.scopes.ResolutionScope as ClassifierScope
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter as KindFilter
import scopes.NameFilters
import semantics.SemanticsBlock
import semantics.SemanticsModifiers
import seqops.SequenceOps
import stdcore.KeyedPair
import support.KotlinUnit
import support.LazyMode
import stdcore.NoBranchMatchedError
import stdcore.PublicationLazy
import support.SynchronizedLazy
import stdcore.UninitializedValue
import stdcore.UnsafeLazy
import streams.ByteSource
import takeoveractions.TakeoverContentLambda
import takeover.ui.TakeoverComposables
import takeoverui.TakeoverRestartLambda
import typecheck.ClassicTypeContext
import typecheck.TypePreparator
import typecheck.TypeRefiner
import types.KotlinTypeRef
import types.TypeArgument
import types.TypeAttrs
import types.TypeCheckState
import types.TypeFactory
import viewtree.ViewTreeLookups

abstract class ByteUtils : Reader {

    abstract fun label(): String

    companion object {

        @JvmField
        var builderConstructor: Constructor<*>? = null

        @JvmField
        var setRotationDegreesMethod: Method? = null

        @JvmField
        var buildMethod: Method? = null

        /**
         * Deletes the given path and everything below it. A missing directory is ignored; the first
         * failure to delete a child is rethrown after all children were tried.
         */
        @JvmStatic
        fun deleteRecursively(fileSystem: FileStore, path: FilePath) {
            // A missing directory ends the call quietly. Only the entries below path are deleted;
            // path itself stays.
            val children = try {
                fileSystem.list(path)
            } catch (e: FileNotFoundException) {
                return
            }
            var firstException: IOException? = null
            @Suppress("UNCHECKED_CAST")
            for (child in children as List<FilePath>) {
                try {
                    // A subdirectory is emptied before it is deleted. If emptying it throws, the
                    // delete of that subdirectory is skipped and the remaining siblings are still
                    // tried.
                    if (fileSystem.metadata(child).isDirectory) {
                        deleteRecursively(fileSystem, child)
                    }
                    fileSystem.delete(child)
                } catch (e: IOException) {
                    // Only the first IOException is kept. Later failures are dropped once one is
                    // recorded.
                    if (firstException == null) {
                        firstException = e
                    }
                }
            }
            if (firstException != null) {
                throw firstException
            }
        }

        /**
         * Returns the division of `a` by `b` rounded using the given rounding mode.
         *
         */
        @JvmStatic
        fun divideRounded(a: Long, b: Long, mode: RoundingMode): Long {
            // Division truncates toward zero, and a zero divisor throws ArithmeticException here.
            // For example, FLOOR of -7/2 starts at -3 and is moved to -4 by sign.
            var div = a / b
            val rem = a - b * div

            if (rem == 0L) {
                return div
            }

            // sign is -1 when a and b have opposite signs and +1 otherwise. It gives the direction
            // away from zero for the true quotient.
            val sign = ((a xor b) shr 63).toInt() or 1
            val increment: Boolean =
                when (mode) {
                    RoundingMode.UNNECESSARY -> {
                        if (rem != 0L) {
                            throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
                        }
                        false
                    }
                    RoundingMode.DOWN -> false
                    RoundingMode.UP -> true
                    RoundingMode.CEILING -> sign > 0
                    RoundingMode.FLOOR -> sign < 0
                    RoundingMode.HALF_EVEN, RoundingMode.HALF_DOWN, RoundingMode.HALF_UP -> {
                        val absRem = Math.abs(rem)
                        // Negative means the remainder is below half the divisor, zero means
                        // exactly half, positive means above half. For a=-7, b=2: div=-3, rem=-1,
                        // the result is 0, so HALF_EVEN gives -4 (div is odd) and HALF_DOWN keeps
                        // -3.
                        val cmpRemToHalfDivisor = absRem - (Math.abs(b) - absRem)
                        if (cmpRemToHalfDivisor == 0L) { // exactly on the half mark
                            mode == RoundingMode.HALF_UP || (mode == RoundingMode.HALF_EVEN && div and 1L != 0L)
                        } else {
                            cmpRemToHalfDivisor > 0 // closer to the higher value
                        }
                    }
                    else -> throw AssertionError()
                }
            if (increment) {
                div += sign
            }

            return div
        }

        /**
         * Concatenates the encoded TLV form of every (tag, value) entry of the map.
         */
        @JvmStatic
        fun serializeEntries(map: LinkedHashMap<*, *>): ByteArray {
            val baos = ByteArrayOutputStream()
            // Keys must be Int and values ByteArray, or the casts throw ClassCastException. Output
            // order follows the map's insertion order.
            for ((key, value1) in map) {
                val key1 = key as Int
                val value = value1 as ByteArray
                val entry = Tlv(key1, value)
                val entryData = entry.c
                val entryDataCopy: ByteArray = Arrays.copyOf(entryData, entryData.size)
                baos.write(entryDataCopy, 0, entryDataCopy.size)
            }
            return baos.toByteArray()
        }

        /**
         * Binary greatest common divisor of two non-negative values.
         */
        @JvmStatic
        fun gcd(a: Long, b: Long): Long {
            Checks.checkNonNegative(a, "a")
            Checks.checkNonNegative(b, "b")
            // With either argument zero the other is returned, so gcd(0, 0) is 0.
            if (a == 0L) {
                return b;
            } else if (b == 0L) {
                return a;
            }
            // Shared factors of two are removed first and restored at the end. For 12 and 18: odd
            // parts 3 and 9, twos 2 and 1. The loop reaches 3, and 3 shl 1 gives 6.
            val aTwos: Int = java.lang.Long.numberOfTrailingZeros(a);
            var aUnsigned = a shr aTwos;
            val bTwos: Int = java.lang.Long.numberOfTrailingZeros(b);
            var bUnsigned = b shr bTwos;
            while (aUnsigned != bUnsigned) {
                val minus = aUnsigned - bUnsigned;
                // min(minus, 0) without branching
                val minDeltaOrZero = minus and (minus shr 63);
                // absDelta is |a - b|. b becomes min(a, b), and a becomes the odd part of the
                // difference, so both stay odd and the loop always ends with them equal.
                val absDelta = minus - minDeltaOrZero - minDeltaOrZero;
                bUnsigned += minDeltaOrZero;
                aUnsigned = absDelta shr java.lang.Long.numberOfTrailingZeros(absDelta);
            }
            return aUnsigned shl minOf(aTwos, bTwos);
        }

        /**
         * Walks up the view hierarchy and returns the first [SavedStateRegistryOwner] found.
         */
        @JvmStatic
        fun findSavedStateRegistryOwner(view: View): SavedStateRegistryOwner? {
            return SequenceOps.firstOrNull(
                SequenceOps.mapNotNull(
                    SequenceOps.generate(ViewTreeLookups.PARENT, view),
                    ViewTreeLookups.SAVED_STATE_OWNER
                )
            ) as SavedStateRegistryOwner?
        }

        /**
         * Halves both components of a packed size.
         */
        @JvmStatic
        fun getHalfSize(textStrong: Long): Long {
            // This value is treated as the unspecified marker and rejected before unpacking.
            if (textStrong == 9205357640488583168L)
                error("Size is unspecified")
            // The high 32 bits hold the first float and the low 32 bits the second. A packed
            // (100f, 50f) becomes (50f, 25f).
            return OffsetPacker.pack(
                java.lang.Float.intBitsToFloat((textStrong shr 32).toInt()) / 2.0f,
                java.lang.Float.intBitsToFloat((textStrong and 4294967295L).toInt()) / 2.0f
            )
        }

        /**
         * Returns the scope's contributed descriptors; bit 0 of [defaults] selects the default kind filter.
         */
        @JvmStatic
        fun contributedDescriptors(scope: ResolutionScope, kindFilter: KindFilter?, defaults: Int): Collection<*> {
            // With bit 0 set, the passed kindFilter is ignored.
            val filter = if ((defaults and 1) != 0) KindFilter.ALL else kindFilter
            return scope.getContributedDescriptors(filter!!, NameFilters.DEFAULT)
        }

        @JvmStatic
        fun formatDuration(durationMs: Long): String {
            // Hours do not wrap at 24. 3725000 ms gives "1:02:05" and 65000 ms gives "1:05".
            // Sub-second remainders are dropped.
            val totalSeconds = (durationMs / 1000).toInt()
            val seconds = totalSeconds % 60
            val minutes = (totalSeconds / 60) % 60
            val hours = totalSeconds / 3600
            return if (hours > 0) {
                String.format(Locale.getDefault(), "%1\$d:%2\$02d:%3\$02d", hours, minutes, seconds)
            } else {
                String.format(Locale.getDefault(), "%1\$d:%2\$02d", minutes, seconds)
            }
        }

        /**
         * Returns the classifier directly inside a package that encloses the given descriptor.
         */
        @JvmStatic
        fun topLevelClassifier(descriptor: DeclarationDescriptor): ClassifierDescriptor? {
            val parent = descriptor.containingDeclaration
            var result: ClassifierDescriptor? = null
            // A package fragment, or a descriptor without a parent, yields null. A classifier that
            // sits directly in a package also yields null, because the recursion reaches the
            // package fragment. Members return their outermost class.
            if (parent != null && descriptor !is PackageFragmentDescriptor) {
                if (parent.containingDeclaration !is PackageFragmentDescriptor) {
                    result = topLevelClassifier(parent)
                } else if (parent is ClassifierDescriptor) {
                    result = parent
                }
            }
            return result
        }

        /**
         * Hashes the array from its last element to its first; returns 0 for null.
         */
        @JvmStatic
        fun hashBytes(byteArray: ByteArray?): Int {
            var result: Int;
            if (byteArray == null) {
                return 0;
            } else {
                // Starting from size + 1 makes an empty array hash to 1, distinct from the 0
                // returned for null. For [1, 2]: 3, then 3*257 xor 2 = 769, then 769*257 xor 1 =
                // 197632.
                result = byteArray.size + 1

                for (j in byteArray.indices.reversed()) {
                    val element = byteArray[j]
                    result = result * 257 xor element.toInt()
                }

                return result
            }
        }

        /**
         * Calculates the hash value for an array of ints
         *
         * @param ints the int array to calculate the hash value for
         * @return the calculated hash value
         */
        @JvmStatic
        fun hashInts(ints: IntArray?): Int {
            var result: Int;
            if (ints == null) {
                return 0;
            } else {
                result = ints.size + 1

                for (j in ints.indices.reversed()) {
                    val element = ints[j]
                    result = result * 257 xor element
                }

                return result
            }
        }

        /**
         * Hashes the low byte of each element, from last to first; returns 0 for null.
         */
        @JvmStatic
        fun hashShorts(shorts: ShortArray?): Int {
            var result: Int;
            if (shorts == null) {
                return 0;
            } else {
                result = shorts.size + 1

                for (j in shorts.indices.reversed()) {
                    val element = shorts[j]
                    // Only the low eight bits of each short take part, so shorts that differ only
                    // in their high byte hash alike.
                    result = result * 257 xor (element.toUInt().toInt() and 0xFF)
                }

                return result
            }
        }

        /**
         * Combines the [hashShorts] values of all rows.
         */
        @JvmStatic
        fun hashShortArrays(shorts: Array<ShortArray?>): Int {
            var hash = 0
            for (i in shorts.indices) {
                // A null row adds 0, the same as hashShorts(null). Rows are combined in index
                // order.
                hash = (hash * 257) + hashShorts(shorts[i])
            }
            return hash
        }

        @JvmStatic
        fun isEnumClassMember(descriptor: FunctionDescriptor): Boolean {
            if (descriptor.j() == 4) {
                val container = descriptor.containingDeclaration
                if (DescriptorUtil.isKind(container, ClassifierKind.ENUM_CLASS)) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun synchronizedLazy(initializer: Function0<*>): SynchronizedLazy {
            return SynchronizedLazy(initializer)
        }

        /**
         * Creates a lazy value whose thread-safety follows the given mode.
         */
        @JvmStatic
        fun createLazy(mode: LazyMode, initializer: Function0<*>): Lazy<*> {
            // The mapping is by ordinal: 0 is synchronized, 1 is publication, 2 is unsafe.
            // Reordering LazyMode constants changes which lazy is built.
            val ordinal = mode.ordinal
            val lazy: Lazy<*>
            if (ordinal != 0) {
                val uninitialized = UninitializedValue.INSTANCE
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw NoBranchMatchedError(0)
                    }
                    val unsafe = UnsafeLazy()
                    lazy = unsafe
                    unsafe.initializer = initializer
                    unsafe.value = uninitialized
                } else {
                    val publication = PublicationLazy()
                    lazy = publication
                    publication.initializer = initializer
                    publication.value = uninitialized
                }
            } else {
                lazy = SynchronizedLazy(initializer)
            }
            return lazy
        }

        @JvmStatic
        fun parseOptionallyScaledAnimatable(
            reader: com.airbnb.lottie.parser.moshi.b_2,
            composition: h_2,
            scaled: Boolean
        ): com.airbnb.lottie.model.animatable.b_2 {
            return com.airbnb.lottie.model.animatable.b_2(
                com.airbnb.lottie.parser.o_2.a(
                    reader, composition,
                    if (scaled) com.airbnb.lottie.utils.f_2.c() else 1.0f,
                    com.airbnb.lottie.parser.e.c, false
                ), 7
            )
        }

        @JvmStatic
        fun parseUnscaledAnimatable(
            reader: com.airbnb.lottie.parser.moshi.c_2,
            composition: h_2
        ): com.airbnb.lottie.model.animatable.a_2 {
            return com.airbnb.lottie.model.animatable.a_2(
                2,
                com.airbnb.lottie.parser.o_2.a(reader, composition, 1.0f, com.airbnb.lottie.parser.e.d, false)
            )
        }

        @JvmStatic
        fun parseScaledAnimatable(
            reader: com.airbnb.lottie.parser.moshi.c_2,
            composition: h_2
        ): com.airbnb.lottie.model.animatable.a_2 {
            return com.airbnb.lottie.model.animatable.a_2(
                3,
                com.airbnb.lottie.parser.o_2.a(
                    reader, composition, com.airbnb.lottie.utils.f_2.c(),
                    com.airbnb.lottie.parser.e.f, true
                )
            )
        }

        /**
         * Looks up the media3 ScaleAndRotateTransformation builder members once via reflection.
         */
        @JvmStatic
        @Throws(ClassNotFoundException::class, NoSuchMethodException::class)
        fun loadScaleAndRotateBuilder() {
            // The lookup reruns while any of the three members is still null. A lookup that throws
            // leaves the earlier fields set and is retried on the next call.
            if (builderConstructor == null || setRotationDegreesMethod == null || buildMethod == null) {
                val clazz = Class.forName("androidx.media3.effect.ScaleAndRotateTransformation\$Builder")

                builderConstructor = clazz.getConstructor()
                setRotationDegreesMethod = clazz.getMethod("setRotationDegrees", Float::class.javaPrimitiveType)
                buildMethod = clazz.getMethod("build")
            }
        }

        /**
         * Resolves a class by its qualified name, first as a package member, then as a nested class.
         */
        @JvmStatic
        fun findClassByQualifiedName(module: ModuleNode, fqName: QualifiedName): ClassDescriptor? {
            val location = LookupSource.FROM_BUILTINS
            // The root name has no class. Each nested lookup recurses on the parent name, so the
            // recursion ends at the root.
            if (fqName.isRoot()) {
                return null
            }
            val parent = fqName.parent()
            val scope: MemberScope = module.getPackage(parent).memberScope()
            val shortName = fqName.shortName()
            val classifier: ClassifierDescriptor? = (scope as ClassifierScope).getContributedClassifier(shortName, location)
            val found: ClassDescriptor? = if (classifier is ClassDescriptor) classifier else null
            if (found != null) {
                return found
            }
            val outerName = fqName.parent()
            val outer = findClassByQualifiedName(module, outerName)
            val innerScope: ResolutionScope? = outer?.D1()
            val inner: ClassifierDescriptor? = if (innerScope != null) {
                val innerName = fqName.shortName()
                innerScope.getContributedClassifier(innerName, location)
            } else {
                null
            }
            return if (inner is ClassDescriptor) inner else null
        }

        /**
         * Returns the result of rounding `x` to a int, clamped to the int range.
         *
         * @throws IllegalArgumentException if `x` is a NaN
         */
        @JvmStatic
        fun roundToInt(x: Double): Int {
            if (x.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            // Values beyond the Int range clamp to its ends. Inside the range, halves round toward
            // positive infinity: 2.5 gives 3, -2.5 gives -2.
            if (x > Int.MAX_VALUE || x < Int.MIN_VALUE) {
                return (if (x < 0) Int.MIN_VALUE else Int.MAX_VALUE)
            }
            return Math.round(x).toInt()
        }

        /** See [Math.round].  */
        @JvmStatic
        fun roundFloatToInt(x: Float): Int {
            if (x.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            // Math.round on a float already clamps to the Int range, so only NaN needs a check.
            return Math.round(x)
        }

        /**
         * Returns the result of rounding `x` to a long.
         *
         * @throws IllegalArgumentException if `x` is a NaN
         */
        @JvmStatic
        fun roundToLong(x: Double): Long {
            if (x.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            // Math.round on a double clamps to the Long range, so only NaN needs a check.
            return Math.round(x)
        }

        /**
         * Returns `a * b`, or [Long.MAX_VALUE] or [Long.MIN_VALUE] if overflow occurs.
         */
        @JvmStatic
        fun saturatingMultiply(a: Long, b: Long): Long {
            // For each operand, the two leading-zero counts add up to one more than its count of
            // redundant sign bits (0 gives 64, 1 gives 64, -1 gives 64). A total above 65 proves
            // the product fits in a Long.
            val leadingZeros: Int = java.lang.Long.numberOfLeadingZeros(a) + java.lang.Long.numberOfLeadingZeros(a.inv())
            val leadingZeros2: Int = java.lang.Long.numberOfLeadingZeros(b) + java.lang.Long.numberOfLeadingZeros(b.inv())
            if (leadingZeros + leadingZeros2 > Long.SIZE_BITS + 1) {
                return a * b
            }
            // Equal signs give Long.MAX_VALUE. Different signs add 1 and wrap to Long.MIN_VALUE,
            // which is the correct saturation direction.
            val limit = Long.MAX_VALUE + ((a xor b) ushr (Long.SIZE_BITS - 1))
            // A total below 64 always overflows. Long.MIN_VALUE times a negative a also always
            // overflows (for example, -1 times MIN_VALUE). Only the remaining range needs the
            // division check below.
            if ((leadingZeros + leadingZeros2 < Long.SIZE_BITS) or ((b == Long.MIN_VALUE) and (a < 0L))) {
                return limit
            }
            val product = a * b
            if (a != 0L && product / a != b) {
                return limit
            }
            return product
        }

        /**
         * With [fromPair] set, chooses between [first] and [second] by membership in [set];
         * otherwise picks from [set] without [current].
         */
        @JvmStatic
        fun pickFromSet(set: Set<Any?>, first: Any?, second: Any?, current: Any?, fromPair: Boolean): Any? {
            if (fromPair) {
                val chosen: Any? = if (set.contains(first)) {
                    first
                } else if (set.contains(second)) {
                    second
                } else {
                    null
                }
                var result = current
                // The current value is cleared only when first is chosen while current is second.
                // A null current takes the chosen value, which is null when neither candidate is
                // in set. Any other current is kept.
                if (chosen == first && current == second) {
                    result = null
                } else if (current == null) {
                    result = chosen
                }
                return result
            }
            return kotlin.collections.p_2.f1(
                (if (current != null) kotlin.collections.p_2.r1(kotlin.collections.I_2.J(set, current)) else set) as Iterable<*>
            )
        }

        /**
         * Throws the not-null violation identified by [code].
         */
        @JvmStatic
        fun failNotNull(code: Int): Nothing {
            // Codes 12, 23 and 25 are return-value checks. They format two arguments and throw
            // IllegalStateException; all other codes format three and throw
            // IllegalArgumentException. A new code must be added to all three tables consistently.
            val isReturnCheck = code == 12 || code == 23 || code == 25
            val format = if (!isReturnCheck) "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            else "@NotNull method %s.%s must not return null"
            val args = arrayOfNulls<Any>(if (!isReturnCheck) 3 else 2)
            args[0] = when (code) {
                1, 4, 8, 14, 16, 18, 31, 33, 35 -> "annotations"
                2, 5, 9 -> "parameterAnnotations"
                6, 11, 19 -> "sourceElement"
                10 -> "visibility"
                12, 23, 25 -> "kotlin/reflect/jvm/internal/impl/resolve/DescriptorFactory"
                20 -> "containingClass"
                21 -> "source"
                22, 24, 26 -> "enumClass"
                27, 28, 29 -> "descriptor"
                30, 32, 34 -> "owner"
                else -> "propertyDescriptor"
            }
            args[1] = when (code) {
                12 -> "createSetter"
                23 -> "createEnumValuesMethod"
                25 -> "createEnumValueOfMethod"
                else -> "kotlin/reflect/jvm/internal/impl/resolve/DescriptorFactory"
            }
            when (code) {
                in 3..11 -> args[2] = "createSetter"
                12, 23, 25 -> {}
                13, 14 -> args[2] = "createDefaultGetter"
                in 15..19 -> args[2] = "createGetter"
                20, 21 -> args[2] = "createPrimaryConstructorForObject"
                22 -> args[2] = "createEnumValuesMethod"
                24 -> args[2] = "createEnumValueOfMethod"
                26 -> args[2] = "createEnumEntriesProperty"
                27 -> args[2] = "isEnumValuesMethod"
                28 -> args[2] = "isEnumValueOfMethod"
                29 -> args[2] = "isEnumSpecialMethod"
                30, 31 -> args[2] = "createExtensionReceiverParameterForCallable"
                32, 33 -> args[2] = "createContextReceiverParameterForCallable"
                34, 35 -> args[2] = "createContextReceiverParameterForClass"
                else -> args[2] = "createDefaultSetter"
            }
            val message = String.format(format, *args)
            throw if (!isReturnCheck) IllegalArgumentException(message) else IllegalStateException(message)
        }

        @JvmStatic
        fun setSavedStateRegistryOwner(view: View, owner: SavedStateRegistryOwner?) {
            // Passing null for owner clears the tag.
            view.setTag(2131363157, owner)
        }

        /** The font in the font resource [resId] (the screens call it as createBuffer and font). */
        @JvmStatic
        fun createBuffer(resId: Int): androidx.compose.ui.text.font.Font = androidx.compose.ui.text.font.Font(resId)

        @JvmStatic
        fun font(resId: Int): androidx.compose.ui.text.font.Font = createBuffer(resId)

        @JvmStatic
        fun resourceFont(resId: Int): ResourceFontSpec {
            val weight = FontWeights.DEFAULT
            return ResourceFontSpec(resId, weight, 0, FontVariations(), 0)
        }

        /**
         * Starts [block] as a cancellable coroutine; a failure while starting is reported to [completion].
         */
        @JvmStatic
        fun startCoroutineCancellable(block: Function2<*, *, *>, receiver: Resumable, completion: Resumable) {
            try {
                DispatchedResumer.resumeCancellable(
                    CommonOps.intercepted(CommonOps.createUnintercepted(receiver, completion, block)),
                    KotlinUnit.INSTANCE,
                    null
                )
                return
            } catch (e: Throwable) {
                // A failure while starting is both delivered to completion and rethrown to the
                // caller.
                completion.resumeWith(Checks.failureOf(e))
                throw e
            }
        }

        /** LottieAnimationContent as Kotlin callers write it, the colour filter as a Compose one. */
        @androidx.compose.runtime.Composable
        fun LottieAnimationContent(
            painter: PainterSource,
            contentDescription: String?,
            modifier: Modifier,
            contentScale: ContentScale? = null,
            colorFilter: androidx.compose.ui.graphics.ColorFilter? = null
        ) = LottieAnimationContent(
            painter, contentDescription, modifier, null, contentScale, 1f,
            colorFilter?.let { ColorFilterRef(it.asAndroidColorFilter()) },
            androidx.compose.runtime.currentComposer, 0, if (contentScale == null) 0x38 else 0x28
        )

        /**
         * Draws [painter] into a layout node; bits of [defaults] select default arguments.
         */
        @JvmStatic
        fun LottieAnimationContent(
            painter: PainterSource,
            contentDescription: String?,
            modifier: Modifier,
            alignment: Alignment?,
            contentScale: ContentScale?,
            alpha: Float,
            colorFilter: ColorFilterRef?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            val group = composer.o(1142754848)
            var dirty: Int
            // Each parameter owns a two-bit slot in changed. A zero slot means the caller gave no
            // change information, so the value is compared here and the slot is set to the
            // "changed" or "unchanged" pattern.
            if ((changed and 6) == 0) {
                dirty = (if (group.changedInstance(painter)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (group.changed(contentDescription)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (group.changed(modifier)) 256 else 128)
            }
            val alignmentDefault = defaults and 8
            var alignmentValue = alignment
            // Bits 3 to 6 of defaults mark alignment, contentScale, alpha and colorFilter as
            // omitted. An omitted parameter gets its slot filled as static, so it never forces
            // recomposition.
            if (alignmentDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (group.changed(alignment)) 2048 else 1024)
            }
            val scaleDefault = defaults and 0x10
            var scaleValue = contentScale
            if (scaleDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (group.changed(contentScale)) 16384 else 8192)
            }
            val alphaDefault = defaults and 0x20
            var alphaValue = alpha
            if (alphaDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (group.changedFloat(alpha)) 131072 else 65536)
            }
            val filterDefault = defaults and 0x40
            var filterValue = colorFilter
            if (filterDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (group.changed(colorFilter)) 1048576 else 524288)
            }
            // The call is skipped only when the group reports skipping and every parameter's bit
            // pair in dirty matches the tested pattern; defaults are substituted only on the
            // non-skipping path.
            if ((0x92493 and dirty) == 599186 && group.isSkipping()) {
                group.skipToGroupEnd()
            } else {
                if (alignmentDefault != 0) {
                    alignmentValue = androidx.compose.ui.b_2.e
                }
                if (scaleDefault != 0) {
                    scaleValue = ContentScales.DEFAULT
                }
                if (alphaDefault != 0) {
                    alphaValue = 1.0f
                }
                if (filterDefault != 0) {
                    filterValue = null
                }
                var semanticsModifier: Modifier = androidx.compose.ui.j_2.a
                // Both branches open a replace group with its own key, so a description switching
                // between null and non-null swaps the group instead of misreading remembered
                // slots.
                if (contentDescription != null) {
                    group.startReplaceGroup(1040258775)
                    // The remembered semantics block is rebuilt only when the contentDescription
                    // slot says changed, or on first composition.
                    val invalid = (dirty and 0x70) == 32
                    var remembered = group.rememberedValue()
                    if (invalid || remembered === ComposerSentinels.EMPTY) {
                        remembered = SemanticsBlock(contentDescription, 25)
                        group.updateRememberedValue(remembered)
                    }
                    semanticsModifier = SemanticsModifiers.semantics(semanticsModifier, false, remembered as Function1<*, *>)
                    group.end(false)
                } else {
                    group.startReplaceGroup(1040398089)
                    group.end(false)
                }
                val painted = androidx.compose.ui.draw.a_2.d(
                    CommonOps.adjustModifier(modifier.then(semanticsModifier)),
                    painter, alignmentValue, scaleValue, alphaValue, filterValue
                )
                val measurePolicy = EmptyLayoutPolicy.INSTANCE
                val hash = group.compoundKeyHash
                val materialized = ComposeModifierHelper.materialize(group, painted)
                val locals: PersistentCompositionLocalMap = group.currentLocalMap()
                val factory = NodeUpdaters.CONSTRUCTOR
                // The applier is checked before any node is created or reused.
                if (group.applier !is Applier<*>) {
                    ComposeOps.invalidApplier()
                    throw NullPointerException()
                }
                group.startReusableNode()
                if (group.inserting) {
                    group.createNode(factory)
                } else {
                    group.useNode()
                }
                ComposeOps.set(group, measurePolicy, NodeUpdaters.SET_MEASURE_POLICY)
                ComposeOps.set(group, locals, NodeUpdaters.SET_LOCAL_MAP)
                ComposeOps.set(group, materialized, NodeUpdaters.SET_MODIFIER)
                val hashSetter = NodeUpdaters.SET_HASH
                // The compound key hash is written only on insertion or when the stored value
                // differs, which avoids an update on every recomposition.
                if (group.inserting || group.rememberedValue() != hash) {
                    com.yubico.yubikit.core.a_2.p(hash, group, hash, hashSetter)
                }
                group.end(true)
            }
            val scope = group.endRestartGroup()
            if (scope != null) {
                // The restart lambda receives the original changed and defaults masks, so a
                // restarted call resolves defaults the same way again.
                scope.d = ImageRestartLambda(
                    painter, contentDescription, modifier, alignmentValue, scaleValue,
                    alphaValue, filterValue, changed, defaults
                )
            }
        }

        @JvmStatic
        fun failIllegalArgument(msg: String): Nothing {
            throw IllegalArgumentException(msg)
        }

        @JvmStatic
        fun packFloatPair(f1: Float, f2: Float): Long {
            val i2 = java.lang.Float.floatToRawIntBits(f1).toLong()
            val i3 = java.lang.Float.floatToRawIntBits(f2).toLong()
            // The mask stops the sign extension of f2's bits, for example from a negative float,
            // from overwriting f1 in the high half.
            return i2.shl(32) or (i3 and 0xffffffffL)
        }

        @JvmStatic
        fun failIllegalState(msg: String): Nothing {
            throw IllegalStateException(msg)
        }

        @JvmStatic
        fun TakeoverContent(model: TakeoverModel?, actions: TakeoverContentLambda, composer: Composer, i: Int) {
            // When model is null, nothing is emitted, but the restart scope is still registered so
            // a later non-null model recomposes.
            val group = composer.o(-1829970139)
            if (model != null) {
                TakeoverComposables.TakeoverBody(model, actions, group, (i and 0x70) or 8 or (i and 0x380))
            }
            val scope = group.endRestartGroup()
            if (scope != null) {
                scope.d = TakeoverRestartLambda(model, actions, i, 2)
            }
        }

        @JvmStatic
        fun throwIllegalStateError(message: String): Nothing {
            throw IllegalStateException(message)
        }

        /**
         * Extracts the content of a tlv tagged value
         * @param tag the expected tag of the tlv structure
         * @param tlv the tlv structure
         * @return the content of the tlv structure
         */
        @JvmStatic
        @Throws(BadResponseException::class)
        fun unwrapTlvValue(tag: Int, tlv: ByteArray): ByteArray {
            // Trailing bytes after the single TLV throw IllegalArgumentException, while a wrong
            // tag throws BadResponseException. Callers catching only one of them miss the other.
            val tlvBuf: ByteBuffer = ByteBuffer.wrap(tlv, 0, tlv.size)
            val rootTlv: Tlv = Tlv.parse(tlvBuf)
            if (tlvBuf.hasRemaining()) {
                throw java.lang.IllegalArgumentException("Extra data remaining")
            }
            val actualTag: Int = rootTlv.a
            if (actualTag != tag) {
                throw BadResponseException(
                    java.lang.String.format(
                        "Expected tag: %02x, got %02x",
                        tag,
                        actualTag
                    )
                )
            }

            val offset: Int = rootTlv.d
            val length: Int = rootTlv.b

            // wrap the returned value in a safe array
            return Arrays.copyOfRange(rootTlv.c, offset, offset + length)
        }

        /**
         * Builds a [Bundle] from key/value pairs, rejecting value types a bundle cannot hold.
         */
        @JvmStatic
        fun bundleOf(vararg pairs: KeyedPair): Bundle {
            val bundle = Bundle(pairs.size)
            for (pair in pairs) {
                val key = pair.first as String?
                val value = pair.second
                // A null value is stored with putString, whatever type the key is later read as.
                if (value == null) {
                    bundle.putString(key, null)
                } else if (value is Boolean) {
                    bundle.putBoolean(key, value)
                } else if (value is Byte) {
                    bundle.putByte(key, value.toByte())
                } else if (value is Char) {
                    bundle.putChar(key, value)
                } else if (value is Double) {
                    bundle.putDouble(key, value.toDouble())
                } else if (value is Float) {
                    bundle.putFloat(key, value.toFloat())
                } else if (value is Int) {
                    bundle.putInt(key, value.toInt())
                } else if (value is Long) {
                    bundle.putLong(key, value.toLong())
                } else if (value is Short) {
                    bundle.putShort(key, value.toShort())
                } else if (value is Bundle) {
                    bundle.putBundle(key, value)
                } else if (value is CharSequence) {
                    bundle.putCharSequence(key, value)
                } else if (value is Parcelable) {
                    bundle.putParcelable(key, value)
                } else if (value is BooleanArray) {
                    bundle.putBooleanArray(key, value)
                } else if (value is ByteArray) {
                    bundle.putByteArray(key, value)
                } else if (value is CharArray) {
                    bundle.putCharArray(key, value)
                } else if (value is DoubleArray) {
                    bundle.putDoubleArray(key, value)
                } else if (value is FloatArray) {
                    bundle.putFloatArray(key, value)
                } else if (value is IntArray) {
                    bundle.putIntArray(key, value)
                } else if (value is LongArray) {
                    bundle.putLongArray(key, value)
                } else if (value is ShortArray) {
                    bundle.putShortArray(key, value)
                } else if (value is Array<*>) {
                    val componentType = value.javaClass.componentType
                    @Suppress("UNCHECKED_CAST")
                    if (Parcelable::class.java.isAssignableFrom(componentType)) {
                        bundle.putParcelableArray(key, value as Array<Parcelable>)
                    } else if (String::class.java.isAssignableFrom(componentType)) {
                        bundle.putStringArray(key, value as Array<String>)
                    } else if (CharSequence::class.java.isAssignableFrom(componentType)) {
                        bundle.putCharSequenceArray(key, value as Array<CharSequence>)
                    } else {
                        if (!Serializable::class.java.isAssignableFrom(componentType)) {
                            val canonicalName = componentType.canonicalName
                            throw IllegalArgumentException("Illegal value array type $canonicalName for key \"$key\"")
                        }
                        bundle.putSerializable(key, value as Serializable)
                    }
                } else if (value is Serializable) {
                    bundle.putSerializable(key, value)
                } else if (value is IBinder) {
                    bundle.putBinder(key, value)
                } else if (value is Size) {
                    bundle.putSize(key, value)
                } else {
                    if (value !is SizeF) {
                        val canonicalName = value.javaClass.canonicalName
                        throw IllegalArgumentException("Illegal value type $canonicalName for key \"$key\"")
                    }
                    bundle.putSizeF(key, value)
                }
            }
            return bundle
        }

        /**
         * Returns the cloned contents of the given array, or null if the input is null.
         */
        @JvmStatic
        fun cloneBytes(bb: ByteArray?): ByteArray? {
            return bb?.clone()
        }

        /**
         * Returns the cloned contents of the given array, or null if the input is null.
         */
        @JvmStatic
        fun cloneShorts(ss: ShortArray?): ShortArray? {
            return ss?.clone()
        }

        /**
         * Closes [closeable], ignoring checked exceptions but rethrowing runtime ones.
         */
        @JvmStatic
        fun closeSilently(closeable: Closeable?) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: RuntimeException) {
                    throw e
                } catch (e: Exception) {
                }
            }
        }

        /**
         * Concatenates two bytes arrays
         */
        @JvmStatic
        fun concatBytes(data1: ByteArray, data2: ByteArray?): ByteArray {
            if (data2 == null) {
                // The result is always a new array, even when data2 is null.
                return cloneBytes(data1)!!
            } else {
                val result = ByteArray(data1.size + data2.size)
                System.arraycopy(data1, 0, result, 0, data1.size)
                System.arraycopy(data2, 0, result, data1.size, data2.size)
                return result
            }
        }

        /**
         * Returns an array with the contents of the given int array, expanded to longs.
         */
        @JvmStatic
        fun toLongArray(array: Serializable?): LongArray? {
            if (array is IntArray) {
                val bLongs = LongArray(array.size)
                for (i in array.indices) {
                    bLongs[i] = array[i].toLong()
                }
                return bLongs
            } else if (array is LongArray) {
                // A LongArray is returned as the same instance, not copied. Any other type gives
                // null.
                return array
            }
            return null
        }

        /**
         * Copies exactly [length] bytes from [inputStream] to [outputStream].
         *
         * @throws IOException if a read returns fewer bytes than requested
         */
        @JvmStatic
        @Throws(IOException::class)
        fun copyBytes(inputStream: ByteSource, outputStream: OutputStream, length: Int) {
            var length = length

            val chunk = ByteArray(8192)

            while (length > 0) {
                val chunkLength = Math.min(length, 8192)
                val bytesRead = inputStream.read(chunk, 0, chunkLength)

                // Any read shorter than the requested chunk fails the whole copy. Chunks written
                // before the failure stay in outputStream.
                if (bytesRead != chunkLength) {
                    throw IOException("Failed to copy the given amount of bytes from the inputstream to the output stream.")
                }

                length -= bytesRead
                outputStream.write(chunk, 0, bytesRead)
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun copyStream(inputStream: InputStream, outputStream: OutputStream) {
            val buffer = ByteArray(1024 * 8)
            var bytesRead: Int

            // Copying runs until read returns -1. Neither stream is closed or flushed here.
            while ((inputStream.read(buffer).also({ bytesRead = it })) != -1) {
                outputStream.write(buffer, 0, bytesRead)
            }
        }

        /**
         * Skips the first four bytes of [rawKeyData] and returns an array of `length - 4` bytes.
         *
         * @param length     total length, in bytes, including the four skipped bytes
         * @param rawKeyData source bytes
         */
        @JvmStatic
        fun skipHeaderBytes(
            length: Int,
            rawKeyData: ByteArray
        ): ByteArray {
            val len = length - 4
            // A length below 4 throws.
            if (len < 0) {
                throw IllegalArgumentException(StringBuffer(4).append(" > ").append(length).toString())
            }

            val byteArray = ByteArray(len)
            // When rawKeyData holds fewer than length bytes, the tail stays zero. With length 10
            // and an 8-byte source, the result is 6 bytes, and its last 2 are zero. A source
            // shorter than 4 bytes makes the copy length negative, and arraycopy throws.
            System.arraycopy(
                rawKeyData, 4, byteArray, 0, Math.min(rawKeyData.size - 4, byteArray.size))
            return byteArray
        }

        /**
         * Creates a type check state; bits of [defaults] select default arguments.
         */
        @JvmStatic
        fun createTypeCheckState(
            firstFlag: Boolean,
            secondFlag: Boolean,
            context: ClassicTypeSystemContext?,
            preparator: TypePreparator?,
            refiner: TypeRefiner?,
            defaults: Int
        ): TypeCheckState {
            // firstFlag has no default bit, so bit 0 of defaults is never read. Bits 1 to 4
            // replace the other arguments.
            val second = if ((defaults and 2) != 0) true else secondFlag
            val typeSystemContext = if ((defaults and 4) != 0) ClassicTypeContext.INSTANCE else context
            val typePreparator = if ((defaults and 8) != 0) TypePreparator.DEFAULT else preparator
            val typeRefiner = if ((defaults and 0x10) != 0) TypeRefiner.DEFAULT else refiner
            return TypeCheckState(firstFlag, second, typeSystemContext, typePreparator, typeRefiner)
        }

        @JvmStatic
        fun createContextReceiverParameter(
            descriptor: CallableDescriptor?,
            type: KotlinTypeRef?,
            name: SimpleName?,
            annotations: Annotations?,
            index: Int
        ): ReceiverParameterNode? {
            var parameter: ReceiverParameterNode? = null
            // A null annotations always throws. A null type returns null instead of a parameter.
            // For index 0, the parameter name is ReceiverNames.PREFIX followed by "_0".
            if (annotations == null) {
                failNotNull(33)
            }
            if (type != null) {
                val value = ContextReceiverValue(descriptor, type, name, null)
                val parameterName = SimpleName.identifier(ReceiverNames.PREFIX + "_" + index)
                parameter = ReceiverParameterNode(descriptor, value, annotations, parameterName)
            }
            return parameter
        }

        @JvmStatic
        fun createDefaultGetter(descriptor: PropertyDescriptor, annotations: Annotations?): GetterNode {
            return createGetter(descriptor, annotations, true, descriptor.source)
        }

        @JvmStatic
        fun createDefaultSetter(descriptor: PropertyDescriptor, annotations: Annotations?): SetterNode {
            val parameterAnnotations = AnnotationDefaults.EMPTY
            val source: SourceElement? = descriptor.source
            if (source == null) {
                failNotNull(6)
            }
            return createSetter(descriptor, annotations, parameterAnnotations, true, descriptor.visibility, source)
        }

        @JvmStatic
        fun createEnumEntriesProperty(descriptor: ClassDescriptor?): PropertyNode? {
            if (descriptor == null) {
                failNotNull(26)
            }
            val module: ModuleDescriptor = DescriptorUtil.moduleOf(descriptor)
            val finder = module.getCapability(StdlibFinderKey.KEY) as StdlibClassFinder?
            val entriesClass: ClassifierDescriptor = (finder ?: DefaultStdlibFinder.INSTANCE).a(module) ?: return null
            val annotations = AnnotationDefaults.EMPTY
            val modality = ModalityKind.FINAL
            val visibility = VisibilityValues.DEFAULT
            // The property and getter both take the enum class's source. The getter is initialized
            // only after the property's type is set, because it takes property.returnType.
            val property = PropertyNode.create(descriptor, modality, visibility, false, EnumMemberNames.ENTRIES, 4, descriptor.source)
            val getter = GetterNode(property, annotations, modality, visibility, false, false, false, 4, null, descriptor.source)
            property.initialize(getter, null, null, null)
            val attributes = TypeAttrs.EMPTY
            val constructor: TypeConstructor = entriesClass.typeConstructor
            val arguments = Collections.singletonList(TypeArgument(descriptor.z()))
            property.setType(
                TypeFactory.simpleType(attributes, arguments, constructor, false),
                Collections.emptyList(), null, null, Collections.emptyList()
            )
            getter.initialize(property.returnType)
            return property
        }

        @JvmStatic
        fun createEnumValueOfMethod(descriptor: ClassDescriptor?): FunctionNode {
            if (descriptor == null) {
                failNotNull(24)
            }
            val annotations = AnnotationDefaults.EMPTY
            // valueOf gets one parameter named "value" at index 0 and returns the enum class's own
            // type.
            val function = FunctionNode.create(descriptor, EnumMemberNames.VALUE_OF, 4, descriptor.source)
            val parameter = ValueParameterNode(
                function, null, 0, annotations, SimpleName.identifier("value"),
                BuiltInsLookup.builtInsOf(descriptor).valueParameterType(), false, false, false, null,
                descriptor.source
            )
            return function.initialize(
                null, null, Collections.emptyList(), Collections.emptyList(),
                Collections.singletonList(parameter), descriptor.z(), ModalityKind.FINAL, VisibilityValues.DEFAULT
            )
        }

        @JvmStatic
        fun createEnumValuesMethod(descriptor: ClassDescriptor?): FunctionNode {
            if (descriptor == null) {
                failNotNull(22)
            }
            val function = FunctionNode.create(descriptor, EnumMemberNames.VALUES, 4, descriptor.source)
            val typeParameters = Collections.emptyList<Any>()
            val contextReceivers = Collections.emptyList<Any>()
            val valueParameters = Collections.emptyList<Any>()
            val builtIns = BuiltInsLookup.builtInsOf(descriptor)
            // values takes no parameters and returns an array of the enum class's type.
            return function.initialize(
                null, null, typeParameters, contextReceivers, valueParameters,
                builtIns.arrayTypeOf(descriptor.z()), ModalityKind.FINAL, VisibilityValues.DEFAULT
            )
        }

        @JvmStatic
        fun createExtensionReceiverParameter(
            descriptor: CallableDescriptor?,
            type: KotlinTypeRef?,
            annotations: Annotations?
        ): ReceiverParameterNode? {
            val parameter: ReceiverParameterNode? = null
            if (descriptor == null) {
                failNotNull(30)
            }
            return if (type != null) ReceiverParameterNode(descriptor, ExtensionReceiverValue(descriptor, type, null), annotations) else parameter
        }

        @JvmStatic
        fun createGetter(
            descriptor: PropertyDescriptor,
            annotations: Annotations?,
            isDefault: Boolean,
            source: SourceElement?
        ): GetterNode {
            if (annotations == null) {
                failNotNull(18)
            }
            if (source == null) {
                failNotNull(19)
            }
            return GetterNode(
                descriptor, annotations, descriptor.modality, descriptor.visibility, isDefault,
                false, false, 1, null, source
            )
        }

        @JvmStatic
        fun createSetter(
            descriptor: PropertyDescriptor,
            annotations: Annotations?,
            parameterAnnotations: Annotations?,
            isDefault: Boolean,
            visibility: VisibilityKind?,
            source: SourceElement?
        ): SetterNode {
            // The checks run in parameter order, so only the first null argument is reported.
            if (annotations == null) {
                failNotNull(8)
            }
            if (parameterAnnotations == null) {
                failNotNull(9)
            }
            if (visibility == null) {
                failNotNull(10)
            }
            if (source == null) {
                failNotNull(11)
            }
            val setter = SetterNode(descriptor, annotations, descriptor.modality, visibility, isDefault, false, false, 1, null, source)
            setter.parameter = SetterNode.createParameter(setter, descriptor.type, parameterAnnotations)
            return setter
        }

        /**
         * Parses consecutive TLV entries into a map from tag to value.
         */
        @JvmStatic
        fun parseTlvMap(bytes: ByteArray): LinkedHashMap<Int, ByteArray> {
            val buffer = ByteBuffer.wrap(bytes)
            val map = LinkedHashMap<Int, ByteArray>()
            // An empty input gives an empty map. A repeated tag replaces the earlier value but
            // keeps its original position in iteration order.
            while (buffer.hasRemaining()) {
                val tlv = Tlv.parse(buffer)
                val tag: Int = tlv.a
                val offset = tlv.d
                val end = tlv.b + offset
                map[tag] = Arrays.copyOfRange(tlv.c, offset, end)
            }
            return map
        }
    }
}
