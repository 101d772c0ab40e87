// Stand-ins for Compose animation's transition pieces as shrunk code names them: the phase of an enter/exit
// visibility change (VisibilityPhase), the holder of a running transition by key (TransitionHolder) and the callback
// told when an actor's work is complete (CompletionCallback).
package transitions

enum class VisibilityPhase { PreEnter, Visible, PostExit }

class TransitionHolder(@JvmField val key: Any?)

fun interface CompletionCallback {
    fun onComplete(cause: Throwable?)
}
