// Stand-in for Compose UI's shrunk androidx.compose.ui.node.c_2 (a LayoutNode as the semantics walk
// sees it): c0 its modifier node chain (NodeChain), whose d is the head and e the tail node.
package androidx.compose.ui.node

class c_2 {
    @JvmField
    val c0 = NodeChainNodes()

    class NodeChainNodes {
        /** head */
        @JvmField
        var d: b0.c_2? = null

        /** tail */
        @JvmField
        var e: b0.c_2 = b0.c_2()
    }
}
