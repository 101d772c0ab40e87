// Stand-ins for Compose animation's transition pieces as shrunk code names them: the phase of an enter/exit
// visibility change (VisibilityPhase, the shrunk t.s_2), the holder of a running transition by key
// (TransitionHolder) and the callback told when an actor's work is complete (CompletionCallback).
package transitions

typealias VisibilityPhase = t.s_2

class TransitionHolder(@JvmField val key: Any?)

fun interface CompletionCallback {
    fun onComplete(cause: Throwable?)
}
