/*
 * Runs one of many small bodies behind a single zero-argument function object: the integer kind
 * picks the body, and first and second hold the two captured values it works on. The bodies cover
 * Compose semantics and placement, text selection handle positions, accessibility scroll updates,
 * listener and observer removal, fragment navigation transition completion, Kotlin reflection
 * descriptor lookups and type projections, and view-model actions. Each branch casts first and
 * second to the types it needs, so a kind paired with values of other types throws
 * ClassCastException only when invoke runs. Kinds not matched by 0 to 28 fall to the final branch,
 * the only user of the lazily built aliasStorage.
 */
package app.core

import A0.Z_2
import A0.g0_2

import G.c0_2

import X4.n0_2

import android.content.Context
import android.graphics.Rect
import android.util.Log
import android.view.KeyEvent

import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.platform.M0_2
import androidx.compose.ui.platform.O0_2
import androidx.compose.ui.platform.R0_2
import androidx.lifecycle.LifecycleEventObserver

import data.BadgeData

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.TypeParameterResolver
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotationAndConstantLoader
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker

import status.StatusViewModel
import work.ContextWorkTask
import work.ContextWorkViewModel

/**
 * One function object for many small lambdas; [kind] selects the body, [first] and [second]
 * are the captured values.
 */
class DispatchLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : kotlin.jvm.internal.Lambda<Any?>(0), Function0<Any?> {
    /**
     * Builds a kind 15 instance with state as first and fragment as second; the entry argument is
     * not captured.
     */
    constructor(entry: O1.i_2, state: O1.l, fragment: androidx.fragment.app.Fragment) : this(15, state, fragment)

    /**
     * Builds a kind 13 instance with state as first and entry as second; the flag is not captured.
     */
    constructor(state: O1.l, entry: O1.i_2, flag: Boolean) : this(13, state, entry)

    /**
     * Each branch yields its own result: Unit for side-effect bodies, true for kind 7, and a
     * computed value elsewhere.
     */
    override operator fun invoke(): Any? = when (kind) {
        // Reads the current content from the State, builds a NearestRangeKeyIndexMap over the
        // range held in state.b.f and that content, and returns what A.p_2 makes of all three.
        0 -> {
            val content = (first as State<*>).value as A.m_2
            val state = second as A.P_2
            val range = state.b.f.value
            val indexMap = B.NearestRangeKeyIndexMap(range, content)
            A.p_2(state, content, indexMap)
        }

        // Walks the node chain and the delegates under each node that carry mask bit 8, handing
        // every SemanticsModifierNode found the configuration kept in the shared holder.
        1 -> {
            val nodes = (first as androidx.compose.ui.node.c_2).c0
            // The aggregate mask at nodes.e.d lets the whole walk be skipped when no node in the
            // chain has the bit.
            if ((nodes.e.d and 8) != 0) {
                var node: b0.c_2? = nodes.d
                while (node != null) {
                    if ((node.c and 8) != 0) {
                        var current: b0.c_2? = node
                        var stack: Q.d_2<b0.c_2>? = null
                        // Depth-first walk over one node and its delegates; the stack is only
                        // allocated once a delegating node has two or more matching children.
                        while (current != null) {
                            if (current is SemanticsModifierNode) {
                                val holder = second as kotlin.jvm.internal.Ref.ObjectRef<Any?>
                                // When n0() is true, a new config replaces holder.element. Otherwise the
                                // config already in holder.element is reused, so it must be set before
                                // the first node that skips this.
                                if (current.n0()) {
                                    val config = G0.i_2()
                                    holder.element = config
                                    config.c = true
                                }
                                if (current.q1()) {
                                    (holder.element as G0.i_2).b = true
                                }
                                current.i1(holder.element as G0.i_2)
                            } else if ((current.c and 8) != 0 && current is A0.j_2) {
                                var child: b0.c_2? = current.V
                                var count = 0
                                while (child != null) {
                                    if ((child.c and 8) != 0) {
                                        // Example with matching children A, B and C: A becomes
                                        // current; at B, A is pushed and current cleared, then B
                                        // is pushed; C is pushed too, so count ends at 3.
                                        if (++count == 1) {
                                            current = child
                                        } else {
                                            if (stack == null) {
                                                stack = Q.d_2(arrayOfNulls<b0.c_2>(16))
                                            }
                                            if (current != null) {
                                                stack.c(current)
                                                current = null
                                            }
                                            stack.c(child)
                                        }
                                    }
                                    child = child.f
                                }
                                // With exactly one matching child it is processed next without
                                // touching the stack; with zero or several, the next node comes
                                // from the stack below.
                                if (count == 1) {
                                    continue
                                }
                            }
                            // The next node comes from A0.f_2.f applied to the stack; the walk of
                            // this chain node ends when that gives null.
                            current = A0.f_2.f(stack)
                        }
                    }
                    // Moves to the next node in the chain after its delegates are done.
                    node = node.e_2
                }
            }
            Unit
        }

        // Places the owner's placeable at the coordinator's position combined with the placeable's
        // e_2 value, using the owner's placement scope or, when W?.p is null, the one from
        // A0.D_2.a.
        2 -> {
            val owner = first as A0.J_2
            val scope: y0.E_2 = owner.a().W?.p ?: A0.D_2.a(owner.a).placementScope
            val coordinator = second as A0.H_2
            val layerBlock = coordinator.h0
            val layer = coordinator.i0
            // A layer in i0 takes precedence over the layer block in h0; only when both are null
            // is the placeable placed with a null block.
            if (layer != null) {
                val wrapped: Z_2 = owner.a()
                val position = coordinator.j0
                val zIndex = coordinator.k0
                y0.E_2.a(scope, wrapped)
                wrapped.G1(S0.g_2.c(position, wrapped.e_2), zIndex, layer)
            } else if (layerBlock == null) {
                val placeable: y0.F_2 = owner.a()
                val position = coordinator.j0
                val zIndex = coordinator.k0
                y0.E_2.a(scope, placeable)
                placeable.m0(S0.g_2.c(position, placeable.e_2), zIndex, null)
            } else {
                val placeable: y0.F_2 = owner.a()
                val position = coordinator.j0
                val zIndex = coordinator.k0
                y0.E_2.a(scope, placeable)
                placeable.m0(S0.g_2.c(position, placeable.e_2), zIndex, layerBlock)
            }
            Unit
        }

        // Does nothing when g0_2.a.p() returns no callback; otherwise invokes it with the delegate
        // wrapped in A0.L_2.
        3 -> {
            val callback = (first as g0_2).a.p()
            if (callback != null) {
                val delegate = second as A0.M_2
                callback.invoke(A0.L_2(delegate))
            }
            Unit
        }

        // Same as kind 0, but with the C types and the range held in state.c.f.
        4 -> {
            val content = (first as State<*>).value as C.z_2
            val state = second as C.P_2
            val range = state.c.f.value
            val indexMap = B.NearestRangeKeyIndexMap(range, content)
            C.A_2(state, content, indexMap)
        }

        // Returns the given bounds when non-null; otherwise a rectangle from the origin to the
        // coordinates' size, for example Rect(0, 0, 100, 40) for a 100 by 40 node, or null when
        // the coordinates are detached.
        5 -> {
            val bounds = first as h0.d_2?
            if (bounds == null) {
                val coordinates = (second as LayoutCoordinates).takeIf { it.isAttached }
                coordinates?.let { androidx.compose.ui.geometry.Rect(0f, 0f, it.size.width.toFloat(), it.size.height.toFloat()) }
            } else {
                bounds
            }
        }

        6 -> {
            val model = first as ContextWorkViewModel
            val context = second as Context
            // Launches ContextWorkTask in the view model's scope only while isRunning is false;
            // calls made while the work runs do nothing.
            if (!(model.isRunning.value as Boolean)) {
                app.coroutines.CoroutineLauncher.launch(androidx.lifecycle.J_2.k(model), null, 0, ContextWorkTask(model, context, null), 3)
            }
            Unit
        }

        // Passes the action taken from the second value, wrapped by M0.l, to the callback u, and
        // always returns true.
        7 -> {
            val onAction = (first as c0_2).u
            val action = (second as M0.m_2).e
            onAction.invoke(M0.l(action))
            true
        }

        // Loads the type annotations of a serialized ProtoBuf type through the components'
        // annotation loader, resolving names with their name resolver.
        8 -> {
            val components = (first as J8.v_2).a
            (components.components.annotationAndConstantLoader as AnnotationAndConstantLoader<*, *>)
                .loadTypeAnnotations(second as kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Type, components.nameResolver as NameResolver)
        }

        9 -> {
            (first as Function1<BadgeData, *>).invoke(second as BadgeData)
            Unit
        }

        // Computes a type marker through the c function of the second value, then returns it
        // refined by the refiner.
        10 -> {
            val marker = (second as M8.y_2).c.invoke() as KotlinTypeMarker
            (first as kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner).refineType(marker)
        }

        // Refines each supertype of the captured type constructor with the given refiner; null
        // supertypes give an empty list.
        11 -> {
            val supertypes = (first as kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor).supertypes as List<*>?
            (supertypes ?: emptyList<Any?>()).map { (it as kotlin.reflect.jvm.internal.impl.types.KotlinType).refine(second as kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner) }
        }

        // Visits every full slot of a set stored as metadata words of eight one-byte slots each,
        // with elements in b at group times 8 plus slot, and passes each element to the
        // composition's p.
        12 -> {
            val set = first as r.B_2
            val elements = set.b
            val metadata = set.a
            // Example: a metadata array of size 3 gives lastIndex 1, so groups 0 and 1 are
            // visited; with size 1 lastIndex is -1 and nothing is visited.
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var group = 0
                while (true) {
                    var slots = metadata[group]
                    // skip groups without any full slot
                    if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        // For a group below lastIndex the difference is negative, its inverse
                        // non-negative and the shift 0, so count is 8; at lastIndex the inverse of
                        // 0 is -1, the shift 1, so count is 7.
                        val count = 8 - (group - lastIndex).inv().ushr(31)
                        for (index in 0 until count) {
                            // A slot byte below 128 has its high bit clear, and only those slots
                            // are visited.
                            if ((slots and 0xffL) < 128L) {
                                (second as ControlledComposition).p(elements[(group shl 3) + index])
                            }
                            // Shifts the next slot's byte into the low eight bits.
                            slots = slots shr 8
                        }
                        // A count below 8 only happens on the last group, so the walk stops there.
                        if (count != 8) {
                            break
                        }
                    }
                    if (group == lastIndex) {
                        break
                    }
                    group++
                }
            }
            Unit
        }

        13 -> {
            (first as O1.l).e(second as O1.i_2)
            Unit
        }

        14 -> {
            (first as Q1.o_2).i(second as O1.i_2, false)
            Unit
        }

        // Marks the transition of every entry in the state's f.b list as complete through state.b,
        // with verbose logging gated on the FragmentManager tag.
        15 -> {
            val state = first as O1.l
            for (entry in state.f.b.value as Iterable<O1.i_2>) {
                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v(
                        "FragmentNavigator",
                        "Marking transition complete for entry " + entry + " due to fragment " +
                            (second as androidx.fragment.app.Fragment) + " viewmodel being cleared"
                    )
                }
                state.b(entry)
            }
            Unit
        }

        // Resolves the one function descriptor in the owner's container whose JVM signature equals
        // owner.n, looking among constructors for "<init>" and among members of that name
        // otherwise.
        16 -> {
            val owner = first as T7.E_2
            val container = owner.k
            val name = second as String
            val signature = owner.n
            val members: Collection<*>
            val matching = ArrayList<Any?>()
            if (name == "<init>") {
                members = container.m().toList()
                for (member in members) {
                    val candidate = member as ConstructorDescriptor
                    val jvmSignature: String
                    if (candidate.isPrimary) {
                        if (z8.h_2.c(candidate.containingDeclaration)) {
                            val descriptor = reflectsigw3dl2.FunctionSignatures.jvmSignature(candidate)
                            // A primary constructor passing the z8.h_2.c check must have a
                            // signature starting with "constructor-impl" and ending in ")V";
                            // anything else throws IllegalArgumentException.
                            if (!descriptor.startsWith("constructor-impl") || !descriptor.endsWith(")V")) {
                                throw IllegalArgumentException("Invalid signature of $candidate: $descriptor")
                            }
                            val classId = D8.f_2.f(candidate.containingDeclaration)!!
                            // The trailing V is replaced by ClassMapperLite.mapClass of the class
                            // id, so the compared signature carries that return type.
                            jvmSignature = descriptor.removeSuffix("V") + kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.ClassMapperLite.mapClass(classId.asString())
                        } else {
                            jvmSignature = reflectsigw3dl2.FunctionSignatures.jvmSignature(candidate)
                        }
                    } else {
                        jvmSignature = reflectsigw3dl2.FunctionSignatures.jvmSignature(candidate)
                    }
                    if (jvmSignature == signature) {
                        matching.add(member)
                    }
                }
            } else {
                members = container.n(kotlin.reflect.jvm.internal.impl.name.Name.identifier(name))
                for (member in members) {
                    if (reflectsigw3dl2.FunctionSignatures.jvmSignature(member as FunctionDescriptor) == signature) {
                        matching.add(member)
                    }
                }
            }
            // Both no match and more than one match fail, so two members with the same signature
            // also throw M7.a_2.
            if (matching.size != 1) {
                // Candidates are each formatted by T7.b_2.f and joined by newlines; an empty
                // container shows " no members found" instead.
                val candidates = members.joinToString("\n", transform = T7.b_2.f)
                throw M7.a_2(
                    "Function '" + name + "' (JVM signature: " + signature + ") not resolved in " + container + ':' +
                        (if (candidates.length == 0) " no members found" else "\n" + candidates)
                )
            }
            matching.single() as FunctionDescriptor
        }

        // Turns each type argument of the KType into a KTypeProjection, returning an empty list
        // for a type without arguments.
        17 -> {
            val owner = first as kotlin.reflect.KType
            val arguments = reflectsigw3dl2.KTypes.type(owner).arguments
            if (arguments.isEmpty()) {
                emptyList<Any?>()
            } else {
                // The Java type arguments are computed at most once and shared by every argument's
                // Java-type provider; PUBLICATION mode lets racing threads compute it while only
                // the first result is kept.
                val parameterizedTypes = lazy(LazyThreadSafetyMode.PUBLICATION) { reflectsigw3dl2.KTypes.parameterizedTypeArguments(owner) }
                arguments.mapIndexed { index, argument ->
                    val projection = argument as TypeProjection
                    if (projection.isStarProjection) {
                        KTypeProjection.STAR
                    } else {
                        val argumentType = projection.type
                        val computeJavaType =
                            if ((second as Function0<*>?) == null) null else J8.j_2(owner, index, parameterizedTypes)
                        val type = reflectsigw3dl2.KTypes.create(argumentType, computeJavaType)
                        // Ordinals 0, 1 and 2 of the projection kind map to invariant, in and out
                        // variance.
                        when (projection.projectionKind.ordinal) {
                            0 -> KTypeProjection(KVariance.INVARIANT, type)
                            1 -> KTypeProjection(KVariance.IN, type)
                            2 -> KTypeProjection(KVariance.OUT, type)
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                }
            }
        }

        // Formats an annotation as "@" plus the class's canonical name, then the map entries, each
        // formatted by U7.e.a, joined by ", " inside parentheses; an empty map gives "@a.B()" for
        // a class a.B.
        18 -> {
            val builder = StringBuilder()
            builder.append('@')
            builder.append((first as Class<*>).canonicalName)
            (second as Map<*, *>).entries.joinTo(builder, ", ", "(", ")", transform = U7.e.a)
            builder.toString()
        }

        19 -> {
            val model = first as StatusViewModel
            val status = model.status.value
            // Runs the callback only for a non-null status whose a is 200.
            if (status != null && status.a == 200) {
                (second as Function0<*>).invoke()
            }
            // Clears the status whatever it held, so the same status is never handled twice.
            model.status.value = null
            Unit
        }

        20 -> {
            // The factory keeps its module and containing-declaration function private, so the
            // cloneable descriptor is built through its public createClass (same lazy body).
            val factory = first as kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInClassDescriptorFactory
            @Suppress("UNUSED_VARIABLE") val storageManager = second as StorageManager
            factory.createClass(
                reflectbridge.ReflectCompanions.cloneableClassId()
            )
        }

        21 -> {
            // The settings computation is private to JvmBuiltIns, so the customizer comes from its
            // public accessor, which runs this same construction lazily.
            val builtIns = first as kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltIns
            @Suppress("UNUSED_VARIABLE") val storageManager = second as StorageManager
            builtIns.customizer
        }

        22 -> {
            // The customizer keeps its settings private; the bridge reads the owner module from them and looks
            // up Cloneable across the module's dependencies, as this body did.
            reflectbridge.ReflectCompanions.cloneableType(
                first as kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer,
                second as StorageManager
            )
        }

        23 -> {
            // The descriptor's context and components are private, so the copy with an empty resolver cache
            // and the given additional supertype goes through the descriptor's own copy.
            reflectbridge.ReflectCompanions.copyWithEmptyCache(
                first as kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor,
                second as ClassDescriptor
            )
        }

        // Computes the packed offset of the dragged selection handle, clamped to its text line and
        // centered on that line vertically, falling back to the fixed packed value at the end
        // whenever any step lacks data.
        24 -> {
            val size = ((second as MutableState<*>).value as S0.i_2).a
            val manager = first as androidx.compose.foundation.text.selection.H_2
            val dragPosition = manager.i()
            val position = run {
                if (dragPosition != null) {
                    val text = manager.d?.a?.a
                    // No drag position, a missing layout or empty text all lead to the fallback.
                    if (text != null && text.a.length != 0) {
                        val handle = manager.p.value as G.P_2?
                        val handleCase = if (handle == null) {
                            -1
                        } else {
                            // A null handle maps to case -1, which also leads to the fallback.
                            androidx.compose.foundation.text.selection.K_2.`$SwitchMap$G$P_2`[handle.ordinal]
                        }
                        if (handleCase != -1) {
                            val offset = when (handleCase) {
                                // Example: with l().b packing 5 in the high 32 bits and 9 in the
                                // low, cases 1 and 2 take offset 5 and case 3 takes 9.
                                1, 2 -> (manager.l().b shr 32).toInt()
                                3 -> (manager.l().b and 0xffffffffL).toInt()
                                else -> throw NoWhenBranchMatchedException()
                            }
                            val layoutProxy = manager.d?.d()
                            if (layoutProxy != null) {
                                val annotated = manager.d?.a?.a
                                if (annotated != null) {
                                    // The offset is mapped through manager.b.d and clamped into 0
                                    // to the text length.
                                    val index = manager.b.d(offset).coerceIn(0, annotated.a.length)
                                    val dragX = h0.c_2.d(layoutProxy.d(dragPosition.a))
                                    val layout = layoutProxy.a
                                    val line = layout.g(index)
                                    val lineLeft = layout.h(line)
                                    val lineRight = layout.i(line)
                                    // Using min and max keeps the clamp valid whichever of the
                                    // line's two horizontal bounds is larger.
                                    val x = dragX.coerceIn(min(lineLeft, lineRight), max(lineLeft, lineRight))
                                    // Example with width 100, so half is 50, and a line spanning 0
                                    // to 200: a drag at 230 clamps to 200, lies 30 away and is
                                    // kept; at 260 it lies 60 away and falls back. A zero size
                                    // always keeps the clamped position.
                                    if (S0.i_2.b(size, 0L) || !(abs(dragX - x) > (size shr 32).toInt() / 2)) {
                                        val paragraph = layout.b
                                        val top = paragraph.d(line)
                                        // y is halfway between paragraph.d and paragraph.b for the
                                        // line, for example 20 when they give 10 and 30.
                                        return@run G4.p_2.b(x, (paragraph.b(line) - top) / 2 + top)
                                    }
                                }
                            }
                        }
                    }
                }
                9205357640488583168L
            }
            h0.c_2(position)
        }

        // Passes the key event to s_2.w and returns its result.
        25 -> androidx.compose.ui.platform.s_2.w(first as androidx.compose.ui.platform.s_2, second as KeyEvent)

        // Reacts to a scroll of one node: the change since the last recorded values decides
        // whether bounds and the view are refreshed, and the current values are stored afterwards.
        26 -> {
            val scrollInfo = first as M0_2
            val horizontal = scrollInfo.e
            val vertical = scrollInfo.f
            val oldX = scrollInfo.c
            val oldY = scrollInfo.d
            // Example: a recorded 10 and a current 25 give deltaX 15; a missing provider or no
            // recorded value gives 0.
            val deltaX = if (horizontal != null && oldX != null) {
                (horizontal.a.invoke() as Number).toFloat() - oldX
            } else {
                0.0f
            }
            val deltaY = if (vertical != null && oldY != null) {
                (vertical.a.invoke() as Number).toFloat() - oldY
            } else {
                0.0f
            }
            if (deltaX != 0.0f || deltaY != 0.0f) {
                val delegate = second as androidx.compose.ui.platform.D_2
                val virtualId = delegate.E(scrollInfo.a)
                // Only the node at delegate.n gets its screen bounds refreshed; bounds that throw
                // IllegalStateException are skipped.
                val focused = delegate.t().f(delegate.n) as O0_2?
                if (focused != null) {
                    try {
                        val info = delegate.o
                        if (info != null) {
                            val rect: Rect = delegate.k(focused)
                            info.setBoundsInScreen(rect)
                        }
                    } catch (e: IllegalStateException) {
                        // bounds that cannot be computed are left unchanged
                    }
                }
                delegate.d.invalidate()
                // Scroll ranges are stored under the scrolled node's virtual id, and A runs for
                // its layout node, only when that node has one.
                val scrolled = delegate.t().f(virtualId) as O0_2?
                val layoutNode = scrolled?.a?.c
                if (layoutNode != null) {
                    if (horizontal != null) {
                        delegate.q.i(virtualId, horizontal)
                    }
                    if (vertical != null) {
                        delegate.r_3.i(virtualId, vertical)
                    }
                    delegate.A(layoutNode)
                }
            }
            // Values are recorded even when nothing changed, so the next call measures from this
            // one; the first call with no recorded value records without reacting.
            if (horizontal != null) {
                scrollInfo.c = horizontal.a.invoke() as Float?
            }
            if (vertical != null) {
                scrollInfo.d = vertical.a.invoke() as Float?
            }
            Unit
        }

        // Removes the attach-state listener from the view.
        27 -> {
            (first as androidx.compose.ui.platform.a_2).removeOnAttachStateChangeListener(second as R0_2)
            Unit
        }

        // Removes the lifecycle observer.
        28 -> {
            (first as androidx.lifecycle.Lifecycle).removeObserver(second as LifecycleEventObserver)
            Unit
        }

        else -> {
            // The copy with receivers substituted through the type alias is what the library's
            // public createIfAvailable builds; it returns null when no substitutor exists. The
            // alias constructor keeps its storage manager private, so a locking manager of our
            // own backs the copy's lazy values.
            val aliasConstructor = first as kotlin.reflect.jvm.internal.impl.descriptors.impl.TypeAliasConstructorDescriptorImpl
            // Every kind outside 0 to 28 reaches this branch, so it casts first and second to the
            // alias and class constructor types.
            val underlying = second as ClassConstructorDescriptor
            reflectbridge.ReflectCompanions.typeAliasConstructor(
                aliasStorage,
                aliasConstructor.typeAliasDescriptor,
                underlying
            )
        }
    }

    /**
     * Built on the first use by the final branch and then kept for this instance; default lazy is
     * synchronized, so concurrent first calls share one manager.
     */
    private val aliasStorage: StorageManager by lazy {
        kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager("DispatchLambda")
    }
}
