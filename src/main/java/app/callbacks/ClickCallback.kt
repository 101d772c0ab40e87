package app.callbacks

/**
 * A remembered click of a composed button; kinds 21 and 24 (the image card's) call the own click
 * handler, which the composition hands over as a no-argument function.
 */
class ClickCallback(val handler: Any, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            21, 24 -> (handler as Function0<*>).invoke()
        }
    }
}
