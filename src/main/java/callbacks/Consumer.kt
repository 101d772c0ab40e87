package callbacks

import ui.draw.CachedDrawNode
import ui.draw.DrawCache

/**
 * Hands a draw node what its cached drawing is made with. Kind 2 (a cache-draw node): the node's
 * draw cache, made the first time it is asked for; the node releases it when its drawing goes
 * stale.
 */
class Consumer(private val owner: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val node = owner as CachedDrawNode
        return node.drawCache ?: DrawCache().also { node.drawCache = it }
    }
}
