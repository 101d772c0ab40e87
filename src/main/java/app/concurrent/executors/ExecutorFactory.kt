/*
 * Resolves a qualified Executor from a component container and returns it wrapped as a coroutine
 * dispatcher, so consumers get a dispatcher rather than a raw executor. Each create call performs
 * a fresh lookup in the container it is given, and nothing is cached between calls.
 */
package app.concurrent.executors

import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.UiThread
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * Looks up one of four qualified executors by kind and wraps it as a coroutine dispatcher. Kinds 0 to 3 map to
 * Background, Lightweight, Blocking and UiThread. Any other value also falls to UiThread.
 */
class ExecutorFactory(val kind: Int) : ComponentFactory<Any> {
    /**
     * One preset factory per kind, 0 to 3 in declaration order; each holds no state beyond its
     * kind.
     */
    companion object {
        val BackgroundExecutor = ExecutorFactory(0)
        val LightweightExecutor = ExecutorFactory(1)
        val BlockingExecutor = ExecutorFactory(2)
        val UiThreadExecutor = ExecutorFactory(3)
    }
    /**
     * The return type is Any to fit ComponentFactory<Any>, and callers receive the
     * CoroutineDispatcher built over the executor, not the executor itself.
     */
    override fun create(container: ComponentContainer): Any = (
        when (this.kind) {
            0 -> container.get<java.util.concurrent.Executor>(com.google.firebase.components.Qualified.qualified(Background::class.java, java.util.concurrent.Executor::class.java)) as java.util.concurrent.Executor
            1 -> container.get<java.util.concurrent.Executor>(com.google.firebase.components.Qualified.qualified(Lightweight::class.java, java.util.concurrent.Executor::class.java)) as java.util.concurrent.Executor
            2 -> container.get<java.util.concurrent.Executor>(com.google.firebase.components.Qualified.qualified(Blocking::class.java, java.util.concurrent.Executor::class.java)) as java.util.concurrent.Executor
            else -> container.get<java.util.concurrent.Executor>(com.google.firebase.components.Qualified.qualified(UiThread::class.java, java.util.concurrent.Executor::class.java)) as java.util.concurrent.Executor
        }
    ).asCoroutineDispatcher()
}
