package takeover

import com.garrevio.solsato.model.NavData

/** Shared do-nothing callbacks of the takeover sheet. */
object TakeoverLambdas {
    /** The default page callback: a chosen page's navigation goes nowhere. */
    @JvmField
    val emptyAction: (NavData) -> Unit = {}

    /** The progress bar's stop mark: none is drawn. */
    @JvmField
    val stopIndicator: (Any?, Any?) -> Unit = { _, _ -> }
}
