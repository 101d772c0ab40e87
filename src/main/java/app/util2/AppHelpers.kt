/*
 * Groups unrelated helpers behind one class that also acts as a clock, a factory and several
 * callback interfaces. The companion keeps a timeout queue: scheduleTimeout inserts nodes into a
 * list hanging off the shared head q9.e.l, sorted by deadline, and awaitTimeout removes expired
 * ones, both coordinating through q9.e.i. awaitTimeout dereferences the head with !!, so
 * scheduleTimeout must have run first. Other helpers parse strings and files into y_2 paths, test
 * whether a path names a .class file, run initializers with their collected cleanups, and erase a
 * type parameter to a projection.
 */
package app.util2

import adapter.TweetFeedAdapter.ITweetSelectable
import datastore.InitializerApi
import com.google.android.datatransport.runtime.dagger.internal.Factory
import com.google.firebase.heartbeatinfo.HeartBeatConsumer
import com.google.firebase.installations.time.Clock
import com.google.firebase.messaging.q_2
import java.io.File
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl as F_2
import kotlin.reflect.jvm.internal.impl.types.TypeProjection as P_2
import kotlin.reflect.jvm.internal.impl.types.TypeUtils as Z_2
import kotlin.reflect.jvm.internal.impl.types.Variance as b0_2
import kotlin.reflect.jvm.internal.impl.types.KotlinType as x_2
import q9.j_2
import q9.k
import q9.y_2
import u.o_2

class AppHelpers : HeartBeatConsumer, Clock, Factory<Any>, ITweetSelectable {

    override fun get(): Any {
        return n3.b_2(1)
    }

    /**
     * Wall-clock time, unlike the System.nanoTime readings the timeout queue uses.
     */
    override fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    companion object {
        @JvmField
        var instance: AppHelpers? = null

        @JvmStatic
        fun sharedFloatArray(): FloatArray {
            var array = o_2.s
            if (array == null) {
                array = FloatArray(91)
                o_2.s = array
            }
            return array
        }

        // Inserts the node into the queue ordered by remaining time and wakes the watchdog when it becomes the head.
        @JvmStatic
        fun scheduleTimeout(node: q9.e, timeoutNanos: Long, hasDeadline: Boolean) {
            // The first call creates the head node, which only anchors the list since the walk
            // compares the nodes after it, and starts the waiting thread as a daemon so it does
            // not keep the process alive.
            if (q9.e.l == null) {
                q9.e.l = q9.e()
                val thread: Thread = D3.d_2("Okio Watchdog")
                thread.isDaemon = true
                thread.start()
            }
            val now = System.nanoTime()
            if (timeoutNanos != 0L && hasDeadline) {
                // With both a timeout and a deadline the earlier wins: at now = 1000, timeoutNanos
                // = 500 and node.c() = 1300, min(500, 300) + 1000 gives 1300.
                node.g = Math.min(timeoutNanos, node.c() - now) + now
            } else if (timeoutNanos != 0L) {
                node.g = timeoutNanos + now
            } else {
                // A zero timeout means none, so without a deadline there is nothing to schedule
                // and the call is rejected.
                if (!hasDeadline) {
                    throw AssertionError()
                }
                node.g = node.c()
            }
            val remaining = node.g - now
            var previous: q9.e = q9.e.l!!
            var next: q9.e?
            while (true) {
                next = previous.f
                if (next == null || remaining < next.g - now) {
                    break
                }
                previous = next
            }
            node.f = next
            previous.f = node
            // Only a new first node shortens how long the waiting side must sleep, so the signal
            // is sent just in that case.
            if (previous === q9.e.l) {
                q9.e.i.signal()
            }
        }

        @JvmStatic
        fun isNotClassFile(path: y_2): Boolean {
            var name: k = path.a
            // Looks up a separator with r9.c_2.a, falling back to r9.c_2.b_3, and keeps only the
            // part after it for the extension test.
            var index = k.o(name, r9.c_2.a)
            if (index == -1) {
                index = k.o(name, r9.c_2.b_3)
            }
            if (index != -1) {
                name = k.s(name, index + 1, 0, 2)
            } else if (path.k() != null && name.h() == 2) {
                name = k.d
            }
            // The extension test ignores case, so FOO.CLASS also counts as a class file.
            return !name.v().endsWith(".class", true)
        }

        // Runs the initializers through the api, then every collected cleanup; the first failure is rethrown with the later ones suppressed.
        @JvmStatic
        suspend fun runInitializers(owner: AppHelpers, initializers: List<*>, api: InitializerApi) {
            val cleanups = ArrayList<suspend () -> Unit>()
            // w1.f_2 receives the list along with the initializers, so it can register cleanups
            // that run once api.a returns.
            api.a(w1.f_2(initializers, cleanups, null))
            var failure: Throwable? = null
            // Each cleanup runs in registration order even when an earlier one failed.
            for (cleanup in cleanups) {
                try {
                    cleanup()
                } catch (exc: Throwable) {
                    if (failure == null) {
                        failure = exc
                    } else {
                        failure.addSuppressed(exc)
                    }
                }
            }
            if (failure != null) {
                throw failure
            }
        }

        // Returns the head when the queue stayed empty long enough, the expired node, or null after waiting.
        @JvmStatic
        @Throws(InterruptedException::class)
        fun awaitTimeout(): q9.e? {
            val head: q9.e = q9.e.l!!
            val node = head.f
            // An empty queue waits up to q9.e.j milliseconds; a wake-up by signal, or a queue that
            // gained nodes, yields null so the caller checks again.
            if (node == null) {
                val start = System.nanoTime()
                q9.e.i.await(q9.e.j, TimeUnit.MILLISECONDS)
                return if (q9.e.l!!.f == null && System.nanoTime() - start >= q9.e.k) q9.e.l else null
            }
            // Waiting returns null rather than the node because a signal may have installed an
            // earlier first node meanwhile.
            val waitNanos = node.g - System.nanoTime()
            if (waitNanos > 0L) {
                q9.e.i.await(waitNanos, TimeUnit.NANOSECONDS)
                return null
            }
            // The expired node is unlinked and its next cleared, so it leaves the queue fully
            // detached before being marked with e = 2 and returned.
            q9.e.l!!.f = node.f
            node.f = null
            node.e = 2
            return node
        }

        @JvmStatic
        fun eraseInflexibleTypeParameter(
            typeParameter: TypeParameterDescriptor,
            typeAttr: kotlin.reflect.jvm.internal.impl.types.ErasureTypeAttributes,
            typeParameterUpperBoundEraser: q_2,
            erasedUpperBound: x_2
        ): P_2 {
            val projectionKind = b0_2.OUT_VARIANCE
            // Only Java type attributes get special handling: non-raw ones are first forced to
            // INFLEXIBLE, and any other attribute type yields an out projection of the erased
            // bound.
            return if (typeAttr is kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeAttributes) {
                val normalizedAttr = if (typeAttr.isRaw) typeAttr else typeAttr.withFlexibility(kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeFlexibility.INFLEXIBLE)
                when (normalizedAttr.flexibility.ordinal) {
                    0, 1 -> {
                        when {
                            // A parameter that cannot appear in out position becomes invariant
                            // Nothing, a bound whose constructor has its own parameters becomes an
                            // out projection, and otherwise a star projection is made.
                            !typeParameter.variance.allowsOutPosition -> F_2(b0_2.INVARIANT, DescriptorUtilsKt.getBuiltIns(typeParameter).nothingType)
                            erasedUpperBound.constructor.parameters.isNotEmpty() -> F_2(projectionKind, erasedUpperBound)
                            else -> Z_2.makeStarProjection(typeParameter, normalizedAttr)
                        }
                    }
                    // Any ordinal other than 0, 1 or 2 throws what A7.c_2(0) returns.
                    2 -> F_2(b0_2.INVARIANT, erasedUpperBound)
                    else -> throw A7.c_2(0)
                }
            } else {
                F_2(projectionKind, erasedUpperBound)
            }
        }

        @JvmStatic
        fun parsePath(value: String, normalize: Boolean): y_2 {
            // The string is written into a fresh buffer, which r9.c_2.d then parses, normalizing
            // only when asked.
            val buffer = j_2()
            buffer.o0(value)
            return r9.c_2.d(buffer, normalize)
        }

        @JvmStatic
        fun fromFile(file: File): y_2 {
            // Files go through their toString form and are never normalized.
            val value = file.toString()
            return parsePath(value, false)
        }
    }
}
