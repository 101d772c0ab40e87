// Stand-in for Compose animation's shrunk EnterExitState (t.s_2) and the state an animated-visibility
// child keeps (t.C_2, whose a.b tells whether its exit has finished); values held only.
package t

enum class s_2 { PreEnter, Visible, PostExit }

class C_2(@JvmField val a: ExitFlag)

class ExitFlag {
    @JvmField
    var b: Boolean = false
}
