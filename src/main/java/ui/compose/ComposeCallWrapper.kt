/*
 * Packs four captured values into a Composer-and-Int function that forwards them to l.a.
 */
package ui.compose

import androidx.compose.runtime.Composer
import kotlin.reflect.l

class ComposeCallWrapper(
    @JvmField val enabled: Boolean,
    @JvmField val content: () -> Unit,
    @JvmField val changed: Int,
    @JvmField val default: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        compositionLocals: Int
    ) {
        // The incoming Int is ignored, and changed gets bit 0 set, so 4 becomes 5.
        l.a(
            enabled,
            content,
            composer,
            changed or 0x1,
            default
        )
    }
}
