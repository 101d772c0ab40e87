/*
 * Wraps a PaddedContent call as a Composer callback, so it can be re-invoked with the captured
 * padding, content and flags.
 */
package app.content

import androidx.compose.runtime.Composer
import O.d_2
import W.b_2

class PaddedContentLambda(private val padding: Float, private val content: b_2, private val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // Sets the lowest bit of the captured changed flags before d_2.R receives them.
        app.ui3.ResultUtils.PaddedContent(this.padding, this.content, composer, d_2.R(this.changed or 0x1))
    }
}
