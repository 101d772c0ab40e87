// Stand-in for Compose's merged no-argument lambda (shrunk into app.lambdas): kind 8 reads the current value
// of the animation state it was given, so a modifier can read it when it needs it.
package app.lambdas

import androidx.compose.runtime.State

class CaseLambda0(val captured: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = (captured as State<*>).value
}
