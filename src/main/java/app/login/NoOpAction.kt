package app.login

/**
 * An action that does nothing.
 */
object NoOpAction : () -> Unit {
    /**
     * Being an object, every caller shares this one instance.
     */
    override fun invoke() {
    }
}
