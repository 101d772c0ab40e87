// Stand-in for Compose UI's node factory and setters under these names: the Compose stand-in's A0.i_2.
package node

object NodeOperations {
    @JvmField
    val nodeConstructor = A0.i_2.b

    @JvmField
    val setModifier = A0.i_2.c

    @JvmField
    val setLocalMap = A0.i_2.d

    @JvmField
    val setMeasurePolicy = A0.i_2.e

    @JvmField
    val setKeyHash = A0.i_2.f
}
