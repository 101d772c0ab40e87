/*
 * Collects unrelated helpers in one abstract base whose shared state lives in the companion. The
 * instance methods read or write a view's transition alpha, falling back to plain alpha. The
 * largest group reads length-prefixed Parcel fields: each reader takes the size from the field
 * header with readHeaderSize, notes the payload start, reads the value, then jumps to start plus
 * size; readObjectHeader returns the end offset that enforceNoOverread checks after the last
 * field. decodePrivateKey picks a key type from the algorithm identifier. The rest are ASCII case
 * and text-slice helpers, reflection erasure, constraint packing, image-file helpers and two
 * composables that encode Compose change flags by hand.
 */
package app.support

import animation.DecaySpecs

import arrays.ByteArrays

import asn1.ItemSequence
import asn1.OctetValue

import bytes.BigEndian

import constraints.PackedConstraints

import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind as ClassifierKind

import errors.ErasureError

import geometry.OffsetConstants
import geometry.PackedSizes

import gestures.DecayFling
import gestures.ScrollAxis

import graphics.ShadowDefaults
import graphics.ShapeDefaults

import androidx.compose.foundation.lazy.grid.GridCells as CellSpec
import app.core.LazyGridLambda as GridRestartBlock
import app.core.GridState as GridScrollState
import grid.GridStates
import app.core.CachedSlotsProvider as SlotsCache
import app.core.GridSetupLambda as SlotsCalculator

import app.gridcore.LazyGridContentImpl as GridLayouts

import hashsig.HashSigKey

import keys.KeyInfo

import lambda.ComposableLambdas
import lambda.ContentBlock

import lattice.ShortPolyKey

import levelsig.MultiLevelPrivateKey
import levelsig.MultiLevelPublicKey
import levelsig.SingleLevelPrivateKey

import matching.MatchCandidate

import naming.ClassNames

import navigation.NavigatorNameCache

import numbers.Rounding

import pqcasn1.DigestParams
import pqcasn1.MultiTreeKeyData
import pqcasn1.MultiTreeParams
import pqcasn1.TreeKeyData
import pqcasn1.TreeParams

import pqcstate.MultiTreeKey
import pqcstate.MultiTreeKeyBuilder
import pqcstate.MultiTreeParameters
import pqcstate.MultiTreeState
import pqcstate.TreeKey
import pqcstate.TreeKeyBuilder
import pqcstate.TreeParameters
import pqcstate.TreeState

import pqcutil.PqcNames

import properties.PropertyKey
import properties.PropertyMap

import providers.RegistryProvider

import qtesla.QTeslaKeyParams

import reflection.ReflectedType

import registry.RegistryLocals
import registry.RegistrySavers

import runtime.ComposerMarkers
import runtime.LocalProviders

import safeparcel.ParcelReadException

import saveable.ProvidedContent
import saveable.RestoreRegistry
import saveable.SaveRegistry
import saveable.SaveableHolder
import saveable.SaveableRestartBlock

import scroll.ScrollContainer

import textinput.TextValue

import textlayout.OverflowModes

import android.content.Context
import android.graphics.Typeface
import android.icu.text.SimpleDateFormat
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.view.View

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.D_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.LazyGridSlotsProvider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.I_2
import androidx.compose.ui.text.f_2
import androidx.navigation.Navigator.Name

import com.twitter.sdk.android.core.models.c_2

import java.io.File
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Date
import java.util.Locale

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

import org.bouncycastle.asn1.bc.BCObjectIdentifiers
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers
import org.bouncycastle.pqc.asn1.PQCObjectIdentifiers
import org.koin.core.qualifier.Qualifier

/**
 * Subclasses supply the abstract members; the open alpha and view-flag methods work against the
 * companion's mutable fields, so their cached state is shared by every instance.
 */
abstract class CompatUtils {
    /**
     * Reads the view's transition alpha, falling back to [View.getAlpha].
     */
    open fun getViewAlpha(view: View): Float {
        // transitionAlphaSupported is a companion field, so once any instance sees
        // NoSuchMethodError, every later read and write in the process goes straight to plain
        // alpha.
        if (transitionAlphaSupported) {
            try {
                return view.transitionAlpha
            } catch (e: NoSuchMethodError) {
                // Control falls through to view.alpha, so the failing call still returns a value.
                transitionAlphaSupported = false
            }
        }
        return view.alpha
    }

    abstract fun setTypefaceStyle(view: Typeface, enabled: Boolean): Unit

    /**
     * Compat method for [View.setTransitionAlpha]
     */
    open fun setViewAlpha(view: View, alpha: Float) {
        // Uses the same shared flag as getViewAlpha, so a failure in either method turns
        // transition alpha off for both.
        if (transitionAlphaSupported) {
            try {
                view.transitionAlpha = alpha
                // Returning here keeps the plain alpha from being written as well after a
                // successful transition-alpha write.
                return
            } catch (e: NoSuchMethodError) {
                transitionAlphaSupported = false
            }
        }
        view.alpha = alpha
    }

    open fun setViewFlagsBits(view: View, bits: Int) {
        // The lookup runs at most once. viewFlagsFieldFetched is set even when the field is
        // missing, so a failed lookup is never retried and later calls leave the view untouched.
        if (!viewFlagsFieldFetched) {
            try {
                viewFlagsField = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField!!.isAccessible = true
            } catch (e: NoSuchFieldException) {
                // On this path viewFlagsField stays null, so the write below is skipped.
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ")
            }
            viewFlagsFieldFetched = true
        }
        val field = viewFlagsField
        if (field != null) {
            try {
                // Only the 0xc bits are cleared before the new value is OR-ed in, so other bits
                // set in bits are added to the existing flags. Example: current 0x0F with bits 0x4
                // gives (0x0F and not 0xC) = 0x03, then 0x03 or 0x4 = 0x07. An
                // IllegalAccessException is swallowed and leaves the flags as they were.
                val currentFlags = field.getInt(view)
                // Replaces the visibility bits (0xc) with the given ones.
                viewFlagsField!!.setInt(view, bits or (currentFlags and 0xc.inv()))
            } catch (ignored: IllegalAccessException) {
            }
        }
    }

    abstract fun applyFlags(flags: Int): Unit

    abstract fun getInstance(): Any?

    abstract fun findConstructor(any: Class<*>): Constructor<*>?

    abstract fun findMethod(any: Class<*>, field: Field): Method?

    abstract fun getDeclaredNames(any: Class<*>): Array<String>?

    abstract fun matchesRequest(any: MatchCandidate): Boolean

    abstract fun supportsClass(any: Class<*>): Boolean

    companion object {

        /**
         * Application context whose instant-app answer sits in cachedInstantApp; isInstantApp
         * reads and writes the pair together.
         */
        @JvmField
        var appContext: Context? = null

        /**
         * Null means there is no cached answer for appContext.
         */
        @JvmField
        var cachedInstantApp: Boolean? = null

        /**
         * Starts true and becomes false for the rest of the process the first time transitionAlpha
         * throws NoSuchMethodError.
         */
        @JvmField
        var transitionAlphaSupported: Boolean = true

        /**
         * Reflective handle to View's flags field. It stays null before the first lookup and after
         * a failed one.
         */
        @JvmField
        var viewFlagsField: Field? = null

        /**
         * Becomes true after the first lookup attempt, whether or not the field was found.
         */
        @JvmField
        var viewFlagsFieldFetched: Boolean = false

        @JvmStatic
        fun SaveableContent(content: ContentBlock, paramComposer: Composer, paramInt: Int) {
            // Opens a restart group with a fixed key. The change bits for content sit in the low
            // three bits of paramInt. When the caller left them at 0, they become 4 if the
            // composer sees a new content instance and 2 if not. Example: paramInt 0 with the same
            // content gives changed 2, so (changed and 3) == 2 and the group can be skipped.
            val g = paramComposer.o(674185128)
            val changed = if ((paramInt and 6) == 0) (if (g.changedInstance(content)) 4 else 2) or paramInt else paramInt

            // Skipping happens only when content is known to be unchanged and the composer also
            // allows skipping.
            if ((changed and 3) == 2 && g.skipping) {
                g.skipToGroupEnd()
            } else {
                val registryLocal = RegistryLocals.localRegistry
                // Reads the current parent registry from the composition local. The cast throws if
                // the provided value is not a SaveableStateRegistry.
                val contentProvider = g.consume(registryLocal) as SaveableStateRegistry
                // The registry is the only remember input, so a different parent registry yields a
                // fresh holder.
                val inputs = arrayOf<Any?>(contentProvider)
                val saveLambda = SaveRegistry.instance
                val restoreLambda = RestoreRegistry(contentProvider, 1)
                val sCompositionLocalMap = RegistrySavers.saver
                val saver = com.airbnb.lottie.network.d_2(saveLambda, restoreLambda)
                val registryChanged = g.changedInstance(contentProvider)
                // The factory is rebuilt only on first composition (the empty marker) or when the
                // registry instance changed. Otherwise the remembered one is reused.
                var factory = g.rememberedValue()
                if (registryChanged || factory === ComposerMarkers.empty) {
                    factory = RegistryProvider(contentProvider, 6)
                    g.updateRememberedValue(factory)
                }
                // The result is cast to SaveableHolder, so this call must return one; the trailing
                // 0 and 4 are passed through as they stand.
                val holder = com.twitter.sdk.android.tweetui.b_2.E(
                    inputs,
                    saver,
                    factory as Function0<*>,
                    g,
                    0,
                    4
                ) as SaveableHolder
                // Re-provides the same composition local with the holder, so content and
                // everything below it registers with the holder instead of the parent registry.
                LocalProviders.provide(
                    registryLocal.provides(holder),
                    ComposableLambdas.create(
                        1863926504,
                        g,
                        ProvidedContent(2, holder, content)
                    ), g,
                    56
                )
            }

            // The restart block captures the original content and paramInt, so a recomposition
            // re-enters with the same arguments whether or not the body was skipped.
            val scopeUpdater = g.endRestartGroup()
            if (scopeUpdater != null) {
                scopeUpdater.d = SaveableRestartBlock(content, paramInt, 0)
            }
        }

        @JvmStatic
        fun classifierToJvmClass(classifier: KClassifier): KClass<*> {
            // A KClass is returned as it is. For a type parameter, the first upper bound whose
            // declaration is a class, not an interface or annotation class, is used; otherwise the
            // first bound is used, and Any when there are none. Example: for <T : Comparable<T>>
            // no class bound exists, so the result is Comparable's KClass. Any other classifier
            // throws ErasureError.
            return when (classifier) {
                is KClass<*> -> classifier

                is KTypeParameter -> {
                    val upperBounds = classifier.upperBounds
                    var classBound: KType? = null
                    for (upperBound in upperBounds) {
                        val classifierDescriptor = ReflectedType.kotlinTypeOf(upperBound).constructor.declarationDescriptor
                        // Enum classes and objects also count as class bounds, since only
                        // INTERFACE and ANNOTATION_CLASS are excluded.
                        if (classifierDescriptor is ClassDescriptor && classifierDescriptor.kind != ClassifierKind.INTERFACE && classifierDescriptor.kind != ClassifierKind.ANNOTATION_CLASS) {
                            classBound = upperBound
                            break
                        }
                    }
                    val bound = classBound ?: upperBounds.firstOrNull()
                    // typeToJvmClass calls back into this method, so a bound that is itself a type
                    // parameter is resolved by recursion.
                    if (bound != null) typeToJvmClass(bound) else Any::class
                }

                else -> throw ErasureError("Cannot calculate JVM erasure for type: $classifier")
            }
        }

        @JvmStatic
        fun createConstraints(constraints: Long, useMaxWidth: Boolean, mode: Int, propValue: Float): Long {
            val lMax =
                Integer.MAX_VALUE
            // Width stays unbounded (Int.MAX_VALUE) when the width is unbounded, or when neither
            // useMaxWidth nor overflow mode 2 applies. Otherwise it takes the incoming max width.
            // The && binds tighter than ||.
            var value = if (!useMaxWidth && !OverflowModes.matches(
                    mode,
                    2
                ) || !PackedConstraints.hasBoundedWidth(constraints)
            ) Int.MAX_VALUE else PackedConstraints.maxWidth(constraints)
            // This step is skipped when the min width already equals the chosen value, as with
            // tight constraints where min and max match. Otherwise the rounded-up propValue, the
            // min width and the current value go to the three-argument helper.
            if (PackedConstraints.minWidth(constraints) != value) {
                value = kotlin.reflect.l.p(
                    Rounding.roundUp(propValue),
                    PackedConstraints.minWidth(constraints),
                    value
                )
            }
            // Holds the incoming max height, which later caps the packed height.
            val constraintsWidthToLayout = PackedConstraints.maxHeight(constraints)
            // Math.min(0, 262142) is always 0, so minSize is 0.
            val minSize = Math.min(0, 262142)

            // Caps a bounded width at 262142. Example: 300000 becomes 262142 and 500 stays 500,
            // while Int.MAX_VALUE is kept as the unbounded marker.
            val size = if (value == Int.MAX_VALUE) Int.MAX_VALUE else Math.min(value, 262142)
            // An unbounded size passes minSize, which is 0, to c_2.i instead of Int.MAX_VALUE.
            val longMaxI = c_2.i(
                if (size == Int.MAX_VALUE) minSize else size
            )
            // A bounded max height is reduced to at most longMaxI; an unbounded one stays
            // Int.MAX_VALUE.
            val height = if (constraintsWidthToLayout != Int.MAX_VALUE) Math.min(
                longMaxI,
                constraintsWidthToLayout
            ) else lMax

            // The packed result receives 0 as the first argument and min(longMaxI, 0) as the
            // third, which is 0 unless longMaxI is negative.
            val adSize = c_2.c(
                minSize, size, Math.min(longMaxI, 0), height
            )
            return adSize
        }

        @JvmStatic
        fun getNavigatorName(navCls: Class<*>): String {
            val valueField = NavigatorNameCache.names
            var data = valueField[navCls] as String?

            if (data == null) {
                val annotation = navCls.getAnnotation(Name::class.java)
                data = annotation?.value
                if (data == null || data.length <= 0) {
                    throw IllegalArgumentException("No @Navigator.Name annotation found for " + navCls.simpleName)
                }
                valueField[navCls] = data
            }
            return data

        }

        @JvmStatic
        fun getOrNull(config: PropertyMap, key: PropertyKey): Any? {
            val value = config.props[key]
            return if (value == null) null else value
        }

        @JvmStatic
        fun indexKey(clazz: KClass<*>, qualifier: Qualifier?, scopeQualifier: Qualifier): String {
            val value = qualifier?.value ?: ""
            return ClassNames.fullName(clazz) + ":" + value + ":" + scopeQualifier
        }

        @JvmStatic
        fun readObjectHeader(parcel: Parcel): Int {
            val i = parcel.readInt()
            val headerSize = readHeaderSize(parcel, i)
            val dataPosition = parcel.dataPosition()
            // toChar keeps only the low 16 bits, so the size half of the header is ignored in this
            // comparison.
            if (i.toChar() != '\u4f45') {
                throw ParcelReadException(
                    "Expected object header. Got 0x" + Integer.toHexString(i),
                    parcel
                )
            } else {
                val end = headerSize + dataPosition
                // end < dataPosition catches a negative size or an addition that overflowed, and
                // the upper check keeps the end within the parcel's data.
                if (end >= dataPosition && end <= parcel.dataSize()) {
                    return end
                }
                throw ParcelReadException("Size read is invalid start=$dataPosition end=$end", parcel)
            }
        }

        /**
         * Maps the view's alpha and visibility to a state code:
         * 2 for visible, 3 for gone, 4 for invisible or fully transparent.
         */
        @JvmStatic
        fun getViewState(view: View): Int {
            val alpha = view.alpha
            var state = 4
            // A visible view with alpha 0 keeps state 4. An INVISIBLE view keeps 4 at any alpha,
            // because that branch sets nothing. Examples: alpha 0.5 and VISIBLE gives 2; alpha 0
            // and GONE gives 3.
            if (alpha != 0.0f || view.visibility != View.VISIBLE) {
                val visibility = view.visibility
                if (visibility != View.VISIBLE) {
                    if (visibility != View.INVISIBLE) {
                        if (visibility != View.GONE) {
                            // Any visibility outside the three View constants throws instead of
                            // mapping to a state.
                            throw IllegalArgumentException("Unknown visibility $visibility")
                        }
                        state = 3
                    }
                } else {
                    state = 2
                }
            }
            return state
        }

        @JvmStatic
        fun checkSize(parcel: Parcel, size: Int, expectedSize: Int) {
            if (size != expectedSize) {
                val hexString = Integer.toHexString(size)
                throw ParcelReadException("Expected size $expectedSize got $size (0x$hexString)", parcel)
            }
        }

        @JvmStatic
        fun checkRadix(radix: Int) {
            // 2..36 is the radix range accepted by Java's digit conversion methods. The message
            // prints the range as 2..36.
            if (radix !in 2..36) {
                throw IllegalArgumentException("radix $radix was not in valid range " + (2..36))
            }
        }

        @JvmStatic
        fun readBundle(parcel: Parcel, paramInt: Int): Bundle? {
            // readHeaderSize may read an extra int, so the payload start is taken after it. A size
            // of 0 means a null field and returns before anything else is read.
            val headerSize = readHeaderSize(parcel, paramInt)
            val position = parcel.dataPosition()
            if (headerSize == 0) {
                return null
            }
            val readBundle = parcel.readBundle()
            // Jumping to start plus size puts the parcel at the next field, whether the bundle
            // reader consumed fewer or more bytes than the header declared.
            parcel.setDataPosition(headerSize + position)
            return readBundle
        }

        @JvmStatic
        fun readByteArray(parcel: Parcel, paramInt: Int): ByteArray? {
            // Same sized-field pattern as readBundle: a size of 0 returns null, and otherwise the
            // position is reset to payload start plus size after reading.
            val headerSize = readHeaderSize(parcel, paramInt)
            val position = parcel.dataPosition()
            if (headerSize == 0) {
                return null
            }
            val byteArray = parcel.createByteArray()
            parcel.setDataPosition(headerSize + position)
            return byteArray
        }

        /**
         * Dispatches on the private key's algorithm identifier: qTESLA categories, SPHINCS-256,
         * NewHope, HSS/LMS, XMSS and XMSS^MT each build their own key type. Any other identifier
         * throws RuntimeException. For the two tree schemes, a ClassNotFoundException while
         * restoring state is rethrown as IOException.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun decodePrivateKey(keyInfo: KeyInfo): c_2 {
            val algOID = keyInfo.algorithm.oid
            val categoryRoot = BCObjectIdentifiers.qTESLA.id
            val algId = algOID.id
            val paramsInfo = keyInfo.algorithm

            // Identifiers below this root carry a security category.
            if (algId.length > categoryRoot.length && algId[categoryRoot.length] == '.' && algId.startsWith(categoryRoot)) {
                val priv = OctetValue.from(keyInfo.parsePrivateKey())
                // The category comes from a map keyed by the full identifier; the cast to Int
                // throws if the identifier has no entry.
                val securityCategory = PqcNames.securityCategories[paramsInfo.oid] as Int
                val keyBytes: ByteArray = priv.bytes

                val tmpPrivateKey = QTeslaKeyParams()
                // Each category has exactly one valid secret length: category 5 needs 5184 bytes
                // and category 6 needs 12352. Any other category, or any other length, throws
                // IllegalArgumentException.
                val expectedSize = when (securityCategory) {
                    5 -> 5184
                    6 -> 12352
                    else -> throw IllegalArgumentException("unknown security category: $securityCategory")
                }
                if (keyBytes.size != expectedSize) {
                    throw IllegalArgumentException("invalid key size for security category")
                }
                tmpPrivateKey.securityCategory = securityCategory
                tmpPrivateKey.secret = ByteArrays.cloneArray(keyBytes)

                return tmpPrivateKey
            } else if (algOID.sameAs(BCObjectIdentifiers.sphincs256)) {
                val priv = OctetValue.from(keyInfo.parsePrivateKey())
                // The SPHINCS digest name is derived from the algorithm parameters, and the octet
                // string bytes are used as the key as they stand.
                val sParams = PqcNames.sphincsDigestName(DigestParams.of(paramsInfo.parameters))

                return HashSigKey(priv.bytes, sParams)
            } else if (algOID.sameAs(BCObjectIdentifiers.newHope)) {
                val octets: ByteArray = OctetValue.from(keyInfo.parsePrivateKey()).bytes
                // Bytes are paired little-endian into shorts. Example: 0x34, 0x12 becomes 0x1234.
                // An odd trailing byte is dropped, because size / 2 rounds down.
                val octs = ShortArray(octets.size / 2)

                for (count in 0 until octs.size) {
                    octs[count] =
                        ((octets[2 * count].toInt() and 0xff) or ((octets[2 * count + 1].toInt() and 0xff) shl 8)).toShort()
                }

                return ShortPolyKey(octs)
            } else if (algOID.sameAs(PKCSObjectIdentifiers.id_alg_hss_lms_hashsig)) {
                val octs: ByteArray = OctetValue.from(keyInfo.parsePrivateKey()).bytes
                val pubInfo = keyInfo.publicKey

                // The first four bytes, read big-endian, choose the format: 1 means a multi-level
                // key, and any other value means a single-level key.
                if (BigEndian.readInt(0, octs) == 1) {
                    // When the key info carries a public key, it is parsed and attached to the
                    // multi-level key. Otherwise only the private part is parsed.
                    if (pubInfo != null) {
                        val pubKeyBytes: ByteArray = pubInfo.octets()
                        val keyCopy = ByteArrays.copyPrefix(octs.size, octs)
                        val pubKeyCopy = ByteArrays.copyPrefix(pubKeyBytes.size, pubKeyBytes)
                        val key = MultiLevelPrivateKey.parse(keyCopy)
                        key.publicKey = MultiLevelPublicKey.parse(pubKeyCopy)
                        return key
                    }

                    return MultiLevelPrivateKey.parse(ByteArrays.copyPrefix(octs.size, octs))
                }

                return SingleLevelPrivateKey.parse(ByteArrays.copyPrefix(octs.size, octs))
            } else if (algOID.sameAs(BCObjectIdentifiers.xmss)) {
                // Tree height and digest come from the algorithm parameters, and the digest
                // identifier is reused below to rebuild the saved state.
                val params = TreeParams.of(paramsInfo.parameters)
                val treeDigest = params.digest.oid
                var bdsKey: TreeKeyData? = null
                val keyData = keyInfo.parsePrivateKey()
                if (keyData != null) {
                    bdsKey = TreeKeyData(ItemSequence.from(keyData))
                }

                // Only ClassNotFoundException from restoring the saved state is converted here
                // into IOException; other failures propagate unchanged.
                try {
                    val bds =
                        TreeKeyBuilder(TreeParameters(params.height, PqcNames.digestName(treeDigest)))
                    bds.index = bdsKey!!.index
                    bds.seed =
                        c_2.o(ByteArrays.cloneArray(bdsKey.seed))
                    bds.prf =
                        c_2.o(ByteArrays.cloneArray(bdsKey.prf))
                    bds.publicSeed =
                        c_2.o(ByteArrays.cloneArray(bdsKey.publicSeed))
                    bds.root =
                        c_2.o(ByteArrays.cloneArray(bdsKey.root))

                    // maxIndex is copied only for versions other than 0. Version 0 keys keep the
                    // builder's default.
                    if (bdsKey.version != 0) {
                        bds.maxIndex = bdsKey.maxIndex
                    }

                    // The serialized state is turned back into a TreeState and rebuilt with the
                    // tree's digest. With no state bytes, the builder keeps no state.
                    if (ByteArrays.cloneArray(bdsKey.state) != null) {
                        val bdsState =
                            c_2.A(
                                ByteArrays.cloneArray(bdsKey.state),
                                TreeState::class.java
                            ) as TreeState

                        bds.state =
                            TreeState(bdsState, treeDigest)
                    }

                    return TreeKey(bds)
                } catch (e: ClassNotFoundException) {
                    throw IOException(
                        "ClassNotFoundException processing BDS state: " + e.message
                    )
                }
            } else if (algOID.sameAs(PQCObjectIdentifiers.xmss_mt)) {
                val params = MultiTreeParams.of(paramsInfo.parameters)
                val treeDigest = params.digest.oid

                try {
                    var bdsKey: MultiTreeKeyData? = null
                    val keyData = keyInfo.parsePrivateKey()
                    if (keyData != null) {
                        bdsKey = MultiTreeKeyData(ItemSequence.from(keyData))
                    }
                    val height = params.height
                    // The builder takes the tree height, the layer count and the digest name from
                    // the algorithm parameters.
                    val bds = MultiTreeKeyBuilder(
                        MultiTreeParameters(
                            height,
                            params.layers,
                            PqcNames.digestName(treeDigest)
                        )
                    )
                    bds.index = bdsKey!!.index
                    bds.seed =
                        c_2.o(ByteArrays.cloneArray(bdsKey.seed))
                    bds.prf =
                        c_2.o(ByteArrays.cloneArray(bdsKey.prf))
                    bds.publicSeed =
                        c_2.o(ByteArrays.cloneArray(bdsKey.publicSeed))
                    bds.root =
                        c_2.o(ByteArrays.cloneArray(bdsKey.root))

                    if (bdsKey.version != 0) {
                        bds.maxIndex = bdsKey.maxIndex
                    }

                    if (ByteArrays.cloneArray(bdsKey.state) != null) {
                        val bdsState =
                            c_2.A(
                                ByteArrays.cloneArray(bdsKey.state),
                                MultiTreeState::class.java
                            ) as MultiTreeState
                        // Each per-layer TreeState is rebuilt with the tree digest into a fresh
                        // MultiTreeState under the same key.
                        val bdsStateCpy = MultiTreeState(bdsState.maxIndex)
                        val states = bdsState.states

                        for (integer in states.keys) {
                            val state = states[integer] as TreeState
                            bdsStateCpy.states.put(integer, TreeState(state, treeDigest))
                        }
                        // A stored maxIndex of 0 is replaced with (1 shl height) - 1. Example:
                        // height 20 gives 1048575. Any other stored value is kept.
                        if (bdsStateCpy.maxIndex == 0L) {
                            bds.state = MultiTreeState(
                                bdsStateCpy,
                                (1L shl height) - 1L
                            )
                        } else {
                            bds.state = bdsStateCpy
                        }
                    }

                    return MultiTreeKey(bds)
                } catch (e: ClassNotFoundException) {
                    throw IOException(
                        "ClassNotFoundException processing BDS state: " + e.message
                    )
                }

            } else {
                throw RuntimeException("algorithm identifier in private key not recognised")
            }
        }

        @JvmStatic
        fun equalsIgnoreAsciiCase(a: CharSequence, b: String): Boolean {
            val length: Int = a.length

            if (a === b) {
                return true
            }

            if (length != b.length) {
                return false
            }

            var i = 0

            while (i < length) {
                val x: Char = a.get(i)
                val y: Char = b.get(i)

                if (x != y) {
                    // Both must be the same ASCII letter apart from case.
                    val lowerCase: Char = ((x.code or 0x20) - 0x61).toChar()

                    if (lowerCase.code >= 26 || lowerCase != ((y.code or 0x20) - 0x61).toChar()) {
                        return false
                    }
                }
                i++
            }

            return true
        }

        @JvmStatic
        fun getOrientedSize(container: ScrollContainer): Float {
            return if (container.layoutInfo().orientation() == ScrollAxis.Horizontal) PackedSizes.width(container.extent()).toFloat() else PackedSizes.height(container.extent()).toFloat()
        }

        @JvmStatic
        fun getQteslaParamName(category: Int): String {
            when (category) {
                5 -> {
                    return "qTESLA-p-I"
                }

                6 -> {
                    return "qTESLA-p-III"
                }

                else -> {
                    throw IllegalArgumentException("unknown security category: $category")
                }
            }
        }

        @JvmStatic
        fun easeInOutCubic(t: Float, start: Float, end: Float): Float {
            var t = t / (end / 2f)
            val half = start / 2f
            return if (t < 1) half * t * t * t + 0f else {
                val shifted = t - 2f
                (shifted * shifted * shifted + 2f) * half + 0f
            }
        }

        @JvmStatic
        fun isReversedScrolling(container: ScrollContainer): Boolean {
            // The result is true when a positive extent is reversed, or when a zero or negative
            // extent is not reversed. Example: extent 0 with no reversal gives true.
            val reversed = container.layoutInfo().isReversed()
            return getOrientedSize(container) > 0.0f && reversed || !(getOrientedSize(container) > 0.0f) && !reversed
        }

        @JvmStatic
        fun getTextAfter(value: TextValue, count: Int): f_2 {
            return value.text.subSequence(I_2.d(value.selection), Math.min(
                I_2.d(value.selection) + count,
                value.text.a.length
            ))
        }

        @JvmStatic
        fun toUpperAscii(s1: String): String {
            return s1.length.let { len ->
                var i = 0

                while (i < len) {
                    val get = s1[i]

                    // If it's a-z, break and convert the tail end of the string.
                    if (get in 'a'..'z') {
                        val res = s1.toCharArray()
                        for (j in i until len) {
                            if (res[j] in 'a'..'z')
                                res[j] = (res[j].code xor 0x20).toChar()
                        }
                        return String(res)
                    }

                    i++

                }

                return s1
            }
        }

        @JvmStatic
        fun readParcelable(parcel: Parcel, i: Int, creator: Parcelable.Creator<*>): Parcelable? {
            val headerSize = readHeaderSize(parcel, i)
            val position = parcel.dataPosition()
            if (headerSize == 0) {
                return null
            }
            val parcelable = creator.createFromParcel(parcel) as Parcelable?
            parcel.setDataPosition(headerSize + position)
            return parcelable
        }

        @JvmStatic
        @Synchronized
        fun isInstantApp(context: Context): Boolean {
            val applicationContext = context.applicationContext
            val cachedContext = appContext
            if (cachedContext != null) {
                val cached = cachedInstantApp
                if (cached != null && cachedContext === applicationContext) {
                    return cached
                }
            }
            // The cached answer is cleared first, so if the lookup throws, no stale answer stays
            // paired with the old context.
            cachedInstantApp = null
            val result = applicationContext.packageManager.isInstantApp
            cachedInstantApp = result
            appContext = applicationContext
            return result
        }

        @JvmStatic
        fun readSizedBinder(parcel: Parcel, i: Int): IBinder? {
            val headerSize = readHeaderSize(parcel, i)
            val position = parcel.dataPosition()
            if (headerSize == 0) {
                return null
            }
            val strongBinder = parcel.readStrongBinder()
            parcel.setDataPosition(headerSize + position)
            return strongBinder
        }

        @JvmStatic
        fun readStringList(parcel: Parcel, i: Int): ArrayList<String>? {
            val headerSize = readHeaderSize(parcel, i)
            val position = parcel.dataPosition()
            if (headerSize == 0) {
                return null
            }
            val createStringArrayList = parcel.createStringArrayList()
            parcel.setDataPosition(headerSize + position)
            return createStringArrayList
        }

        @JvmStatic
        fun getSelectedText(value: TextValue): f_2 {
            value.text.let { return it.subSequence(I_2.e(value.selection), I_2.d(value.selection)) }
        }

        @JvmStatic
        fun getTextBefore(
            value: TextValue,
            count: Int
        ): f_2 {
            value.text.subSequence(
                Math.max(
                    0,
                    I_2.e(value.selection) - count
                ),
                I_2.e(value.selection)
            ).let {
                return it
            }
        }

        @JvmStatic
        fun readTypedArray(
            parcel: Parcel,
            i: Int,
            creator: Parcelable.Creator<*>
        ): Array<*>? {
            val headerSize = readHeaderSize(parcel, i)
            val position = parcel.dataPosition()
            if (headerSize == 0) {
                return null
            }
            val typedArray = parcel.createTypedArray(creator)
            parcel.setDataPosition(headerSize + position)
            return typedArray
        }

        @JvmStatic
        fun readTypedList(parcel: Parcel, i: Int, creator: Parcelable.Creator<*>): ArrayList<*>? {
            val headerSize = readHeaderSize(parcel, i)
            val position = parcel.dataPosition()
            if (headerSize == 0) {
                return null
            }
            val typedList = parcel.createTypedArrayList(creator)
            parcel.setDataPosition(headerSize + position)
            return typedList
        }

        @JvmStatic
        fun skipField(parcel: Parcel, i: Int) {
            val headerSize = readHeaderSize(parcel, i)
            parcel.setDataPosition(parcel.dataPosition() + headerSize)
        }

        @JvmStatic
        fun readSizedInt(parcel: Parcel, i: Int): Int {
            enforceSize(parcel, i, 4)
            return parcel.readInt()
        }

        @JvmStatic
        fun readSizedLong(parcel: Parcel, i: Int): Long {
            enforceSize(parcel, i, 8)
            return parcel.readLong()
        }

        @JvmStatic
        fun enforceSize(parcel: Parcel, i: Int, expectedSize: Int) {
            val headerSize = readHeaderSize(parcel, i)
            if (headerSize != expectedSize) {
                val hexString = Integer.toHexString(headerSize)
                throw ParcelReadException(
                    "Expected size $expectedSize got $headerSize (0x$hexString)",
                    parcel
                )
            }
        }

        @JvmStatic
        fun readBoolean(parcel: Parcel, i: Int): Boolean {
            enforceSize(parcel, i, 4)
            return parcel.readInt() != 0
        }

        @JvmStatic
        fun shadowModifier(
            modifier: Modifier,
            shadowRadius: Float,
            shape: Shape?,
            spotColor: Long,
            ambientColor: Long,
            i: Int
        ): Modifier {
            var shape = shape
            var transparentWhenFit = false
            var spotColor = spotColor
            var ambientColor = ambientColor
            if ((i and 2) != 0) {
                shape = ShapeDefaults.shape
            }
            if ((i and 4) != 0) {
                transparentWhenFit = shadowRadius.compareTo(0f) > 0
            }
            if ((i and 8) != 0) {
                spotColor = ShadowDefaults.color
            }
            if ((i and 16) != 0) {
                ambientColor = ShadowDefaults.color
            }
            return if (shadowRadius.compareTo(0f) > 0 || transparentWhenFit) modifier.then(
                ShadowGraphicsLayerElement(
                    shadowRadius,
                    shape!!,
                    transparentWhenFit,
                    spotColor,
                    ambientColor
                )
            ) else modifier
        }

        @JvmStatic
        fun enforceNoOverread(parcel: Parcel, i: Int) {
            if (parcel.dataPosition() != i) {
                throw ParcelReadException("Overread allowed size end=$i", parcel)
            }
        }

        @JvmStatic
        fun readString(parcel: Parcel, i: Int): String? {
            val headerSize = readHeaderSize(parcel, i)
            val position = parcel.dataPosition()
            if (headerSize == 0) {
                return null
            }
            val readString = parcel.readString()
            parcel.setDataPosition(headerSize + position)
            return readString
        }

        /**
         * The size sits in the upper 16 bits of the header, unless they are all set;
         * then it follows as a separate int.
         */
        @JvmStatic
        fun readHeaderSize(parcel: Parcel, value: Int): Int {
            return if (value and 0xffff.inv() != -0x10000) {
                value ushr 0x10 and 65535
            } else {
                parcel.readInt()
            }
        }

        @JvmStatic
        fun intsEqual(n1: Int, n2: Int): Boolean {
            return n1 == n2
        }

        @JvmStatic
        fun charsMatch(a: Char, b: Char, ignoreCase: Boolean): Boolean {
            if (a == b) {
                return true
            }
            if (!ignoreCase) {
                return false
            }
            val u = Character.toUpperCase(a)
            val U = Character.toUpperCase(b)
            return u == U || Character.toLowerCase(u) == Character.toLowerCase(U)
        }

        @JvmStatic
        fun createImageFile(fileDir: File, path: String?): File? {
            val imageFileName: String
            val storageDir: File
            val image: File
            val backupImage: String = path ?: ".jpg"
            try {
                // Create an image file name
                val timeStamp =
                    SimpleDateFormat(
                        "yyyyMMdd_HHmmssSSS",
                        Locale.getDefault()
                    ).format(Date())
                imageFileName = "IMG_$timeStamp$backupImage"
                storageDir = fileDir
                if (!storageDir.exists()) {
                    storageDir.mkdirs()
                }
                image = File(storageDir, imageFileName)
                image.createNewFile()

                return image
            } catch (ex: IOException) {
                ex.printStackTrace()
            }

            return null
        }

        @JvmStatic
        fun getImageExtension(context: Context, uriImage: Uri): String {
            val type = context.contentResolver.getType(uriImage)
            var extension = "jpg"

            if (type != null) {
                when (type) {
                    "video/mpeg" -> extension = "mpeg"
                    "image/jpeg" -> {}
                    "image/gif" -> extension = "gif"
                    "image/png" -> extension = "png"
                    "video/mp4" -> extension = "mp4"
                }
            }

            return ".$extension"
        }

        @JvmStatic
        fun packFloatPair(f1: Float, f2: Float): Long {
            val packed = (f1.toRawBits().toLong() shl 32) or (f2.toRawBits().toLong() and 0xffffffffL)
            val offsetFlags = OffsetConstants.flags
            return packed
        }

        @JvmStatic
        fun typeToJvmClass(kType: KType): KClass<*> {
            return kType.classifier?.let(::classifierToJvmClass)
                ?: throw ErasureError("Cannot calculate JVM erasure for type: $kType")
        }

        @JvmStatic
        fun toLowerAscii(inputStr: String): String {
            return inputStr.length.let {
                var i = 0
                while (i < it) {
                    val tmpType: Char = inputStr[i]

                    // If it's A-Z, break and convert the tail end of the string.
                    if (tmpType in 'A'..'Z') {
                        val tmpChars = inputStr.toCharArray()

                        for (j in i until it) {
                            if (tmpChars[j] in 'A'..'Z') {
                                tmpChars[j] = (tmpChars[j].code xor 0x20).toChar()
                            }
                        }

                        return String(tmpChars)
                    }

                    i++
                }

                return inputStr
            }
        }

        @JvmStatic
        fun isWhitespaceOrSpace(c: Char) = Character.isWhitespace(c) || Character.isSpaceChar(c)


        @JvmStatic
        fun LazyGridContent(
            cells: CellSpec,
            modifier: Modifier?,
            state: GridScrollState?,
            contentPadding: PaddingValues?,
            composeBitmap: Boolean,
            hRadius: Arrangement.Vertical,
            shapeStart: Arrangement.Horizontal,
            staggeredGridState: FlingBehavior?,
            reverseLayout: Boolean,
            function: Function1<*, *>,
            paramComposer: Composer,
            paramInt: Int,
            paramInt4: Int
        ) {
            var composeBitmap = composeBitmap
            var reverseLayout = reverseLayout
            var gridState = state
            var paddingValues = contentPadding
            // Opens a restart group with a fixed key. Each argument has a three-bit change slot in
            // paramInt, and paramInt4 marks defaulted arguments: 4 for state and 8 for padding.
            val g = paramComposer.o(1485410512)

            // A slot the caller left at 0 is filled from the composer: for cells, 4 if changed and
            // 2 if not. A nonzero caller slot is kept as it stands.
            var localParam113ParamInt: Int =
                if ((paramInt and 6) == 0) (if (g.changed(cells)) 4 else 2) or paramInt else paramInt

            if ((paramInt and 0x30) == 0) {
                localParam113ParamInt =
                    localParam113ParamInt or if (g.changed(modifier)) 32 else 16
            }

            // A defaulted state (paramInt4 bit 4) is not compared and is recorded as unchanged
            // (128).
            if ((paramInt and 0x180) == 0) {
                localParam113ParamInt =
                    localParam113ParamInt or if ((paramInt4 and 4) == 0 && g.changed(state)) 256 else 128
            }

            // A defaulted padding gets 0xc00 without any comparison; otherwise the slot is filled
            // from g.changed only when the caller left it empty.
            val defaultPadding = paramInt4 and 8
            if (defaultPadding != 0) {
                localParam113ParamInt = localParam113ParamInt or 0xc00
            } else if ((paramInt and 0xc00) == 0) {
                localParam113ParamInt =
                    localParam113ParamInt or if (g.changed(contentPadding)) 2048 else 1024
            }

            // 0x6000 is set on the composeBitmap slot without comparing the value.
            var flags = localParam113ParamInt or 0x6000

            if ((paramInt and 0x30000) == 0) {
                flags = flags or if (g.changed(hRadius)) 131072 else 65536
            }

            if ((0x180000 and paramInt) == 0) {
                flags = flags or if (g.changed(shapeStart)) 1048576 else 524288
            }

            // The fling slot gets 0x400000 only when the caller left it empty, and 0x6000000 is
            // always set on the reverseLayout slot.
            flags = (if ((0xc00000 and paramInt) == 0) flags or 0x400000 else flags) or 0x6000000

            if ((0x30000000 and paramInt) == 0) {
                flags = flags or if (g.changedInstance(function)) 536870912 else 268435456
            }

            var flingBehavior: FlingBehavior?
            if ((0x12492493 and flags) == 306783378 && g.skipping) {
                g.skipToGroupEnd()
                flingBehavior = staggeredGridState
            } else {
                g.startDefaults()
                val empty = ComposerMarkers.empty
                val dirty: Int

                // When bit 0 of paramInt is set and the defaults are still valid, the arguments
                // are used as passed. Only the state slot, if defaulted, and the 0x1c00000 slot
                // are cleared from the flags.
                if ((paramInt and 1) != 0 && !g.defaultsInvalid) {
                    g.skipToGroupEnd()
                    dirty = (if ((paramInt4 and 4) != 0) flags and 0x380.inv() else flags) and 0xfe3fffff.toInt()
                    flingBehavior = staggeredGridState
                } else {
                    // A defaulted state is remembered through GridStates, and a defaulted padding
                    // becomes zero on all four sides.
                    if ((paramInt4 and 4) != 0) {
                        gridState = GridStates.remember(g)
                        flags = flags and 0x380.inv()
                    }
                    if (defaultPadding != 0) {
                        val zero = 0f
                        paddingValues = D_2(zero, zero, zero, zero)
                    }
                    // The fling behavior is remembered and rebuilt only when the decay spec
                    // changes. On this path reverseLayout is forced to true and composeBitmap to
                    // false, whatever was passed in.
                    val spec = DecaySpecs.remember(g)
                    val specChanged = g.changed(spec)
                    var remembered = g.rememberedValue()
                    if (specChanged || remembered === empty) {
                        remembered = DecayFling(spec)
                        g.updateRememberedValue(remembered)
                    }
                    dirty = flags and 0xfe3fffff.toInt()
                    flingBehavior = remembered as DecayFling
                    reverseLayout = true
                    composeBitmap = false
                }
                g.endDefaults()

                val shifted = dirty shr 3
                // Three slots are repacked next to each other: cells stays at 0xe, shapeStart
                // moves from 0x380000 down to 0x70, and padding moves from 0x1c00 down to 0x380.
                val checked = (dirty and 0xe) or ((dirty shr 15) and 0x70) or (shifted and 0x380)
                // The slots are recomputed when cells, arrangement or padding changed.
                val invalid =
                    ((((checked and 0xe) xor 6) > 4 && g.changed(cells)) || (checked and 6) == 4) or
                        ((((checked and 0x70) xor 0x30) > 32 && g.changed(shapeStart)) || (checked and 0x30) == 32) or
                        ((((checked and 0x380) xor 0x180) > 256 && g.changed(paddingValues)) || (checked and 0x180) == 256)

                // Worked case for the cells slot: value 4 forces a rebuild, value 2 gives (2 xor
                // 6) = 4, which is not above 4, so no compare is made, and value 0 gives 6, which
                // asks the composer. The Boolean or operator evaluates both sides, so each guarded
                // g.changed call runs regardless of the earlier results.
                var localParam113ParamComposer = g.rememberedValue()
                if (invalid || localParam113ParamComposer === empty) {
                    // The slots provider wraps a calculator built from padding, cells and
                    // shapeStart. It is kept across recompositions until one of those three is
                    // seen to change.
                    localParam113ParamComposer = SlotsCache(
                        SlotsCalculator(
                            paddingValues,
                            cells,
                            shapeStart,
                            0
                        )
                    )
                    g.updateRememberedValue(localParam113ParamComposer)
                }
                val provider = localParam113ParamComposer as LazyGridSlotsProvider

                // The dirty bits are shifted to line each slot up with the callee's argument
                // order. The last argument moves the function slot from bits 28 to 30 down to 1 to
                // 3.
                val shiftedLeft = dirty shl 9
                GridLayouts.content(
                    modifier, gridState, provider, paddingValues, composeBitmap, flingBehavior, reverseLayout,
                    hRadius, shapeStart, function, g,
                    (shifted and 0xe) or 0x30000 or (shifted and 0x70) or (dirty and 0x1c00) or (0xe000 and dirty) or
                        (0x1c00000 and shifted) or (0xe000000 and shiftedLeft) or (shiftedLeft and 0x70000000),
                    (dirty shr 27) and 0xe
                )
            }

            // Runs whether or not the body was skipped. The restart block receives the original
            // paramInt and paramInt4 along with the resolved arguments.
            val scopeUpdater = g.endRestartGroup()
            if (scopeUpdater != null) {
                // A defaulted argument arrives as null. The restarted call resolves a defaulted state or
                // padding again (their bits go along in paramInt4); a null modifier or fling restarts as
                // the plain modifier and a fling with no decay spec.
                scopeUpdater.d = GridRestartBlock(
                    cells, modifier ?: Modifier, gridState ?: GridScrollState(), paddingValues ?: D_2(0f, 0f, 0f, 0f), composeBitmap, hRadius, shapeStart,
                    flingBehavior ?: DecayFling(null), reverseLayout, function, paramInt, paramInt4
                )
            }
        }
    }


}
