package support

/**
 * A class name split into its package parts (qualifiers) and its class parts (names), and whether
 * one of the class parts is a local class.
 */
class PartitionedNames(
    val qualifiers: List<Any?>,
    val names: List<Any?>,
    val hasImplicitLocalClass: Boolean
)
