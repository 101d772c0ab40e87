/*
 * A shared do-nothing callback for places that require a () -> Unit.
 */
package app.auth.callbacks

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
