/*
 * Feeds a content lambda for a subcomposed async image: each invocation takes the box's layout
 * scope, publishes its constraints to the size resolver and then runs the content inside a
 * SubcomposeImageScope built from the stored painter and drawing options. The instance is itself
 * the three-argument composable function (scope, composer, change flags), so it can be passed
 * wherever such a lambda is expected.
 */
package image.async

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImagePainter
import coil.size.SizeResolver

internal class ImageContentLambda(
    private val sizeResolver: SizeResolver,
    private val content: ComposableLambda,
    private val painter: AsyncImagePainter,
    private val contentDescription: String?,
    private val alignment: Alignment,
    private val contentScale: ContentScale,
    private val alpha: Float,
    private val colorFilter: ColorFilter?,
    private val clipToBounds: Boolean,
) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {

    override operator fun invoke(
        constraints: BoxWithConstraintsScope,
        composer: Composer,
        changed: Int
    ) {
        // Skip when the scope is unchanged and the composer allows skipping.
        val dirty = if ((changed and 0xe) == 0) {
            // When the caller's flags leave the scope's bits open (changed and 0xe is 0), the
            // composer is asked: 4 marks the scope as different, 2 as the same.
            changed or (if (composer.changed(constraints)) 4 else 2)
        } else {
            changed
        }
        // Skipping needs the masked flags to be exactly 18, so bit 16 must come from the caller.
        // With changed 16 and an equal scope, dirty is 18 and the group is skipped. With changed
        // 0, dirty is at most 4 and the content always runs.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            (sizeResolver as ConstraintsSizeResolver).constraintsFlow.value = constraints.constraints

            // The cast just above throws ClassCastException unless sizeResolver is a
            // ConstraintsSizeResolver. Content receives flags 0, so it gets no change information
            // from here.
            content(SubcomposeImageScope(
                constraints,
                painter,
                contentDescription,
                alignment,
                contentScale,
                alpha,
                colorFilter,
                clipToBounds
            ),
            composer, 0)
        }
    }
}
