// Stands in for Compose's LazySaveableStateHolder and its provider's lambdas under the names the code gives them:
// the holder is a saveable state registry over the one composed around it (what it restores first, then its
// parent's); it is made fresh (providers.RegistryProvider, kind 6) or from saved values (RestoreRegistry, kind 1), saved by
// SaveRegistry, and its content (ProvidedContent, kind 2) is composed with it; the restart block composes the
// provider again.
package saveable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.SaverScope
import app.support.CompatUtils
import lambda.ContentBlock

class SaveableHolder(private val parent: SaveableStateRegistry?, restored: Map<String, List<Any?>>?) : SaveableStateRegistry {
    private val restored = HashMap(restored ?: emptyMap())

    /** The registry this holder defers to, if any. */
    val registry: SaveableStateRegistry? get() = parent

    override fun canBeSaved(value: Any): Boolean = parent?.canBeSaved(value) ?: true

    override fun consumeRestored(key: String): Any? = restored.remove(key)?.firstOrNull() ?: parent?.consumeRestored(key)

    override fun performSave(): Map<String, List<Any?>> = HashMap(restored).apply { putAll(parent?.performSave() ?: emptyMap()) }
}

class RestoreRegistry(private val parent: SaveableStateRegistry?, private val kind: Int) : Function1<Any?, SaveableHolder> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(saved: Any?): SaveableHolder = SaveableHolder(parent, saved as Map<String, List<Any?>>?)
}

object SaveRegistry {
    @JvmField
    val instance: Function2<SaverScope?, Any?, Any?> = { _, holder -> (holder as SaveableHolder).performSave() }
}

class ProvidedContent(private val kind: Int, private val holder: SaveableHolder, private val content: ContentBlock) :
    Function2<Composer, Int, Any?> {
    override fun invoke(composer: Composer, changed: Int): Any? = content(holder, composer, 0)
}

class SaveableRestartBlock(private val content: ContentBlock, private val changed: Int, private val kind: Int) :
    Function2<Composer, Int, Any?> {
    override fun invoke(composer: Composer, force: Int): Any? {
        CompatUtils.SaveableContent(content, composer, changed or 1)
        return Unit
    }
}
