package flows

/**
 * What a mapping flow does with each value before it goes on.
 */
fun interface FlowCollectorDelegate {
    suspend fun transform(value: Any?): Any?
}
