/*
 * Holds two untyped slots, a and b (also reachable as first and second), and gives them different
 * meanings depending on the constructor used and the interface role an instance plays. Each method
 * casts the slots to the types it expects. GCM multiplication keeps the key bytes in first and a
 * 256-entry table in second; text editing keeps the last FieldValue in first and an EditBuffer in
 * second; DRM provisioning keeps pending sessions in first and the session being provisioned in
 * second. A method called on an instance built for another role fails its casts with
 * ClassCastException. Some roles need a call order, such as init before multiplyH, or
 * provisionRequired before the provisioning callbacks.
 */
package com.airbnb.lottie.network

import android.content.SharedPreferences
import android.os.Handler
import android.os.SystemClock
import android.support.v4.media.session.b_2
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.ActionModeDelegate as AppCompatDelegateImpl
import androidx.appcompat.app.s_2
import androidx.appcompat.view.ActionMode
import androidx.appcompat.view.menu.l
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.GlobalPositionAwareModifierNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.EditCommand
import androidx.core.provider.e
import androidx.core.view.M_2
import androidx.core.view.z_2
import androidx.media3.common.n_2
import androidx.media3.exoplayer.drm.DefaultDrmSession
import annotations.AnnotationDescriptor2
import builtins.BuiltInAnnotations
import builtins.BuiltInNames
import app.solsato.util.ByteUtils
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieResult
import com.google.android.gms.tasks.OnFailureListener
import com.google.common.collect.ImmutableList
import com.google.crypto.tink.KeysetReader
import com.google.crypto.tink.shaded.protobuf.t_2
import com.google.firebase.messaging.q_2
import configerrors.ConfigException
import configstore.ConfigCache
import configstore.ConfigSnapshot
import constants.AnnotationValueWrapper
import constants.ArrayAnnotationValue
import constants.BaseAnnotationValue
import constants.ByteAnnotationValue
import constants.CharAnnotationValue
import constants.EnumAnnotationValue
import constants.EnumEntryAnnotationValue
import constants.ErrorAnnotationValue
import constants.IntAnnotationValue
import constants.ListAnnotationValue
import constants.LongAnnotationValue
import constants.PrimitiveAnnotationValue
import constants.ShortAnnotationValue
import constants.StringAnnotationValue
import constants.UnsignedAnnotationValue
import errors.ErrorChecks
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags as DeserializationFlags
import flows.FlowCollectorAdapter
import flows.FlowCollectorDelegate
import fonts.FontCallback
import text.segment.TextBuffer
import hex.HexUtil
import keysets.EncryptedKeysetProto
import keysets.KeysetProto
import kinds.DescriptorKind
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.login2.LoginViewModel
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Annotation as ProtoAnnotation
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Annotation.Argument as ProtoArgument
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Annotation.Argument.Value as ProtoValue
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Annotation.Argument.Value.Type as ProtoValueType
import mode.ActionModeHandle
import models.CopyableModel
import modifier.ChainNode
import names.SimpleName
import app.compose.internal.DelegatingModifierNode
import app.compose.internal.NodeChainUtils
import org.bouncycastle.crypto.modes.gcm.GCMMultiplier
import org.json.JSONArray
import org.json.JSONException
import predicates.DescriptorPredicates
import ranges.TextRangeUtils
import registry.ClassPair
import rollouts.RolloutAssignmentBuilder
import rollouts.RolloutsSnapshot
import app.compose.ComposeState
import support.ResultUtils
import textinput.EditBuffer
import textinput.FieldValue
import textinput.TextChangeListener
import types.ReflectType
import types.TypeList
import vectors.GrowableVector
import java.io.CharConversionException
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.zip.ZipInputStream

class d_2() : KeysetReader, Flow<Any?>, OnFailureListener, GCMMultiplier,
    Saver<Any?, Any>, ActionMode.Callback, DefaultDrmSession.ProvisioningManager {
    // The slots under their shrunk names too (a, b), which lowered callers read as fields.
    @JvmField var a: Any? = null
    @JvmField var b: Any? = null
    /**
     * first and second are only views over the fields a and b, so a write through either name is
     * seen through the other.
     */
    var first: Any?
        get() = a
        set(value) { a = value }
    var second: Any?
        get() = b
        set(value) { b = value }

    /**
     * Needed by roles whose methods read two caller-supplied objects, for example readKeysetBytes
     * (SharedPreferences in first, preference key in second) or postFontResult (FontCallback in
     * first, Handler in second).
     */
    constructor(first: Any?, second: Any?) : this() {
        this.first = first
        this.second = second
    }

    /**
     * Sets up the annotation-deserialization role: createAnnotationArgument, isValueCompatible and
     * deserializeAnnotation read first as the ModuleDescriptor, and deserializeAnnotation passes
     * second to ResultUtils.resolveClass.
     */
    constructor(module: ModuleDescriptor, notFoundClasses: q_2) : this() {
        this.first = module
        this.second = notFoundClasses
    }

    /**
     * Keeps the function in first and puts a new, empty ConcurrentHashMap in second.
     */
    constructor(a1: Function1<*, *>?) : this() {
        this.first = a1
        this.second = ConcurrentHashMap<Any?, Any?>()
    }

    /**
     * kind picks preset slot contents for one method group: 16 feeds getOrComputeInt, 21 feeds
     * listFor and invoke, 25 feeds snapshotMap and 29 feeds the DRM provisioning callbacks. Any
     * other value, for example 0, takes the else branch.
     */
    constructor(kind: Int) : this() {
        when (kind) {
            10 -> {
                first = LinkedHashMap<Any?, Any?>()
                second = LinkedHashMap<Any?, Any?>()
            }

            12 -> {
                val topLevelObj = HexUtil.template
                first = CopyableModel(topLevelObj.first as CopyableModel)
                // copyOf(10) returns a new array of exactly 10 longs, cut short or zero-padded, so
                // later writes to second do not reach the template's array.
                second = (topLevelObj.second as LongArray).copyOf(10)
            }

            16 -> {
                first = ConcurrentHashMap<Any?, Any?>()
                second = AtomicInteger(0)
            }

            21 -> {
                first = ArrayList<Any?>()
                second = HashMap<String?, Any?>()
            }

            25 -> {
                // second is left null so that the first snapshotMap call builds the snapshot.
                first = HashMap<Any?, Any?>()
            }

            29 -> {
                // Empty set of sessions waiting for provisioning; second stays null, which
                // provisionRequired reads as "no request in flight".
                first = HashSet<Any?>()
            }

            else -> {
                first = GrowableVector(arrayOfNulls<LayoutNode>(16))
            }
        }
    }

    companion object {
        @JvmStatic
        fun typeListOf(list: List<*>): TypeList {
            // Every empty list maps to the shared TypeList.EMPTY instead of a new wrapper.
            return if (list.isEmpty()) TypeList.EMPTY else TypeList(list)
        }

        /**
         * Notifies the global-position-aware modifier nodes of [c_] and, recursively, of its children.
         */
        @JvmStatic
        fun dispatchOnPositioned(c_: LayoutNode) {
            val d0 = c_.d0
            // Only a node in layoutState 5, with no layout or measure pending, k0 false and I()
            // true, has its own modifier nodes notified. Its children are visited further down
            // whether or not this node qualified.
            if (d0.layoutState == 5 && !d0.layoutPending && !d0.measurePending && !c_.k0 && c_.I()) {
                val head: ChainNode = c_.c0.e
                // 0x100 is the kind bit of global-position-aware nodes.
                if ((head.aggregateChildKindSet and 0x100) != 0) {
                    // Walks the modifier chain from the head and stops early once no node further
                    // down carries the bit.
                    var e1: ChainNode? = head
                    while (e1 != null) {
                        if ((e1.kindSet and 0x100) != 0) {
                            // c_1 is the node being examined and d_ is a lazily created stack of
                            // delegates still to visit.
                            var c_1: ChainNode? = e1
                            var d_: GrowableVector? = null
                            while (c_1 != null) {
                                if (c_1 is GlobalPositionAwareModifierNode) {
                                    // 256 is the same bit as 0x100, passed to find the coordinator
                                    // these nodes report against.
                                    c_1.onGloballyPositioned(NodeChainUtils.requireCoordinator(c_1, 256))
                                } else if ((c_1.kindSet and 0x100) != 0 && c_1 is DelegatingModifierNode) {
                                    // Scans the delegate list. If exactly one delegate has the
                                    // bit, c_1 becomes that delegate and is re-examined without
                                    // using the stack. With two or more, the held node and every
                                    // later match go onto d_. Example: delegates A (bit), B (no
                                    // bit), C (bit): at A, i1 is 1 and c_1 is A; at C, i1 is 2, so
                                    // A and then C are pushed and c_1 becomes null.
                                    var c_3: ChainNode? = c_1.delegate
                                    var i1 = 0
                                    while (c_3 != null) {
                                        if ((c_3.kindSet and 0x100) != 0) {
                                            if (++i1 == 1) {
                                                c_1 = c_3
                                            } else {
                                                if (d_ == null) {
                                                    d_ = GrowableVector(arrayOfNulls<ChainNode>(16))
                                                }
                                                if (c_1 != null) {
                                                    d_.add(c_1)
                                                    c_1 = null
                                                }
                                                d_.add(c_3)
                                            }
                                        }
                                        c_3 = c_3.child
                                    }
                                    // With a single matching delegate, continue re-runs the outer
                                    // test on that delegate in place of popping.
                                    if (i1 == 1) {
                                        continue
                                    }
                                }
                                // Takes the next pending node from d_; the loop ends once pop
                                // yields null.
                                c_1 = NodeChainUtils.pop(d_)
                            }
                        }
                        if ((e1.aggregateChildKindSet and 0x100) == 0) {
                            break
                        }
                        e1 = e1.child
                    }
                }
            }
            // j0 is cleared on every visited node, whether it qualified or not.
            c_.j0 = false
            val children = c_.z()
            val c2 = children.size
            // The c2 > 0 guard keeps the do-while from reading index 0 of an empty child list.
            // Recursion depth equals the depth of the layout tree.
            if (c2 > 0) {
                val a1 = children.content
                var i = 0
                do {
                    dispatchOnPositioned(a1[i] as LayoutNode)
                } while (++i < c2)
            }
        }
    }

    /**
     * first records each name once, in the order it was first requested, and second maps the name
     * to its list, created on first request. The returned list is the stored one, so entries added
     * to it are later seen by invoke.
     */
    @Synchronized
    fun listFor(s1: String): MutableList<Any?> {
        val first = first as ArrayList<String?>
        if (!first.contains(s1)) first.add(s1)

        val second = second as HashMap<String?, MutableList<Any?>?>
        var list = second[s1]
        if (list == null) {
            list = ArrayList<Any?>()
            second[s1] = list
        }

        return list
    }

    /**
     * Names are visited in their registration order. A pair qualifies when its left class is a
     * supertype of c1 and its right class is a subtype of c2. Example: left Object and right
     * String, with c1 Integer and c2 CharSequence, qualifies and adds String. A right class
     * already collected is not added again, so it keeps its first position.
     */
    @Synchronized
    fun invoke(c1: Class<*>, c2: Class<*>): ArrayList<Any?> {
        val candidates = ArrayList<Any?>()
        for (s1 in first as ArrayList<String?>) {
            val list = (second as HashMap<String?, List<ClassPair>?>)[s1] ?: continue
            for (d_ in list) {
                val right = d_.right
                if (d_.left.isAssignableFrom(c1) && c2.isAssignableFrom(right) && !candidates.contains(right)) {
                    candidates.add(right)
                }
            }
        }
        return candidates
    }

    /**
     * Builds an unmodifiable copy of the first map once and caches it in second. Later changes to
     * first are not reflected until second is cleared.
     */
    @Synchronized
    fun snapshotMap(): Map<Any?, Any?>? {
        if (second == null) {
            second = java.util.Collections.unmodifiableMap<Any?, Any?>(HashMap<Any?, Any?>(first as HashMap<Any?, Any?>))
        }

        return second as MutableMap<Any?, Any?>?
    }

    /**
     * Builds the 256-entry multiplication table for [lookupTable], unless it was already built for
     * the same key.
     */
    override fun init(lookupTable: ByteArray?) {
        // A null second means no table exists yet, so a 256 by 2 array is allocated. Otherwise,
        // key bytes equal to those stored in first mean the table is current and nothing is
        // rebuilt.
        val table1 = second as Array<LongArray>?
        if (table1 == null) {
            second = Array(256) { LongArray(2) }
        } else if ((first as ByteArray?).contentEquals(lookupTable)) return

        val modulus = ByteUtils.cloneBytes(lookupTable)!!
        first = modulus
        val table = second as Array<LongArray>

        // Read the key into table[1] as big-endian longs.
        val key = table[1]
        var offset = 0
        // key has two longs, so 16 bytes are read: offsets 0 and 4 form key[0], offsets 8 and 12
        // form key[1]. Masking with 0xFFFFFFFF stops a negative low int, such as -1, from setting
        // all 32 high bits.
        for (index in key.indices) {
            val high = ResultUtils.readInt(offset, modulus)
            key[index] = (ResultUtils.readInt(offset + 4, modulus).toLong() and 0xFFFFFFFFL) or
                    ((high.toLong() and 0xFFFFFFFFL) shl 32)
            offset += 8
        }

        // Shifts the 128-bit value in table[1] right by 7 bits across both longs. The 7 bits
        // shifted out of the low word (reductionTail) are folded back into the high word by XOR at
        // shifts 0, 1, 2 and 7.
        val modulus1 = table[1]
        val modulusHi1 = modulus1[0]
        val modulusLo1 = modulus1[1]
        val reductionTail = modulusLo1 shl 57
        modulus1[0] = (reductionTail ushr 7) xor
                ((modulusHi1 ushr 7) xor reductionTail xor (reductionTail ushr 1) xor (reductionTail ushr 2))
        modulus1[1] = (modulusHi1 shl 57) or (modulusLo1 ushr 7)

        // Each even entry is the half-index entry shifted by one bit; the following odd entry adds table[1].
        var tableIndex = 2
        while (tableIndex < 256) {
            val mul = table[tableIndex shr 1]
            val dst = table[tableIndex]
            val mulHi = mul[0]
            val mulLo = mul[1]
            // The arithmetic shift makes red all ones when the top bit of mulHi is set and zero
            // otherwise. The constant is then applied only in the first case, and -red puts 1 or 0
            // into bit 0 of the low word.
            val red = mulHi shr 63
            val dstHi = ((mulHi xor (0xE100000000000000uL.toLong() and red)) shl 1) or (mulLo ushr 63)
            dst[0] = dstHi
            val dstLo = (mulLo shl 1) or -red
            dst[1] = dstLo

            val add = table[1]
            val next = table[tableIndex + 1]
            next[0] = dstHi xor add[0]
            next[1] = dstLo xor add[1]

            tableIndex += 2
        }
    }

    fun postFontResult(e1: e) {
        // A zero code posts the callback together with e1.a; any other code posts the callback
        // with that code. In both cases the callback runs on the Handler's thread, not the
        // caller's.
        val result = e1.b
        val second = second as Handler
        val first = first as FontCallback
        if (result == 0) second.post(com.google.common.util.concurrent.b_2(7, first, e1.a))
        else second.post(androidx.core.provider.a_2(first, result, 0))
    }

    /**
     * Parses the hex-decoded preference value as an encrypted keyset. Exceptions from
     * readKeysetBytes propagate unchanged.
     */
    @Throws(CharConversionException::class, FileNotFoundException::class)
    fun readKeysetHandle(): EncryptedKeysetProto {
        return EncryptedKeysetProto.parseFrom(readKeysetBytes(), t_2.a())
    }

    fun updateTextState(a1: FieldValue, d_: TextChangeListener?) {
        val previousComposition = (second as EditBuffer).composition()
        val a2 = a1.composition
        // reset is true when the incoming composition differs from the one the buffer currently
        // holds.
        val reset = a2 != previousComposition

        val lastValue = first as FieldValue
        val oldText = lastValue.text
        val newText = a1.text
        val previousTextEqualCurrent = oldText == newText

        val selection = a1.selection
        var selectionReset = false
        // A text change replaces the whole EditBuffer, dropping its composition. If only the
        // selection changed, it is moved in place on the existing buffer, and selectionReset
        // records that.
        if (!previousTextEqualCurrent)
            second = EditBuffer(newText, selection)
        else if (!TextRange.a(lastValue.selection, selection)) {
            // Selection-based updates
            (second as EditBuffer).setSelection(
                TextRange.e(selection),
                TextRange.d(selection)
            )
            selectionReset = true
        }

        val composition = a1.composition
        // A null composition clears both marks to -1. Otherwise the marks are copied unless
        // TextRange.b rejects the packed value.
        if (composition == null) {
            val b = second as EditBuffer
            b.compositionStart = -1
            b.compositionEnd = -1
        } else {
            val value = composition.packedValue
            if (!TextRange.b(value)) (second as EditBuffer).setComposition(
                TextRange.e(value),
                TextRange.d(value)
            )
        }
        var triggerActive = a1

        // The composition is dropped when the text changed, or when the composition changed
        // without a selection update. The stored value is then the copy made by
        // FieldValue.copyWith, not a1 itself.
        if (!previousTextEqualCurrent || (!selectionReset && reset)) {
            val b1 = second as EditBuffer
            b1.compositionStart = -1
            b1.compositionEnd = -1
            triggerActive = FieldValue.copyWith(a1, null, 0L, 3)
        }
        val old = first as FieldValue
        // first is replaced before the listener runs, so a listener that reads this object back
        // sees the new value, while the old one arrives as its argument.
        first = triggerActive
        d_?.onChanged(old, triggerActive)
    }

    fun createAnnotationArgument(x_: ReflectType, value: ProtoValue, nameResolver: NameResolver): BaseAnnotationValue {
        // The flag only affects BYTE, SHORT, INT and LONG, which all come from the single 64-bit
        // intValue and are narrowed. Example: 200 read as BYTE becomes -56 and is wrapped as
        // unsigned or signed depending on the flag.
        val isUnsigned = DeserializationFlags.IS_UNSIGNED.get(value.flags)
        val g_: BaseAnnotationValue
        when (value.type) {
            ProtoValueType.BYTE -> {
                val byte = value.intValue.toInt().toByte()
                g_ = if (isUnsigned) UnsignedAnnotationValue(byte) else ByteAnnotationValue(byte)
            }

            ProtoValueType.CHAR -> g_ = CharAnnotationValue(value.intValue.toInt().toChar())
            ProtoValueType.SHORT -> {
                val short = value.intValue.toInt().toShort()
                g_ = if (isUnsigned) UnsignedAnnotationValue(short) else ShortAnnotationValue(short)
            }

            ProtoValueType.INT -> {
                val intValue = value.intValue.toInt()
                g_ = if (isUnsigned) UnsignedAnnotationValue(intValue) else IntAnnotationValue(intValue)
            }

            ProtoValueType.LONG -> {
                val longValue = value.intValue
                g_ = if (isUnsigned) UnsignedAnnotationValue(longValue) else LongAnnotationValue(longValue)
            }

            ProtoValueType.FLOAT -> g_ = PrimitiveAnnotationValue(value.floatValue)
            ProtoValueType.DOUBLE -> g_ = PrimitiveAnnotationValue(value.doubleValue)
            // Any non-zero intValue counts as true.
            ProtoValueType.BOOLEAN -> g_ = PrimitiveAnnotationValue(value.intValue != 0L)
            ProtoValueType.STRING -> {
                val string = nameResolver.getString(value.stringValue)
                g_ = StringAnnotationValue(string)
            }

            ProtoValueType.CLASS -> {
                val b_ = b_2.v(nameResolver, value.classId)
                // CLASS values carry the array dimension count, so a class reference nested in
                // array types keeps its depth.
                g_ = EnumAnnotationValue(b_, value.arrayDimensionCount)
            }

            ProtoValueType.ENUM -> {
                val b_ = b_2.v(nameResolver, value.classId)
                val f_ = b_2.z(nameResolver, value.enumValueId)
                g_ = EnumEntryAnnotationValue(b_, f_)
            }

            ProtoValueType.ANNOTATION -> {
                val a_ = deserializeAnnotation(value.annotation, nameResolver)
                g_ = AnnotationValueWrapper(a_)
            }

            // Each element is built with the module's Any type as its expected type, while the
            // array as a whole gets x_. This recursion needs first to be a ModuleDescriptor.
            ProtoValueType.ARRAY -> {
                val elements: List<ProtoValue> = value.arrayElementList
                g_ = ArrayAnnotationValue(
                    elements.map { arrayValue ->
                        val any = (first as ModuleDescriptor).builtIns.anyType
                        createAnnotationArgument(
                            any, arrayValue,
                            nameResolver
                        )
                    },
                    x_
                )
            }

            else -> error(
                "Unsupported annotation argument type: ${value.type} (expected $x_)"
            )
        }
        return g_
    }

    /**
     * The wrapped callback is notified first; the delegate's state is torn down afterwards.
     */
    override fun onDestroyActionMode(a_: ActionModeHandle) {
        (first as ActionMode.Callback).onDestroyActionMode(a_)

        val delegate = second as AppCompatDelegateImpl

        if (delegate.d0 != null)
            delegate.t.decorView.removeCallbacks(
                delegate.e0
            )

        if (delegate.c0 != null) {
            val f0 = delegate.f0
            f0?.b()
            val x_ = M_2.a(delegate.c0)
            x_.a(0f)
            delegate.f0 = x_
            x_.d(s_2(this, 2))
        }

        val y1 = delegate.y
        // b0 is passed to onSupportActionModeFinished before it is cleared, so the listener still
        // receives the finishing mode.
        if (y1 != null) y1.onSupportActionModeFinished(delegate.b0)

        delegate.b0 = null

        z_2.c(
            delegate.h0
        )
        delegate.J()
    }

    override fun onPrepareActionMode(a_: ActionModeHandle, menu: Menu): Boolean {
        // z_2.c runs on h0 before the wrapped callback decides the result.
        z_2.c((second as AppCompatDelegateImpl).h0)
        return (first as ActionMode.Callback).onPrepareActionMode(a_, menu)
    }

    @Throws(CharConversionException::class, FileNotFoundException::class)
    override fun read(): KeysetProto {
        return KeysetProto.parseFrom(readKeysetBytes(), t_2.a())
    }

    /**
     * Multiplies [encodedHash] in place using the precomputed table.
     */
    override fun multiplyH(encodedHash: ByteArray) {
        // init must have run first so that second holds the table. encodedHash needs at
        // least 16 bytes, and bytes 0..15 are overwritten with the product.
        val first = (second as Array<LongArray>)[encodedHash[15].toInt() and 0xFF]
        // The running product starts from the table entry of byte 15.
        var hi = first[0]
        var lo = first[1]

        // Consume the remaining bytes from the last to the first, reducing the shifted-out byte.
        for (index in 14 downTo 0) {
            val entry = (second as Array<LongArray>)[encodedHash[index].toInt() and 0xFF]
            // Each step shifts the 128-bit product right by 8 bits. The low byte that drops out
            // (carry) is folded into the high word by XOR at shifts 0, 1, 2 and 7, the same
            // pattern init uses for its 7-bit shift.
            val carry = lo shl 56
            lo = ((lo ushr 8) or (hi shl 56)) xor entry[1]
            hi = (hi ushr 8) xor entry[0] xor carry xor (carry ushr 1) xor (carry ushr 2) xor (carry ushr 7)
        }

        ResultUtils.writeLong(0, hi, encodedHash)
        ResultUtils.writeLong(8, lo, encodedHash)
    }

    @Throws(CharConversionException::class, FileNotFoundException::class)
    fun readKeysetBytes(): ByteArray {
        // first must be SharedPreferences and second the preference key. A missing key raises
        // FileNotFoundException.
        val prefName = second as String?
        try {
            val keysetString = (first as SharedPreferences).getString(prefName, null)
                ?: throw FileNotFoundException("can't read keyset; the pref value $prefName does not exist")
            return HexUtil.decode(keysetString)
        } catch (e: ClassCastException) {
            throw CharConversionException("can't read keyset; the pref value $prefName is not a valid hex string")
        } catch (e: IllegalArgumentException) {
            throw CharConversionException("can't read keyset; the pref value $prefName is not a valid hex string")
        }
    }

    override fun onProvisionError(e1: Exception, z: Boolean) {
        // Clears the in-flight marker, then snapshots and empties the pending set before notifying
        // sessions. A session that asks for provisioning again during its callback lands in the
        // now-empty set and starts a new request, without changing the list being iterated. z
        // selects 1 or 3 as the first argument passed to each session.
        second = null
        val pendingSessions = first as HashSet<androidx.media3.exoplayer.drm.d_2>
        val queuedSessions = ImmutableList.copyOf(pendingSessions)
        pendingSessions.clear()
        for (sessionImpl in queuedSessions) {
            sessionImpl.i(if (z) 1 else 3, e1)
        }
    }

    override fun onCreateActionMode(a_: ActionModeHandle, l1: Menu): Boolean {
        return (first as ActionMode.Callback).onCreateActionMode(a_, l1)
    }

    override fun onProvisionCompleted() {
        // Same clearing order as onProvisionError. Only sessions whose k() returns true get
        // g(true).
        second = null
        val pendingSessions = first as HashSet<androidx.media3.exoplayer.drm.d_2>
        val queuedSessions = ImmutableList.copyOf(pendingSessions)
        pendingSessions.clear()
        for (sessionImpl in queuedSessions) {
            if (sessionImpl.k()) {
                sessionImpl.g(true)
            }
        }
    }

    override fun SaverScope.save(value: Any?): Any? {
        // first must be a two-argument function that receives the scope and the value.
        return (first as Function2<SaverScope?, Any?, Any?>)(this, value)
    }

    override fun provisionRequired(b1: androidx.media3.exoplayer.drm.d_2) {
        (first as HashSet<androidx.media3.exoplayer.drm.d_2>).add(b1)
        if (second != null) return
        second = b1
        val u_ = b1.b.c()
        b1.y = u_
        // The message takes a fresh id from the shared counter, the current elapsedRealtime and
        // the request just stored in b1.y.
        b1.s.obtainMessage(
            0,
            androidx.media3.exoplayer.drm.b_2(
                androidx.media3.exoplayer.source.t_2.b
                    .getAndIncrement(), true,
                SystemClock.elapsedRealtime(),
                u_
            )
        )
            .sendToTarget()
    }

    override fun onActionItemClicked(a_: ActionModeHandle, item: MenuItem): Boolean {
        return (first as ActionMode.Callback).onActionItemClicked(a_, item)
    }

    /**
     * Applies the edit commands in [list] to the underlying editing buffer and returns the new value.
     *
     * @throws RuntimeException If any of the editing commands throws. The exception will have a
     * message describing the buffer and the editing operations.
     */
    fun applyEditCommands(list: List<EditCommand>): FieldValue {
        var command: EditCommand? = null
        try {
            // Commands run in list order. A failure stops at the failing command, and the commands
            // before it stay applied to the buffer.
            for (i in list.indices) {
                command = list[i]
                command!!.applyTo(second as EditBuffer)
            }
        } catch (e: Exception) {
            // The message shows the buffer state after any commands that were applied, followed by
            // every command in the batch, one per line.
            val messagePrefix = buildString {
                val buffer = second as EditBuffer
                append(
                    "Error while applying EditCommand batch to buffer" +
                            " (length=${(buffer.buffer as TextBuffer).length()}," +
                            " composition=${buffer.composition()}," +
                            " selection=${TextRange.g(TextRangeUtils.packRange(buffer.selectionStart, buffer.selectionEnd))}):"
                )

                append('\n')
                list.joinTo(this, separator = "\n") {
                    "$it"
                }
            }
            throw RuntimeException(messagePrefix, e)
        }

        // The returned value is rebuilt from the buffer's text, selection and composition after
        // all commands succeeded.
        val composition = (second as EditBuffer).composition()
        val texts = ((second as EditBuffer).buffer as TextBuffer).toString()
        val t = AnnotatedString(texts)
        val b2 = second as EditBuffer
        val range = TextRangeUtils.packRange(b2.selectionStart, b2.selectionEnd)
        val selection = TextRange(range)
        val newValue = FieldValue(
            t,
            if (TextRange.f((first as FieldValue).selection)) {
                TextRangeUtils.packRange(TextRange.d(range), TextRange.e(range))
            } else {
                selection.packedValue
            },
            composition
        )
        // Stored so that the next updateTextState compares against this value.
        first = newValue
        return newValue
    }

    fun reset() {
        // Both slots become null, so any method that casts a slot to a non-null type fails until
        // the slots are refilled.
        first = null
        second = null
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // The downstream collector is wrapped together with the delegate in second, and collection
        // of the upstream flow in first suspends until it completes.
        val flowCollectorAdapter = FlowCollectorAdapter(
            0,
            collector,
            second as FlowCollectorDelegate
        )
        (first as Flow<Any?>).collect(flowCollectorAdapter)
    }

    fun isFlagSet(i: Int): Boolean {
        return (first as n_2).a.get(i)
    }

    override fun onFailure(e1: Exception) {
        (first as LoginViewModel).setErrorMessage("Desculpe rubro-negro, n\u00e3o conseguimos autenticar seu dispositivo!")
        val b1 = false
        (second as Continuation<Boolean?>).resume(b1)
    }

    fun deserializeAnnotation(proto: ProtoAnnotation, nameResolver: NameResolver): AnnotationDescriptor2 {
        val id = b_2.v(
            nameResolver,
            proto.id
        )
        val descriptor =
            ResultUtils.resolveClass(first as ModuleDescriptor, id, second as q_2)

        val a1: List<ProtoArgument> = proto.argumentList
        val isEmptyArguments = a1.size == 0

        val allValueArguments: Map<SimpleName, BaseAnnotationValue>
        // With no arguments, or an error descriptor, the annotation gets an empty argument map.
        if (isEmptyArguments || ErrorChecks.isError(descriptor)) {
            allValueArguments = emptyMap()
        } else {
            // Only annotation classes with at least one constructor get arguments; protobuf
            // arguments are matched to the first constructor's parameters by name.
            if (DescriptorPredicates.isKind(descriptor, DescriptorKind.ANNOTATION_CLASS)) {
                val firstConstructor = descriptor.constructors.firstOrNull()
                if (firstConstructor != null) {
                    val parametersByName = firstConstructor.valueParameters.associateBy { it.name }

                    allValueArguments = a1.mapNotNull { argument: ProtoArgument ->
                        val parameter = parametersByName.get(b_2.z(nameResolver, argument.nameId))
                        // Arguments without a matching constructor parameter are skipped.
                        if (parameter == null) {
                            null
                        } else {
                            val typeOfParameter = parameter.type
                            val protoValue = argument.value

                            val g_ = createAnnotationArgument(typeOfParameter, protoValue, nameResolver)
                            // An argument whose value fails the type check is kept as an
                            // ErrorAnnotationValue, not dropped. If two arguments share a name,
                            // toMap keeps the last one.
                            val value = if (isValueCompatible(g_, typeOfParameter, protoValue)) {
                                g_
                            } else {
                                ErrorAnnotationValue("Unexpected argument value: actual type ${protoValue.type} != expected type $typeOfParameter")
                            }
                            b_2.z(nameResolver, argument.nameId) to value
                        }
                    }.toMap()
                } else allValueArguments = emptyMap()
            } else allValueArguments = emptyMap()
        }

        // The descriptor's default type is returned even when the descriptor is an error
        // descriptor.
        return AnnotationDescriptor2(
            descriptor.defaultType,
            allValueArguments,
            SourceElement.NO_SOURCE
        )
    }

    fun postEvent(e1: androidx.media3.exoplayer.e) {
        synchronized(e1) {}
        (first as Handler?)?.post(androidx.media3.exoplayer.audio.m_2(this, e1, 1))
    }

    fun isValueCompatible(g_: BaseAnnotationValue, x_: ReflectType, e1: ProtoValue): Boolean =
        when (e1.type) {
            // An array must deserialize to a ListAnnotationValue of the same length, otherwise an
            // exception is thrown instead of returning false. Each element is then checked against
            // the element type of x_; an empty array passes because all() over no indices is true.
            ProtoValueType.ARRAY -> {
                val elements: List<ProtoValue> = e1.arrayElementList
                if (g_ is ListAnnotationValue && (g_.value as List<*>).size == elements.size) {
                    val expectedArrayType = (first as ModuleDescriptor).builtIns.getArrayElementType(x_)
                    val values = g_.value as List<*>
                    values.indices.all { i ->
                        isValueCompatible(values[i] as BaseAnnotationValue, expectedArrayType, elements[i])
                    }
                } else {
                    error("Deserialized ArrayValue should have the same number of elements as the original array value: $g_")
                }
            }

            ProtoValueType.CLASS -> {
                // Accepts when the expected type has no class descriptor, or when its class is
                // KClass.
                val descriptor: ClassifierDescriptor? = x_.constructor.declarationDescriptor
                val classDescriptor = descriptor as? ClassDescriptor
                classDescriptor == null || BuiltInAnnotations.isConstructedFrom(classDescriptor, BuiltInNames.kClass)
            }

            else -> {
                // All other types need an exact match between the value's type in the module and
                // x_.
                g_.getType(first as ModuleDescriptor) == x_
            }
        }

    @Throws(IOException::class)
    fun fetchComposition(
        url: String,
        inputStream: InputStream,
        contentType: String?,
        cacheKey: String?
    ): LottieResult<*> {
        // A null content type is handled as JSON.
        val predicateContentType = contentType ?: "application/json"
        val result: LottieResult<*>
        val extension: FileExtension
        // The temp file the cache wrote, renamed below once parsed.
        var tempCacheFile: File? = null
        // Only the part before the first '?' is tested, so "a.lottie?v=2" reduces to "a.lottie"
        // and takes the ZIP path.
        if (predicateContentType.contains("application/zip") || url.split("\\?".toRegex())
                .toTypedArray()[0].endsWith(".lottie")
        ) {
            com.airbnb.lottie.utils.b_2.a()
            extension = FileExtension.ZIP
            // Without a cache key the stream is parsed directly and no file is written. With one,
            // the stream is first written to a temp file through the NetworkCache in first and
            // then parsed from that file.
            result = if (cacheKey == null) {
                LottieCompositionFactory.fromZipStreamSync(ZipInputStream(inputStream), null as String?)
            } else {
                val file = (first as NetworkCache).writeTempCacheFile(url, inputStream, extension).also { tempCacheFile = it }
                LottieCompositionFactory.fromZipStreamSync(ZipInputStream(FileInputStream(file)), url)
            }
        } else {
            com.airbnb.lottie.utils.b_2.a()
            extension = FileExtension.JSON
            result = if (cacheKey == null) {
                LottieCompositionFactory.fromJsonInputStreamSync(inputStream, null)
            } else {
                val file = (first as NetworkCache).writeTempCacheFile(url, inputStream, extension).also { tempCacheFile = it }
                LottieCompositionFactory.fromJsonInputStreamSync(FileInputStream(file.absolutePath), url)
            }
        }
        // Only a successful parse with a cache key renames the temp file. Every ".temp" in the
        // path is removed to form the final name. A failed rename is only logged, and a failed
        // parse leaves the temp file in place.
        if (cacheKey != null && result.value != null) {
            val fileCache = first as NetworkCache
            val tempFile = tempCacheFile!!
            val unzipDir = File(tempFile.absolutePath.replace(".temp", ""))
            val renamed = tempFile.renameTo(unzipDir)
            unzipDir.toString()
            com.airbnb.lottie.utils.b_2.a()
            if (!renamed) {
                com.airbnb.lottie.utils.b_2.b(
                    "Unable to rename cache file " + tempFile.absolutePath + " to " + unzipDir.absolutePath + "."
                )
            }
        }
        return result
    }

    @Throws(ConfigException::class)
    fun parseRollouts(g_: ConfigSnapshot): RolloutsSnapshot {
        try {
            val g: JSONArray = g_.rolloutsMetadata
            val f1 = g_.templateVersion
            val rolloutsStateSet = HashSet<Any?>()

            for (i in 0 until g.length()) {
                val rolloutMetadata = g.getJSONObject(i)
                val rolloutId = rolloutMetadata.getString("rolloutId")

                val affectedKeys = rolloutMetadata.getJSONArray("affectedParameterKeys")
                // Only the first affected key is used; extra keys only produce a warning.
                if (affectedKeys.length() > 1) {
                    Log.w(
                        "FirebaseRemoteConfig",
                        String.format(
                            "Rollout has multiple affected parameter keys." +
                                    "Only the first key will be included in RolloutsState." +
                                    " rolloutId: %s," +
                                    " affectedParameterKeys: %s",
                            rolloutId,
                            affectedKeys
                        )
                    )
                }
                // An empty key array yields "" here.
                val affectedParameterKey = affectedKeys.optString(0, "")

                // The active value wins; the server-side value is the fallback.
                var parameterValue: String? = (first as ConfigCache).getCached()
                    ?.let { activeContainer ->
                        try {
                            // A key missing from the active configs makes getString throw; that
                            // becomes null, so the server-side value is tried next.
                            activeContainer.configs.getString(affectedParameterKey)
                        } catch (e: JSONException) {
                            null
                        }
                    }

                if (parameterValue == null) {
                    parameterValue = (second as ConfigCache).getCached()
                        ?.let { serverContainer ->
                            try {
                                serverContainer.configs.getString(affectedParameterKey)
                            } catch (e: JSONException) {
                                null
                            }
                        } ?: ""
                }

                val builder = RolloutAssignmentBuilder()
                if (rolloutId == null) {
                    throw NullPointerException("Null rolloutId")
                }
                builder.rolloutId = rolloutId
                val variantId = rolloutMetadata.getString("variantId")
                if (variantId == null) {
                    throw NullPointerException("Null variantId")
                }
                builder.variantId = variantId
                if (affectedParameterKey == null) {
                    throw NullPointerException("Null parameterKey")
                }
                builder.parameterKey = affectedParameterKey
                builder.parameterValue = parameterValue
                builder.templateVersion = f1
                builder.setFlags = builder.setFlags or 1
                rolloutsStateSet.add(builder.build())
            }
            return RolloutsSnapshot(rolloutsStateSet)
        } catch (e: JSONException) {
            throw ConfigException("Exception parsing rollouts metadata to create RolloutsState.", e)
        }
    }

    fun getOrComputeInt(s1: String): Int {
        // Gives each string a stable int: the first string seen gets the counter's current value,
        // which starts at 0 for kind 16. Example: "a" gets 0, "b" gets 1, and "a" again gets 0.
        val concurrentHashMap = first as ConcurrentHashMap<String, Int>
        val o_ = { _: String -> (second as AtomicInteger).getAndIncrement() }
        val fast = concurrentHashMap[s1]
        if (fast != null) return fast

        // A miss on the lock-free read takes the map's lock and checks again, so two threads
        // racing on the same new key get one number, and the counter advances only once for it.
        synchronized(concurrentHashMap) {
            val existing = concurrentHashMap.get(s1)
            if (existing != null) return existing

            val computed = o_.invoke(s1)
            concurrentHashMap.putIfAbsent(s1, computed)
            return computed
        }
    }

    fun getMeasurePolicy(): MeasurePolicy? {
        // Returns whatever value the state in second currently holds, or null if that value is
        // null.
        return (second as ComposeState<*>).value as MeasurePolicy?
    }
}
