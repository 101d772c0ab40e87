// Stand-in for Compose UI's Modifier (androidx.compose.ui.Modifier): an ordered chain of elements
// that a node holds; nothing here draws or measures. j_2 is the shrunk holder of Modifier's companion.
package androidx.compose.ui

interface Modifier {
    infix fun then(other: Modifier): Modifier = if (other === Modifier) this else CombinedModifier(this, other)

    /** The elements of the chain, outermost first. */
    fun elements(): List<Element> = emptyList()

    interface Element : Modifier {
        override fun elements(): List<Element> = listOf(this)
    }

    companion object : Modifier {
        override fun then(other: Modifier): Modifier = other
        override fun toString() = "Modifier"
    }
}

class CombinedModifier(private val outer: Modifier, private val inner: Modifier) : Modifier {
    override fun elements(): List<Modifier.Element> = outer.elements() + inner.elements()
    override fun toString() = elements().toString()
}

/** Holds Modifier's companion (the lowered code reads it as j_2.a). */
object j_2 {
    @JvmField
    val a: Modifier = Modifier
}
