/*
 * Wraps a coroutine context as a CoroutineScope. close() passes that context, with null, to
 * CoroutineLauncher.cancel.
 */
package app.viewmodel

import app.coroutines.CoroutineLauncher

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope

class CoroutineScopeHolder(
    override val coroutineContext: CoroutineContext
) : AutoCloseable, CoroutineScope {

    override fun close() {
        CoroutineLauncher.cancel(coroutineContext, null)
    }
}
