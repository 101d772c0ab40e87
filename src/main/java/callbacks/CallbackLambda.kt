package callbacks

/**
 * A click handler remembered by a composable. Kind 4 (the error dialog's button) runs the action
 * it was made with.
 */
class CallbackLambda(private val action: Any?, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (action as () -> Unit).invoke()
    }
}
