/*
 * Both mode branches are empty, so UNIT_FIRST and UNIT_SECOND behave the same and invoke has no
 * effect for any mode.
 */
package app.photo

// Callback without arguments that does nothing.
class UnitFunction(val mode: Int) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {}
            else -> {}
        }
    }

    companion object {
        val UNIT_FIRST: UnitFunction = UnitFunction(0)
        val UNIT_SECOND: UnitFunction = UnitFunction(1)
    }
}
