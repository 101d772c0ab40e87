/*
 * Decides what to draw inside a subcompose async image from the painter's current state. It calls
 * the matching loading, success or error slot when one is given, and otherwise makes the fallback
 * DefaultAsyncImage call. The drawDefault flag connects the when branches to that final call.
 */
package eventhub.ui

import androidx.compose.runtime.Composer
import coil.compose.SubcomposeAsyncImageScope
import w2.p_2.g as DefaultAsyncImage
import coil.compose.AsyncImagePainter.State.Error as ErrorState
import coil.compose.AsyncImagePainter.State.Empty as ImageEmpty
import coil.compose.AsyncImagePainter.State.Loading as ImageLoading
import coil.compose.AsyncImagePainter.State.Success as ImageSuccess
import kotlin.jvm.internal.Lambda

class SubcomposeStateContentLambda(
    val loading: Function4<SubcomposeAsyncImageScope, ImageLoading, Composer, Int, Any?>?,
    val success: Function4<SubcomposeAsyncImageScope, ImageSuccess, Composer, Int, Any?>?,
    val error: Function4<SubcomposeAsyncImageScope, ErrorState, Composer, Int, Any?>?
) : Lambda<Unit>(3), Function3<SubcomposeAsyncImageScope, Composer, Int, Unit> {

    override fun invoke(scope: SubcomposeAsyncImageScope, composer: Composer, changed: Int) {
        var dirty = changed
        // As in other composable lambdas, bits 0xe carry the scope's change state. When they are
        // zero, composer.changed(scope) fills them in: 4 means changed and 2 means the same.
        if ((dirty and 0xe) == 0) {
            dirty = dirty or (if (composer.changed(scope)) 4 else 2)
        }
        // The body is skipped only when the masked value is 18 and the composer is skipping. A
        // dirty value of just 2 does not meet that.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // This reads the painter's state on each composition, and the result picks one branch
            // below.
            val state = scope.painter.state
            // The default content is drawn when no slot handles the current state.
            var drawDefault = true
            when (state) {
                is ImageLoading -> {
                    // The loading, success and error branches share one group key, while Empty and
                    // any other state use separate keys.
                    composer.startReplaceableGroup(-418317557)
                    if (loading != null) {
                        // This forwards the scope bits from dirty and fixes the state argument's
                        // bits at 0x40.
                        loading.invoke(scope, state, composer, (dirty and 0xe) or 0x40)
                        drawDefault = false
                    }
                    composer.endReplaceableGroup()
                }
                is ImageSuccess -> {
                    composer.startReplaceableGroup(-418317557)
                    if (success != null) {
                        success.invoke(scope, state, composer, (dirty and 0xe) or 0x40)
                        drawDefault = false
                    }
                    composer.endReplaceableGroup()
                }
                is ErrorState -> {
                    composer.startReplaceableGroup(-418317557)
                    if (error != null) {
                        error.invoke(scope, state, composer, (dirty and 0xe) or 0x40)
                        drawDefault = false
                    }
                    composer.endReplaceableGroup()
                }
                is ImageEmpty -> {
                    // Empty and unmatched states never clear drawDefault, so they always reach the
                    // fallback. A loading state with a null loading slot also reaches it.
                    composer.startReplaceableGroup(-418301399)
                    composer.endReplaceableGroup()
                }
                else -> {
                    composer.startReplaceableGroup(-418301339)
                    composer.endReplaceableGroup()
                }
            }
            if (drawDefault) {
                // The scope's change bits are passed on, and the final 255 is passed as is.
                DefaultAsyncImage(scope, null, null, null, null, null, 0.0f, null, false, composer, dirty and 0xe, 255)
            }
        }
    }
}
