package flow;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.Flow;

/**
 * A flow whose context, capacity and overflow policy can be merged with those of an operator
 * applied after it.
 */
public interface FusedFlow extends Flow {

    FusedFlow fuse(CoroutineContext context, int capacity, int onBufferOverflow);
}
