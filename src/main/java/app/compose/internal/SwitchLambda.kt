/*
 * Bundles many unrelated deferred actions into one function object. The object stores three
 * untyped operands and an opcode, and invoke picks a branch by opcode, casting receiver, argument
 * and extra to whatever that branch needs. The branches include a measure-and-layout pass with
 * child pass bookkeeping, drawing a wrapper, Java supertype lookup, relocation rects, outline
 * creation, delimited protobuf parsing, login validation, child slot and item provider
 * construction, listener removal, a boolean toggle and draining bring-into-view requests. The only
 * state is the four constructor fields. Callers must pair each opcode with operands of the
 * matching types, or a cast fails with ClassCastException.
 */
package app.compose.internal

import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.LayoutNode as c_2
import androidx.customview.poolingcontainer.PoolingContainerListener
import androidx.customview.poolingcontainer.removePoolingContainerListener
import androidx.lifecycle.viewModelScope
import android.content.Context
import android.view.View
import app.azure.sso.MappingLambda
import app.auth.callbacks.AzureSsoResultHandler
import app.changes.ChangeList
import app.compose.slots.ChildSlot
import app.coroutines.CoroutineLauncher
import app.deserialization.ProtoHolder
import app.draw.DrawState
import app.eventhub.model.SimpleKotlinType
import app.compose.Composer2
import app.feed.ContentReference
import app.feed.MatchListFragment
import app.geometry.Rect
import layer.DrawLayer
import app.compose.internal.LayoutWrapper as NodeWrapper
import A.m_2 as ItemContent
import A.p_2 as ItemProvider
import A.t_2 as ItemScope
import lazylist.ListState
import app.lazy.layout.KeyIndexMap
import app.login2.LoginViewModel
import app.login2.ReloadUser
import collection.MutableVector
import kotlin.ranges.IntRange as IndexRange
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError as ReflectionError
import app.scroll.BringIntoViewState
import app.scroll.PendingRequest
import app.scroll.ScrollDelta
import descriptors.DescriptorUtils
import descriptors.JavaClassRef
import descriptors.ReflectClass
import java.io.ByteArrayInputStream
import java.util.NoSuchElementException
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.protobuf.Parser
import models.user.UserModel
import ui.relocation.RelocationNode

/**
 * The meaning and required type of receiver, argument and extra depend entirely on opcode. Any
 * opcode without its own branch falls through to the item-provider branch.
 */
class SwitchLambda(val receiver: Any?, val argument: Any?, val extra: Any?, val opcode: Int) : () -> Any? {

    /**
     * Always selects opcode 6, the branch that swaps the composer's change list and fragment.
     */
    constructor(composer: Composer2, changes: ChangeList, fragment: MatchListFragment, reference: ContentReference) :
        this(composer, changes, fragment, 6)

    override fun invoke(): Any? {
        when (opcode) {
            0 -> {
                val measurer = receiver as NodeMeasurer
                val firstState = measurer.layoutState
                // Step one snapshots each child's pass index: next moves into prev and next
                // becomes Int.MAX_VALUE as a "not yet assigned" marker. Children in pass state 2
                // are moved to 3.
                firstState.measurePass = 0
                val firstChildren = firstState.root.z()
                val firstCount = firstChildren.size
                if (firstCount > 0) {
                    val firstContent = firstChildren.content
                    var index = 0
                    do {
                        val child = firstContent[index] as c_2
                        val pass = child.d0.state!!
                        pass.prev = pass.next
                        pass.next = Int.MAX_VALUE
                        if (pass.pass == 2) {
                            pass.pass = 3
                        }
                    } while (++index < firstCount)
                }
                val secondState = measurer.layoutState
                val secondChildren = secondState.root.z()
                val secondCount = secondChildren.size
                if (secondCount > 0) {
                    val secondContent = secondChildren.content
                    var index = 0
                    do {
                        val child = secondContent[index] as c_2
                        val pass = child.d0.state!!
                        // Clears every child's changed flag, so only changes made during the
                        // coming layout are recorded.
                        pass.flags.changed = false
                    } while (++index < secondCount)
                }
                val delegate = measurer.delegate()
                val lookahead = delegate.lookaheadDelegate()
                val layoutState = extra as LayoutState
                // While the measurer has a lookahead delegate, its placingFlag is copied onto each
                // child's outer lookahead delegate for the duration of measureAndLayout. The flag
                // is cleared afterwards.
                if (lookahead != null) {
                    val placing = lookahead.placingFlag
                    val children = layoutState.root.r()
                    val size = children.size
                    for (i in 0 until size) {
                        val child = children[i] as c_2
                        val lookaheadDelegate = child.c0.outer.lookaheadDelegate()
                        if (lookaheadDelegate != null) {
                            lookaheadDelegate.placingFlag = placing
                        }
                    }
                }
                val owner = argument as androidx.compose.ui.node.MeasurePassDelegate
                // Runs the owner's measure and layout. During this call children may receive new
                // next values, overwriting the MAX_VALUE marker.
                owner.owner().measureAndLayout()
                val lookaheadAfter = measurer.delegate().lookaheadDelegate()
                val resetState = layoutState
                if (lookaheadAfter != null) {
                    val children2 = resetState.root.r()
                    val size2 = children2.size
                    for (i2 in 0 until size2) {
                        val child = children2[i2] as c_2
                        val lookaheadDelegate2 = child.c0.outer.lookaheadDelegate()
                        if (lookaheadDelegate2 != null) {
                            lookaheadDelegate2.placingFlag = false
                        }
                    }
                }
                val root = secondState.root
                val thirdChildren = root.z()
                val thirdCount = thirdChildren.size
                if (thirdCount > 0) {
                    val thirdContent = thirdChildren.content
                    var index = 0
                    do {
                        val child = thirdContent[index] as c_2
                        val pass = child.d0.state!!
                        val prev = pass.prev
                        val next = pass.next
                        // A child that was given no new index keeps next == MAX_VALUE and gets
                        // resetPass. For example, prev 5 with next still MAX_VALUE is reset. A
                        // child whose prev was already MAX_VALUE is skipped because prev equals
                        // next. A child that received next 7 is skipped too.
                        if (prev != next && next == Integer.MAX_VALUE) {
                            pass.resetPass()
                        }
                    } while (++index < thirdCount)
                }
                val fourthChildren = root.z()
                val fourthCount = fourthChildren.size
                if (fourthCount > 0) {
                    val fourthContent = fourthChildren.content
                    var index = 0
                    do {
                        val child = fourthContent[index] as c_2
                        val pass = child.d0.state!!
                        // Saves this pass's changed flag as previous, so the next run can compare
                        // against it after step two clears changed.
                        pass.flags.run {
                            previous = changed
                        }
                    } while (++index < fourthCount)
                }
                return Unit
            }
            1 -> {
                val sharedPaint = NodeWrapper.sharedPaint
                val canvas = argument as Canvas
                val layer = extra as DrawLayer
                (receiver as NodeWrapper).draw(canvas, layer)
                return Unit
            }
            7 -> {
                val kotlinType = receiver as SimpleKotlinType
                val simpleType = kotlinType.constructor.declarationDescriptor
                // Only class descriptors can be mapped to a Java class. Type aliases or type
                // parameters end the lookup with a reflection error.
                if (simpleType !is ClassDescriptor) {
                    throw ReflectionError("Supertype not a class: $simpleType")
                }
                val superclass = DescriptorUtils.toJavaClass(simpleType)
                val reflectClass = argument as ReflectClass
                if (superclass == null) {
                    throw ReflectionError("Unsupported superclass of $reflectClass: $simpleType")
                }
                val javaClassRef = extra as JavaClassRef
                val javaClass = javaClassRef.javaClass
                // A direct superclass match returns the generic form, which keeps type arguments
                // that the raw superclass loses.
                if (javaClass.superclass == superclass) {
                    return javaClass.genericSuperclass!!
                }
                val genericInterfaces = javaClass.interfaces
                // Java reflection returns interfaces and generic interfaces in the same
                // declaration order. The index found among raw interfaces therefore selects the
                // matching generic interface.
                val actualSupertypes = genericInterfaces.indexOf(superclass)
                if (actualSupertypes >= 0) {
                    return javaClass.genericInterfaces[actualSupertypes]!!
                }
                throw ReflectionError("No superclass of $reflectClass in Java reflection for $simpleType")
            }
            4 -> {
                val coordinates = argument as LayoutCoordinates
                val children2 = extra as Function0<*>
                val relocationNode = receiver as RelocationNode
                // computeRect yields the target rect in local terms, or null when there is none. A
                // non-null rect is converted into the parent's coordinate space; null is passed
                // straight back.
                val computeRect = RelocationNode.computeRect(relocationNode, coordinates, children2)
                return if (computeRect != null) {
                    relocationNode.parentNode.toParent(computeRect)
                } else {
                    null
                }
            }
            10 -> {
                val shape = (argument as DrawState).shape
                val scope: DrawScope = extra as ContentDrawScope
                // The content draw scope supplies size and layout direction, and also serves as
                // the density argument. The resulting outline is handed back through the shared
                // ObjectRef, since this branch itself returns Unit.
                val outline = shape.createOutline(scope.size, scope.layoutDirection, scope)
                (receiver as kotlin.jvm.internal.Ref.ObjectRef<Any?>).element = outline
                return Unit
            }
            9 -> {
                val descriptorHolder =
                    extra as kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.n_2
                val protoHolder = descriptorHolder.b.a as ProtoHolder
                val extensionRegistry = protoHolder.registry as kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite
                val array = argument as ByteArrayInputStream
                // Reads one length-prefixed message from the stream. The extension registry taken
                // from the descriptor holder lets extension fields be parsed rather than kept as
                // unknown fields.
                return (receiver as Parser<*>).parseDelimitedFrom(array, extensionRegistry)
            }
            5 -> {
                // The result handler is wrapped in a mapping lambda before being passed to the
                // reload coroutine.
                val action1 = MappingLambda(0, extra as AzureSsoResultHandler)
                val loginViewModel = receiver as LoginViewModel
                val context = argument as Context
                // Checks run in order and stop at the first failure. A blank getToken() sets the
                // first message, and a blank username value sets the second. Only when both are
                // filled is a reload considered.
                if (loginViewModel.getToken().trim().isEmpty()) {
                    loginViewModel.setErrorMessage("Coloque seu e-mail, CPF ou matrícula aqui")
                } else if ((loginViewModel.username.value as String).trim().isEmpty()) {
                    loginViewModel.setErrorMessage("Coloque sua senha")
                } else if (!(loginViewModel.inProgress.value as Boolean) &&
                    loginViewModel.userData.value as UserModel? == null) {
                    // Starts the reload in the view model's scope only when no request is in
                    // progress and no user has been loaded yet, so repeated taps do not start
                    // duplicate reloads.
                    CoroutineLauncher.launch(
                        loginViewModel.viewModelScope, null, 0,
                        ReloadUser(loginViewModel, context, action1, null), 3)
                }
                return Unit
            }
            2 -> {
                // The child slot takes the current values of two states plus the number returned
                // by the provider function, truncated to Int.
                return ChildSlot(
                    (receiver as State<*>).value as Function4<*, *, *, *, *>,
                    (argument as State<*>).value as Function1<*, *>,
                    ((extra as Function0<*>).invoke() as Number).toInt())
            }
            8 -> {
                val view: View = receiver as androidx.compose.ui.platform.a_2
                // Both listeners must be removed from the same view that registered them, or they
                // stay attached.
                view.removeOnAttachStateChangeListener(argument as View.OnAttachStateChangeListener)
                val viewPoolingContainerListener = extra as PoolingContainerListener
                view.removePoolingContainerListener(viewPoolingContainerListener)
                return Unit
            }
            3 -> {
                val defaultProfileViewModel = argument as MutableState<Boolean>
                // The state is flipped before the callback runs, so the callback receives the new
                // value.
                defaultProfileViewModel.value = !defaultProfileViewModel.value
                (receiver as Function1<Boolean, *>).invoke(defaultProfileViewModel.value)
                (extra as MutableIntState).intValue =
                    if (defaultProfileViewModel.value) 2131231315
                    else 2131231316
                return Unit
            }
            11 -> {
                val bringIntoViewState = receiver as BringIntoViewState
                val bringIntoViewRequestPriorityQueue = bringIntoViewState.requests
                // Requests are processed from the end of the vector. Each request whose bounds are
                // null or are already a useful target within the current bounds is removed and its
                // continuation resumed with Unit. The loop stops at the first request that still
                // needs scrolling.
                while ((bringIntoViewRequestPriorityQueue.a as MutableVector<*>).isNotEmpty()) {
                    val pending = bringIntoViewRequestPriorityQueue.a
                    val mutableVector = pending as MutableVector<PendingRequest>
                    if (mutableVector.isEmpty()) {
                        // Cannot fire while the loop condition holds, because that condition
                        // already requires a non-empty vector.
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    val nodes2 = mutableVector.size - 1
                    val container = mutableVector.content[nodes2] as PendingRequest
                    val rect = container.bounds.invoke() as Rect?
                    if (rect != null &&
                        !bringIntoViewState.isUsefulTarget(rect, bringIntoViewState.bounds)) {
                        break
                    }
                    (mutableVector.removeAt(mutableVector.size - 1) as PendingRequest).continuation
                        .resumeWith(Result.success(Unit))
                }
                // A pending target whose rect is already useful no longer needs scrolling, so the
                // pending flag is cleared.
                if (bringIntoViewState.pending) {
                    val rect = bringIntoViewState.computeTarget()
                    if (rect != null &&
                        bringIntoViewState.isUsefulTarget(rect, bringIntoViewState.bounds)) {
                        bringIntoViewState.pending = false
                    }
                }
                // The offset computed by the spec is written into the shared delta holder for the
                // caller to read.
                val computeOffset = BringIntoViewState.computeOffset(bringIntoViewState, extra as BringIntoViewSpec)
                (argument as ScrollDelta).value = computeOffset
                return Unit
            }
            6 -> {
                // Swaps in the given change list and fragment while the body runs, restoring them afterwards
                val composer = receiver as Composer2
                // The three nested try/finally blocks restore state in reverse order of the swaps.
                // The writer's changes, the composer's fragment, node counts and group map, and
                // the writer's active flag all return to their earlier values even if the body
                // throws.
                val writer = composer.changeWriter
                val changes = argument as ChangeList
                val fragment = extra as MatchListFragment
                val previousChanges = writer.changes
                try {
                    writer.changes = changes
                    val previousFragment = composer.fragment
                    val previousCounts = composer.nodeCounts
                    val previousMap = composer.groupMap
                    // Node counts and group map are cleared while the temporary fragment is
                    // installed, then restored together with the fragment.
                    composer.nodeCounts = null
                    composer.groupMap = null
                    try {
                        composer.fragment = fragment
                        val wasActive = writer.active
                        try {
                            writer.active = false
                            throw NullPointerException()
                        } finally {
                            writer.active = wasActive
                        }
                    } finally {
                        composer.fragment = previousFragment
                        composer.nodeCounts = previousCounts
                        composer.groupMap = previousMap
                    }
                } finally {
                    writer.changes = previousChanges
                }
            }
            else -> {
                // Builds a key-to-index map over the list's current visible range using the
                // current item content. That map is then passed with the list state and item scope
                // into the item provider.
                val content = (receiver as State<*>).value as ItemContent
                val listState = argument as ListState
                val keyIndexMap = KeyIndexMap(listState.position.rangeState.value as IndexRange, content)
                return ItemProvider(listState, content, extra as ItemScope, keyIndexMap)
            }
        }
    }
}
