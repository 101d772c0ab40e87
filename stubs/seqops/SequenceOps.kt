// Stands in for Kotlin's sequence helpers (generateSequence, mapNotNull, firstOrNull) under the names the code
// gives them.
package seqops

object SequenceOps {
    /** The sequence of [seed] and each next value [next] gives, until it gives null. */
    @JvmStatic
    fun generate(next: Function1<Any?, Any?>, seed: Any?): Sequence<Any?> = generateSequence(seed) { next(it) }

    @JvmStatic
    fun mapNotNull(sequence: Sequence<Any?>, transform: Function1<Any?, Any?>): Sequence<Any?> = sequence.mapNotNull(transform)

    @JvmStatic
    fun firstOrNull(sequence: Sequence<Any?>): Any? = sequence.firstOrNull()
}
