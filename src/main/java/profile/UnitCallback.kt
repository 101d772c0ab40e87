package profile

// Callback that does nothing.
object UnitCallback : () -> Unit {
    /**
     * Does nothing on purpose, for use where a callback is required.
     */
    override fun invoke() {}
}
