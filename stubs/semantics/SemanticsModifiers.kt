// Stand-in for Compose UI's Modifier.semantics (androidx.compose.ui.semantics), shrunk into the
// semantics package: the block writes its properties into a configuration the node keeps; a content
// description also shows as the node's description, where tests look for it.
package semantics

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.DescriptionElement
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsElement
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object SemanticsModifiers {
    @JvmStatic
    fun semantics(modifier: Modifier, mergeDescendants: Boolean, properties: Function1<*, *>): Modifier {
        val config = SemanticsConfiguration()
        config.isMergingSemanticsOfDescendants = mergeDescendants
        @Suppress("UNCHECKED_CAST")
        (properties as Function1<SemanticsPropertyReceiver, Any?>).invoke(config)
        var result = modifier.then(SemanticsElement(config))
        config[SemanticsProperties.ContentDescription]?.forEach { result = result.then(DescriptionElement(it)) }
        return result
    }
}
