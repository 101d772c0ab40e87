// Stand-in for Compose's runtime Composer interface (androidx.compose.runtime.Composer), with the
// real names and the shrunk names the app's lowered composables call. The one implementation is O.o_2.
package androidx.compose.runtime

import kotlin.coroutines.CoroutineContext

/** Marks a composable function or type; no compiler plugin reads it here. */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.TYPE, AnnotationTarget.TYPE_PARAMETER, AnnotationTarget.PROPERTY_GETTER)
annotation class Composable

@Retention(AnnotationRetention.BINARY)
annotation class ReadOnlyComposable

interface Composer {
    val inserting: Boolean
    val skipping: Boolean
    val applier: Applier<*>
    val compoundKeyHash: Int
    val currentCompositionLocalMap: PersistentCompositionLocalMap
    val applyCoroutineContext: CoroutineContext

    fun startRestartGroup(key: Int): Composer
    fun endRestartGroup(): ScopeUpdateScope?
    fun startReplaceableGroup(key: Int)
    fun endReplaceableGroup()
    fun startReplaceGroup(key: Int)
    fun endReplaceGroup()
    fun startMovableGroup(key: Int, dataKey: Any?)
    fun endMovableGroup()
    fun startReusableGroup(key: Int, dataKey: Any?)
    fun endReusableGroup()
    fun deactivateToEndGroup(changed: Boolean)
    fun skipToGroupEnd()
    fun startNode()
    fun startReusableNode()
    fun <T> createNode(factory: () -> T)
    fun useNode()
    fun endNode()
    fun <V, T> apply(value: V, block: T.(V) -> Unit)
    fun rememberedValue(): Any?
    fun updateRememberedValue(value: Any?)
    fun changed(value: Any?): Boolean
    fun changed(value: Boolean): Boolean
    fun changed(value: Int): Boolean
    fun changed(value: Long): Boolean
    fun changed(value: Float): Boolean
    fun changedInstance(value: Any?): Boolean
    fun <T> consume(key: CompositionLocal<T>): T
    fun startDefaults()
    fun endDefaults()
    val defaultsInvalid: Boolean
    val recomposeScope: RecomposeScope?

    // The shrunk names of the same members, as the lowered code calls them.
    fun o(key: Int): O.o_2 = startRestartGroup(key) as O.o_2
    fun W(): e? = endRestartGroup() as e?
    fun e(key: Int) = startReplaceableGroup(key)
    fun F() = endReplaceableGroup()
    fun I(key: Int) = startReplaceGroup(key)
    fun B() = endReplaceGroup()
    fun r(): Boolean = skipping
    fun v() = skipToGroupEnd()
    fun l(): Boolean = inserting
    fun s(): Applier<*> = applier
    fun D(): Int = compoundKeyHash
    fun y(): PersistentCompositionLocalMap = currentCompositionLocalMap
    fun P(): PersistentCompositionLocalMap = currentCompositionLocalMap
    fun x(): CoroutineContext = applyCoroutineContext
    fun f(): Any? = rememberedValue()
    fun C(value: Any?) = updateRememberedValue(value)
    fun H(value: Any?): Boolean = changed(value)
    fun k(value: Any?): Boolean = changedInstance(value)
    fun m(value: Boolean): Boolean = changed(value)
    fun <T> w(key: CompositionLocal<T>): T = consume(key)
    fun q() = startReusableNode()
    fun <T> t(factory: () -> T) = createNode(factory)
    fun z() = useNode()
    fun G() = endNode()
    /** Ends the innermost group: a node group when [isNode], else a plain group. */
    fun S(isNode: Boolean)
    fun q0() = startDefaults()
    fun T() = endDefaults()
    fun b0(): Boolean = defaultsInvalid

    // Descriptive names of the same members that the app's files also use.
    fun end(isNode: Boolean) = S(isNode)
    fun endGroup(isNode: Boolean) = S(isNode)
    fun currentKeyHash(): Int = compoundKeyHash
    fun currentLocals(): PersistentCompositionLocalMap = currentCompositionLocalMap
    fun currentLocalMap(): PersistentCompositionLocalMap = currentCompositionLocalMap

    companion object {
        /** What rememberedValue returns where nothing was remembered yet. */
        @JvmField
        val Empty: Any = O.k.a
    }
}

/** The applier that puts nodes into the tree: a insertTopDown, f insertBottomUp, d remove, c move, b down, e up, h current. */
interface Applier<N> {
    fun a(index: Int, instance: N)
    fun b(node: N)
    fun c(from: Int, to: Int, count: Int)
    fun clear()
    fun d(index: Int, count: Int)
    fun e()
    fun f(index: Int, instance: N)
    fun h(): N
}

/** Where a restart group's update lambda is handed (the lowered code uses [e]). */
interface ScopeUpdateScope {
    fun updateScope(block: (Composer, Int) -> Unit)
}

interface RecomposeScope {
    fun invalidate()
}

/** Sees when a remembered value enters and leaves the composition. */
interface RememberObserver {
    fun onRemembered() = e()
    fun onForgotten() = b()
    fun onAbandoned() = c()

    // The shrunk names of the same members, as lowered implementations override them.
    fun e() {}
    fun b() {}
    fun c() {}
}

/** Reads a local's value out of the map (the lowered code calls it a). */
interface ValueHolder {
    fun a(map: PersistentCompositionLocalMap): Any?
}

/** The composition locals in force at a point of the composition. */
interface PersistentCompositionLocalMap {
    operator fun get(key: CompositionLocal<*>): ValueHolder?
    fun plus(key: CompositionLocal<*>, holder: ValueHolder): PersistentCompositionLocalMap
}
