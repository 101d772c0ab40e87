package app.photo

// Callback taking a function and a list that does nothing.
class NoOpListFunction(val mode: Int) : (Function2<*, *, *>, List<*>) -> Unit {
    /**
     * Both modes ignore their arguments; the two shared instances differ only in mode.
     */
    override fun invoke(function: Function2<*, *, *>, list: List<*>) {
        when (mode) {
            0 -> {}
            else -> {}
        }
    }

    companion object {
        val NO_OP_FIRST: NoOpListFunction = NoOpListFunction(0)
        val NO_OP_SECOND: NoOpListFunction = NoOpListFunction(1)
    }
}
