// Stand-in for the shrunk Kotlin Unit (A7.p_2, its one value a) that the lowered lambdas return.
package A7

object p_2 {
    @JvmField
    val a: p_2 = this
}
