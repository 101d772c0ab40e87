package takeover

/** Shared do-nothing callbacks of the takeover sheet. */
object TakeoverLambdas {
    /** The default page callback: a chosen page's link goes nowhere. */
    @JvmField
    val emptyAction: (String) -> Unit = {}
}
