package takeover

/** Shared do-nothing callbacks of the takeover sheet. */
object TakeoverLambdas {
    /** The default page callback: a chosen page's link goes nowhere. */
    @JvmField
    val emptyAction: (String) -> Unit = {}

    /** The progress bar's stop mark: none is drawn. */
    @JvmField
    val stopIndicator: (Any?, Any?) -> Unit = { _, _ -> }
}
