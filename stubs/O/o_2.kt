// Stand-in for Compose's composer implementation (the shrunk O.o_2, ComposerImpl) and its slot table:
// a tree of groups holding remembered slots, restart scopes and nodes. A pass walks the tree by
// position; a state change re-runs the restart scopes that read it; the node tree is read off the groups.
package O

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.RecomposeScope
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.ValueHolder
import androidx.compose.runtime.e
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/** A node that takes its children from the composition (the layout node). */
interface NodeContainer {
    fun setChildren(children: List<Any>)
}

class Group internal constructor(val key: Int, val parent: Group?, val isNode: Boolean) {
    internal val children = ArrayList<Any>()
    var node: Any? = null
    internal var scope: e? = null
}

internal class Slot(var value: Any?)

/** A local's value as provided. */
class StaticValueHolder(val value: Any?) : ValueHolder {
    override fun a(map: PersistentCompositionLocalMap): Any? = value
}

class LocalMap private constructor(private val entries: Map<Any, ValueHolder>) : PersistentCompositionLocalMap {
    override fun get(key: CompositionLocal<*>): ValueHolder? = entries[key.key]
    override fun plus(key: CompositionLocal<*>, holder: ValueHolder): PersistentCompositionLocalMap =
        LocalMap(entries + (key.key to holder))

    companion object {
        @JvmField
        val EMPTY = LocalMap(emptyMap())
    }
}

open class o_2(
    @JvmField var a: Applier<*>,
    private val rootNode: Any,
    rootLocals: PersistentCompositionLocalMap = LocalMap.EMPTY,
) : Composer {
    private class Frame(val group: Group, val inserting: Boolean, val locals: PersistentCompositionLocalMap, val scope: e?, val hash: Int) {
        var index = 0
        var skipped = false
    }

    /** True while the current group was made in this pass (the lowered code reads it as a field). */
    @JvmField
    var O_3 = false

    /** The compound key hash of the current position. */
    @JvmField
    var P_3 = 0

    private val root = Group(0, null, true).also { it.node = rootNode }
    private val frames = ArrayList<Frame>()
    private var lastSlot: Slot? = null
    private var rootLocals: PersistentCompositionLocalMap = rootLocals
    private val invalid = LinkedHashSet<e>()
    private val remembered = ArrayList<RememberObserver>()
    private val forgotten = ArrayList<RememberObserver>()
    private var scheduled = false
    private var composing = false
    private var content: ((Composer) -> Unit)? = null
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    /** Called after each pass, once the node tree is up to date. */
    var onApplied: (() -> Unit)? = null

    /** Composes [content] at the root, replacing what was there. */
    fun setContent(content: (Composer) -> Unit) {
        this.content = content
        forgetAll(root)
        root.children.clear()
        runPass(null)
    }

    /** Leaves the composition: every remembered value is forgotten. */
    fun dispose() {
        forgetAll(root)
        root.children.clear()
        content = null
        invalid.clear()
        dispatchRemembers()
    }

    internal fun invalidate(scope: e) {
        scope.invalid = true
        invalid.add(scope)
        if (!scheduled && !composing) {
            scheduled = true
            // A pass is posted to the main looper's handler here; the library schedules
            // recomposition through its Recomposer on the next frame.
            handler.post { recompose() }
        }
    }

    /** Re-runs the invalid restart scopes now. */
    fun recompose() {
        scheduled = false
        while (invalid.isNotEmpty() && !composing) {
            val scope = invalid.sortedBy { depth(it.group) }.first()
            invalid.remove(scope)
            if (scope.invalid && scope.group != null && attached(scope.group!!)) runPass(scope) else scope.invalid = false
        }
    }

    private fun depth(group: Group?): Int {
        var d = 0
        var g = group
        while (g != null) { d++; g = g.parent }
        return if (group == null) Int.MAX_VALUE else d
    }

    private fun attached(group: Group): Boolean {
        var g = group
        while (g.parent != null) {
            if (!g.parent!!.children.any { it === g }) return false
            g = g.parent!!
        }
        return g === root
    }

    private fun runPass(scope: e?) {
        val previous = active
        active = this
        composing = true
        try {
            frames.clear()
            if (scope == null) {
                push(root, false, rootLocals, null)
                content?.let { composeRoot(it) }
                endGroup()
            } else {
                val group = scope.group!!
                val chain = ArrayList<Group>()
                var g = group.parent
                while (g != null) { chain.add(0, g); g = g.parent }
                for (ancestor in chain) push(ancestor, false, scope.locals, null)
                frames.last().index = group.parent!!.children.indexOfFirst { it === group }
                scope.d?.invoke(this, 1)
                frames.clear()
            }
        } finally {
            composing = false
            active = previous
            syncFields()
        }
        rebuild(root)
        dispatchRemembers()
        onApplied?.invoke()
        if (invalid.isNotEmpty() && !scheduled) {
            scheduled = true
            handler.post { recompose() }
        }
    }

    private fun composeRoot(body: (Composer) -> Unit) {
        o(ROOT_KEY)
        body(this)
        W()?.d = { c, _ -> (c as o_2).composeRoot(body) }
    }

    /**
     * Forgotten observers are told in the order they were added; the library sends forgets in
     * reverse order.
     */
    private fun dispatchRemembers() {
        val gone = forgotten.toList()
        forgotten.clear()
        gone.forEach { it.onForgotten() }
        val added = remembered.toList()
        remembered.clear()
        added.forEach { it.onRemembered() }
    }

    /** Sets each node's children to the nodes of the node groups right below it. */
    private fun rebuild(group: Group): List<Any> {
        val found = ArrayList<Any>()
        for (child in group.children) {
            if (child !is Group) continue
            val below = rebuild(child)
            if (child.isNode && child.node != null) found.add(child.node!!) else found.addAll(below)
        }
        if (group.isNode) {
            (group.node as? NodeContainer)?.setChildren(found)
            return emptyList()
        }
        return found
    }

    private fun push(group: Group, inserting: Boolean, locals: PersistentCompositionLocalMap, scope: e?) {
        val parentHash = frames.lastOrNull()?.hash ?: 0
        // The compound key hash folds parent*31+key here; the library mixes parent hash and key
        // with a rotate and xor, so the values differ from the library's.
        frames.add(Frame(group, inserting, locals, scope ?: frames.lastOrNull()?.scope, parentHash * 31 + group.key))
        lastSlot = null
        syncFields()
    }

    private fun syncFields() {
        val top = frames.lastOrNull()
        O_3 = top?.inserting ?: false
        P_3 = top?.hash ?: 0
    }

    private fun startGroup(key: Int, isNode: Boolean): Group {
        val frame = frames.last()
        val children = frame.group.children
        var found: Group? = null
        if (!frame.inserting) {
            for (i in frame.index until children.size) {
                val child = children[i]
                if (child is Group && child.key == key && child.isNode == isNode) {
                    found = child
                    for (j in frame.index until i) forgetAll(children.removeAt(frame.index))
                    break
                }
            }
        }
        val inserting = frame.inserting || found == null
        val group = found ?: Group(key, frame.group, isNode).also { children.add(frame.index, it) }
        frame.index++
        push(group, inserting, frame.locals, null)
        return group
    }

    private fun endGroup() {
        val frame = frames.removeAt(frames.size - 1)
        if (!frame.skipped) {
            val children = frame.group.children
            while (children.size > frame.index) forgetAll(children.removeAt(frame.index))
        }
        lastSlot = null
        syncFields()
    }

    private fun forgetAll(item: Any) {
        when (item) {
            is Slot -> (item.value as? RememberObserver)?.let { forgotten.add(it) }
            is Group -> {
                item.scope?.let { it.group = null; invalid.remove(it) }
                item.children.forEach { forgetAll(it) }
            }
        }
    }

    internal fun currentScope(): e? = frames.lastOrNull()?.scope

    private fun currentNode(): Any? = frames.lastOrNull { it.group.isNode }?.group?.node

    override val inserting: Boolean get() = O_3
    override val skipping: Boolean
        get() {
            val frame = frames.lastOrNull() ?: return false
            return !frame.inserting && frame.scope?.invalid != true
        }
    override val applier: Applier<*> get() = a
    override val compoundKeyHash: Int get() = P_3
    override val currentCompositionLocalMap: PersistentCompositionLocalMap get() = frames.lastOrNull()?.locals ?: rootLocals
    override val applyCoroutineContext: CoroutineContext get() = Dispatchers.Main
    /**
     * Always false here; in the library it is true when not skipping or when provided values
     * changed, so defaults are computed again.
     */
    override val defaultsInvalid: Boolean get() = false
    override val recomposeScope: RecomposeScope? get() = currentScope()

    override fun startRestartGroup(key: Int): Composer {
        val group = startGroup(key, false)
        val scope = group.scope ?: e(this).also { group.scope = it }
        scope.group = group
        frames[frames.size - 1] = frames.last().let { Frame(it.group, it.inserting, it.locals, scope, it.hash) }
        return this
    }

    override fun endRestartGroup(): e? {
        val frame = frames.last()
        val scope = frame.group.scope
        if (scope != null) {
            scope.locals = frame.locals
            scope.invalid = false
            invalid.remove(scope)
        }
        endGroup()
        return scope
    }

    override fun o(key: Int): o_2 {
        startRestartGroup(key)
        return this
    }

    override fun W(): e? = endRestartGroup()

    override fun startReplaceableGroup(key: Int) { startGroup(key, false) }
    override fun endReplaceableGroup() = endGroup()
    override fun startReplaceGroup(key: Int) { startGroup(key, false) }
    override fun endReplaceGroup() = endGroup()
    /**
     * Groups are matched only forward from the current index, and any passed over are forgotten,
     * so a movable item that moves earlier loses its state, unlike the library, which moves the
     * group with its slots.
     */
    override fun startMovableGroup(key: Int, dataKey: Any?) { startGroup(key * 31 + dataKey.hashCode(), false) }
    override fun endMovableGroup() = endGroup()
    override fun startReusableGroup(key: Int, dataKey: Any?) { startGroup(key * 31 + dataKey.hashCode(), false) }
    override fun endReusableGroup() = endGroup()
    override fun S(isNode: Boolean) = endGroup()

    override fun deactivateToEndGroup(changed: Boolean) {
        if (!changed) skipToGroupEnd()
    }

    override fun skipToGroupEnd() {
        val frame = frames.last()
        frame.index = frame.group.children.size
        frame.skipped = true
    }

    override fun startNode() { startGroup(NODE_KEY, true) }
    override fun startReusableNode() { startGroup(NODE_KEY, true) }
    override fun endNode() = endGroup()

    /**
     * The node is kept on its group and handed to its parent by rebuild after the pass; the
     * applier is never called, unlike the library, which records inserts on it.
     */
    override fun <T> createNode(factory: () -> T) {
        frames.last().group.node = factory()
    }

    override fun useNode() {}

    /**
     * Runs the block on the node at once, during composition; the library records it and runs it
     * in the apply phase after composition.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <V, T> apply(value: V, block: T.(V) -> Unit) {
        (currentNode() as T).block(value)
    }

    override fun rememberedValue(): Any? {
        val frame = frames.last()
        val children = frame.group.children
        if (!frame.inserting && frame.index < children.size) {
            val slot = children[frame.index]
            if (slot is Slot) {
                frame.index++
                lastSlot = slot
                return slot.value
            }
        }
        val slot = Slot(Composer.Empty)
        children.add(frame.index++, slot)
        lastSlot = slot
        return Composer.Empty
    }

    override fun updateRememberedValue(value: Any?) {
        val frame = frames.last()
        val children = frame.group.children
        var slot = lastSlot
        if (slot == null || frame.index == 0 || children[frame.index - 1] !== slot) {
            slot = Slot(Composer.Empty)
            children.add(frame.index++, slot)
        }
        (slot.value as? RememberObserver)?.let { if (it !== value) forgotten.add(it) }
        if (value is RememberObserver && slot.value !== value) remembered.add(value)
        slot.value = value
        lastSlot = null
    }

    override fun changed(value: Any?): Boolean {
        if (rememberedValue() != value) {
            updateRememberedValue(value)
            return true
        }
        return false
    }

    override fun changed(value: Boolean): Boolean = changed(value as Any?)
    override fun changed(value: Int): Boolean = changed(value as Any?)
    override fun changed(value: Long): Boolean = changed(value as Any?)
    override fun changed(value: Float): Boolean = changed(value as Any?)

    override fun changedInstance(value: Any?): Boolean {
        if (rememberedValue() !== value) {
            updateRememberedValue(value)
            return true
        }
        return false
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> consume(key: CompositionLocal<T>): T {
        val locals = currentCompositionLocalMap
        // A local that was never provided runs defaultFactory on every read; the library computes
        // the default once per local.
        val holder = locals[key] ?: return key.defaultFactory()
        return holder.a(locals) as T
    }

    /** Runs [content] with [values] provided to it. */
    fun provide(values: Array<out ProvidedValue<*>>, content: () -> Unit) {
        // New provided values do not make the readers below recompose when they would otherwise
        // skip, unlike the library, whose changed providers turn skipping off.
        startGroup(PROVIDER_KEY, false)
        val frame = frames.removeAt(frames.size - 1)
        var locals = frame.locals
        for (value in values) locals = locals.plus(value.compositionLocal, StaticValueHolder(value.value))
        frames.add(Frame(frame.group, frame.inserting, locals, frame.scope, frame.hash))
        content()
        endGroup()
    }

    override fun startDefaults() { startGroup(DEFAULTS_KEY, false) }
    override fun endDefaults() = endGroup()

    companion object {
        private const val ROOT_KEY = 100
        private const val NODE_KEY = 125
        private const val PROVIDER_KEY = 201
        private const val DEFAULTS_KEY = -127

        /** The composer whose pass runs now, if any. */
        @JvmStatic
        var active: o_2? = null
            internal set
    }
}
