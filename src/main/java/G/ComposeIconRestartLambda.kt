/*
 * Wraps a call to UiUtils.ComposeIcon as a two-argument lambda that takes a Composer; kind picks
 * the body, and any kind other than 1 throws.
 */
package G

import androidx.compose.runtime.Composer
import com.twitter.sdk.android.tweetcomposer.UiUtils

/** Restart lambdas of the app's composables; kind 1 re-runs UiUtils.ComposeIcon. */
class ComposeIconRestartLambda(private val changed: Int, private val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        when (kind) {
            // The low bit of changed is always set before it is passed on, so 4 becomes 5 and 5
            // stays 5.
            1 -> UiUtils.ComposeIcon(O.d_2.R(changed or 1), composer)
            else -> throw IllegalStateException("ComposeIconRestartLambda: unknown kind $kind")
        }
    }
}
