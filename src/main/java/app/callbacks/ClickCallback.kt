package app.callbacks

/**
 * A remembered click of a composed button; kind 21 calls the button's own click handler, which
 * the composition hands over as a no-argument function.
 */
class ClickCallback(val handler: Any, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            21 -> (handler as Function0<*>).invoke()
        }
    }
}
