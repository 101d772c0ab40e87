/*
 * Singleton key object, reached through KEY, for looking up an element in a CoroutineContext.
 */
package app.compose;

import kotlin.coroutines.CoroutineContext;

public final class CompositionContextKey implements CoroutineContext.Key {
    public static final CompositionContextKey KEY = new CompositionContextKey();
}
