// Stands in for Play feature delivery's module id comparison (shrunk).
package modules

object ModuleIds {
    /** True when both ids name the same module. */
    @JvmStatic
    fun sameId(first: Long, second: Long): Boolean = first == second
}
