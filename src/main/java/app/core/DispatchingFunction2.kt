/*
 * Adapts many unrelated two-argument lambdas to one Function2 class. The arity field picks a
 * branch, and function holds the captured receiver, which each branch casts to the type it needs.
 * Control goes from invoke straight into one branch and back, and branches share no state beyond
 * what the receiver holds. The receiver type and the argument types must match the chosen branch,
 * or the casts throw ClassCastException. Most branches return Unit, but some return a
 * GridItemSpan, a nullable Long, an offset, a Boolean or the captured Application, and branch 19
 * builds another instance with arity 18.
 */
package app.core

import actions.ActivityAction
import android.app.Application
import android.graphics.RectF
import android.widget.Toast
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.selection.SelectionRegistrar
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import features.azure_sso.ui.screens.StartAzureSSOScreen
import features.museum.ui.screen.MuseumActivity
import features.profile.ui.activity.ProfileCompatActivity
import tickets.TicketsFragment
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.channels.Channel
import results.ErrorResult
import session.SessionUpdateSelectorKt
import tickets.ui.TicketsContent
import viewmodels.ViewModelHolder
import viewmodels.ViewModelLaunch

/**
 * Both fields are fixed at construction, so one instance always runs the same branch. Any arity
 * without its own branch, negative values included, falls to the final else.
 */
class DispatchingFunction2(
    @JvmField val function: Any?,
    @JvmField val arity: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Branches cast both arguments even when they ignore one, so a wrongly typed argument fails at
     * the cast rather than later.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val result: Any? = when (arity) {
            0 -> {
                // The grid item index in p2 is cast but not passed on, so the span depends only on
                // the span scope.
                val p1 = p1 as LazyGridItemSpanScope
                p2 as Number
                (function as (LazyGridItemSpanScope) -> GridItemSpan).invoke(p1)
            }
            1 -> {
                val canvas = p1 as Canvas
                val layer = p2 as l0.b_2?
                val function = function as A0.Z_2
                // When function.t.I() returns true, an A0.E_2 built from this receiver, the canvas
                // and the layer is handed to the snapshot observer of A0.D_2.a(function.t)
                // together with A0.e.e, and l0 is cleared. Otherwise nothing is handed over and l0
                // is set to true.
                if (function.t.I()) {
                    A0.D_2.a(function.t).snapshotObserver.a(
                        function,
                        A0.e.e,
                        A0.E_2(
                            function,
                            canvas,
                            layer,
                            1,
                        ),
                    )
                    function.l0 = false
                } else {
                    function.l0 = true
                }
                Unit
            }
            2 -> {
                p1 as ScrollScope?
                val p2 = (p2 as Number).toInt()
                val function = function as C.P_2
                function.r.j(function.i(p2))
                Unit
            }
            3 -> {
                val p1 = p1 as Composer
                p2 as Number
                // Composable body: with p2 = 2 the mask gives 2 and 11 = 2, so the group is
                // skipped when the composer is skipping. With p2 = 3 it gives 3, and the screen
                // content is composed.
                if (p2.toInt() and 11 == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    // A fresh state built from false is wrapped with the screen in a ScreenLambda,
                    // which the call below composes.
                    val state = O.d_2.H(false, O.S_2.e)
                    kotlin.reflect.l.d(
                        null,
                        null,
                        null,
                        W.c_2.c(
                            -1850073755,
                            p1,
                            app.dynamicfeature.ScreenLambda(
                                4,
                                function as StartAzureSSOScreen,
                                state,
                            ),
                        ),
                        p1,
                        3072,
                    )
                }
                Unit
            }
            4 -> {
                p1 as SaverScope?
                val selectableId = (p2 as Number).toLong()
                val function = function as SelectionRegistrar
                // The selectable id is kept only when C_2.a accepts it for this registrar;
                // otherwise null is returned. The SaverScope is not used.
                if (androidx.compose.foundation.text.selection.C_2.a(function, selectableId)) selectableId else null
            }
            5 -> {
                p1 as androidx.compose.ui.input.pointer.PointerInputChange?
                val dragAmount = p2 as androidx.compose.ui.geometry.Offset
                val function = function as TextDragObserver
                // Only the drag amount reaches the observer; the pointer change itself is
                // discarded.
                function.onDrag(dragAmount)
                Unit
            }
            6 -> {
                val p1 = p1 as Composer
                p2 as Number
                // This branch has no composing path. It returns Unit only when the mask check
                // passes and the composer is skipping, and throws NullPointerException otherwise:
                // for example, p2 = 0 gives 0 and 3 = 0.
                if (p2.toInt() and 3 != 2 || !p1.skipping) {
                    throw NullPointerException()
                }
                p1.skipToGroupEnd()
                Unit
            }
            7 -> {
                val p1 = p1 as Set<*>
                p2 as snapshots.Snapshots.Snapshot?
                val function = function as app.runtime.Recomposer
                var continuation: CancellableContinuation<Unit>? = null
                // The continuation is taken inside the lock but resumed after it, so resumed code
                // never runs while function.stateLock is held.
                synchronized(function.stateLock) {
                    // Changes are recorded only while the recomposer state is Idle or later. Below
                    // that, the set is dropped and no continuation is resumed.
                    if (function.stateFlow.flow.value >= app.runtime.RecomposerState.Idle) {
                        val g = function.snapshotInvalidations
                        // A Q.f_2 set is walked through the arrays read from its scatter set
                        // instead of through the Set iterator, and both paths apply the same
                        // filter.
                        if (p1 is Q.f_2) {
                            val scatterSet = p1.a
                            val elements = scatterSet.b
                            val metadata = scatterSet.a
                            // Each metadata long covers eight element slots, one byte per slot.
                            // lastIndex is size - 2, so a metadata array of size 1 gives -1 and
                            // nothing is scanned.
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var i = 0
                                while (true) {
                                    var slot = metadata[i]
                                    // A group is skipped only when none of its eight metadata bytes marks a full slot
                                    if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                                        // count is 8 for each group before lastIndex and 7 at
                                        // lastIndex. With i = 0 and lastIndex = 2, (0 - 2).inv() =
                                        // 1 and 1 ushr 31 = 0. With i = lastIndex, 0.inv() = -1
                                        // and -1 ushr 31 = 1.
                                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                                        for (j in 0 until count) {
                                            // A slot byte below 128 (high bit clear) marks a
                                            // filled slot whose element sits at index i * 8 + j.
                                            // The long is shifted right by 8 after each byte to
                                            // bring the next slot into the low byte.
                                            if ((slot and 0xffL) < 128L) {
                                                val element = elements[(i shl 3) + j]
                                                // A Z.s_2 element is added only when v(1) returns
                                                // true; any other element is added unconditionally.
                                                if (element !is Z.s_2 || element.v(1)) {
                                                    g.add(element)
                                                }
                                            }
                                            slot = slot shr 8
                                        }
                                        // A group shorter than eight can only be the last one, so
                                        // it ends the scan.
                                        if (count != 8) {
                                            break
                                        }
                                    }
                                    if (i == lastIndex) {
                                        break
                                    }
                                    i++
                                }
                            }
                        } else {
                            // Same filter as the scatter-set path: a Z.s_2 whose v(1) is false is
                            // skipped, and every other element is added.
                            for (element in p1) {
                                if (element is Z.s_2 && !element.v(1)) {
                                    continue
                                }
                                g.add(element)
                            }
                        }
                        // deriveStateLocked is called under the lock. Its result, possibly null,
                        // is the continuation resumed after the lock is released.
                        continuation = function.deriveStateLocked()
                    }
                }
                continuation?.resumeWith(Result.success(Unit))
                Unit
            }
            8 -> {
                // Walks the set the same way as branch 7, but stops at the first element that is
                // not Z.s_2 or whose v(4) is true. It then sends the whole set, not that element,
                // to the channel, so a set with no such element sends nothing.
                val p1 = p1 as Set<*>
                p2 as snapshots.Snapshots.Snapshot?
                if (p1 is Q.f_2) {
                    val scatterSet = p1.a
                    val elements = scatterSet.b
                    val metadata = scatterSet.a
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            // A group is skipped only when none of its eight metadata bytes marks a full slot
                            if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        val element = elements[(i shl 3) + j]
                                        if (element !is Z.s_2 || element.v(4)) {
                                            (function as Channel<Any?>).trySend(p1)
                                            // Returning from invoke here leaves both loops at
                                            // once, so at most one send happens per call. The
                                            // value is Unit, as at the end of the branch.
                                            return Unit
                                        }
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                } else {
                    // The break after the send keeps this path to one send per call, matching the
                    // scatter-set path.
                    for (each in p1) {
                        if (each is Z.s_2 && !each.v(4)) {
                            continue
                        }
                        (function as Channel<Any?>).trySend(p1)
                        break
                    }
                }
                Unit
            }
            9 -> {
                val p1 = p1 as Composer
                p2 as Number
                if (p2.toInt() and 11 == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.foundation.layout.J_2.b(androidx.compose.ui.j_2.a, 0.8f)
                    // A null error state yields empty text rather than skipping the text call, so
                    // the text composable is always emitted when the group is not skipped.
                    val errorState =
                        (function as SessionUpdateSelectorKt).errorState.value as ErrorResult?
                    val text = errorState
                        ?.message ?: ""
                    val fontFamily = Ma.g_2.e(N7.a_2.b(2131296261))
                    androidx.compose.material3.b0_2.b(
                        text,
                        modifier,
                        0L,
                        com.twitter.sdk.android.tweetcomposer.UiUtils.ssp(13),
                        null,
                        null,
                        fontFamily,
                        0L,
                        null,
                        R0.g_2(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        p1,
                        1572912,
                        0,
                        130484,
                    )
                }
                Unit
            }
            10 -> {
                val p1 = p1 as Set<*>
                p2 as snapshots.Snapshots.Snapshot?
                val function = function as Z.r_2
                // Lock-free append: the current value is read, a combined value is built, and
                // compareAndSet publishes it. The inner loop retries the swap while the reference
                // still equals oldSet; once another writer changes it, the outer loop rebuilds
                // from the new value.
                retry@ while (true) {
                    val b = function.b
                    val oldSet = b.get()
                    val newSet: Collection<*> =
                        when (oldSet) {
                            // Pending values take three shapes: null becomes the incoming set, one
                            // set becomes a two-element list of sets, and a list gets the new set
                            // appended. For example, null becomes A, then [A, B], then [A, B, C].
                            null -> p1
                            is Set<*> -> listOf(oldSet, p1) as Collection<*>
                            is List<*> -> oldSet + listOf(p1)
                            else -> {
                                // Any other stored type reaches O.d_2.t with this message and then
                                // a thrown NullPointerException.
                                O.d_2.t("Unexpected notification")
                                throw NullPointerException()
                            }
                        }
                    do {
                        if (b.compareAndSet(oldSet, newSet)) {
                            // Only after a successful swap, and only when Z.r_2.a(function)
                            // returns true, is function.a invoked with M8.f_2(function, 19).
                            if (Z.r_2.a(function)) {
                                function.a.invoke(M8.f_2(function, 19))
                            }
                            break@retry
                        }
                    } while (b.get() === oldSet)
                }
                Unit
            }
            11 -> {
                val p1 = p1 as IntSize
                val p2 = p2 as LayoutDirection
                val function = function as Alignment
                // Aligns zero-sized content inside the p1 size and returns that offset. For
                // Alignment.Center and a size of 100 by 50, the result is (50, 25).
                function.align(IntSize.Zero, p1, p2)
            }
            12 -> {
                val p1 = p1 as Composer
                p2 as Number
                if (p2.toInt() and 3 == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    val function = function as androidx.compose.ui.platform.a_2
                    function.a(0, p1)
                }
                Unit
            }
            13 -> {
                val p1 = p1 as RectF
                val p2 = p2 as RectF
                val function = function as TextInclusionStrategy
                // Both RectF values are converted to Compose Rect before the strategy decides, and
                // its Boolean is the result.
                function.isIncluded(
                    p1.toComposeRect(),
                    p2.toComposeRect(),
                )
            }
            14 -> {
                val p1 = p1 as Composer
                p2 as Number
                if (p2.toInt() and 11 == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    p1.I(-129698944)
                    val function = function as MuseumActivity
                    // The ActivityAction is remembered across recompositions. It is rebuilt only
                    // when the composer reports a changed activity or the remembered value is
                    // O.k.a, so MuseumScreen otherwise keeps the same callback.
                    val changed = p1.changed(function)
                    var action = p1.rememberedValue()
                    if (changed || action === O.k.a) {
                        action = ActivityAction(function, 1)
                        p1.updateRememberedValue(action)
                    }
                    val onAction = action as Function0<Unit>
                    p1.B()
                    features.museum.ui.screen.MuseumScreen(onAction)
                }
                Unit
            }
            15 -> {
                p1 as Function2<*, *, *>
                p2 as List<*>
                val function = function as ProfileCompatActivity
                // Both arguments are ignored; each call shows a short toast built from a string
                // resource of the profile activity.
                Toast.makeText(function, function.getString(2132017756), Toast.LENGTH_SHORT).show()
                Unit
            }
            16 -> {
                p1 as org.koin.core.scope.Scope
                p2 as org.koin.core.parameter.ParametersHolder
                // Scope and parameters are ignored, and the captured Application is returned as
                // the result.
                function as Application
            }
            17 -> {
                // True only when both states are PostExit and (function as t.C_2).a.b is false; a
                // null state never matches.
                val p1 = p1 as t.s_2?
                val p2 = p2 as t.s_2?
                p1 == t.s_2.PostExit && p2 == t.s_2.PostExit && !(function as t.C_2).a.b
            }
            18 -> {
                val p1 = p1 as Composer
                p2 as Number
                if (p2.toInt() and 11 == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    val function = function as ViewModelHolder
                    // Composes the tickets content for the holder that branch 19 creates.
                    TicketsContent(function)
                }
                Unit
            }
            19 -> {
                val p1 = p1 as Composer
                p2 as Number
                if (p2.toInt() and 11 == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    // Each non-skipped invocation builds a new holder and binds it to the
                    // fragment's activity. requireActivity throws if the fragment is not attached.
                    // The branch then launches ViewModelLaunch on the scope from
                    // androidx.lifecycle.J_2.k(viewModelRef).
                    val viewModelRef = ViewModelHolder()
                    val function = function as TicketsFragment
                    viewModelRef.activity = function.requireActivity()
                    app.coroutines.CoroutineLauncher.launch(
                        androidx.lifecycle.J_2.k(viewModelRef),
                        null,
                        0,
                        ViewModelLaunch(viewModelRef, null),
                        3,
                    )
                    // The composed content is this class again with arity 18, so branch 18 draws
                    // the ticket UI using the holder created here.
                    kotlin.reflect.l.d(
                        null,
                        null,
                        null,
                        W.c_2.c(
                            -542642347,
                            p1,
                            DispatchingFunction2(viewModelRef, 18),
                        ),
                        p1,
                        3072,
                    )
                }
                Unit
            }
            else -> {
                // Any other arity converts both numbers to Float, launches x.g0_2 with them on the
                // scope from function.x1() and returns true at once, without waiting for the
                // launched work.
                val first = (p1 as Number).toFloat()
                val second = (p2 as Number).toFloat()
                val function = function as x.i0_2
                app.coroutines.CoroutineLauncher.launch(
                    function.x1(), null, 0, x.g0_2(
                        function,
                        first,
                        second,
                        null,
                    ), 3
                )
                true
            }
        }
        return result
    }
}
