/*
 * Holds the arguments of one card call and re-runs it when invoked: kind 0 calls CoilImageCard in
 * this package, and any other kind calls com.twitter.sdk.android.tweetui.b_2.a with the same
 * arguments.
 */
package app.ui.image

import A7.p_2
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class ActionLambda(
    val imageUrl: String,
    val caption: String,
    val onClick: Function0<p_2>,
    val changedFlags: Int,
    val kind: Int,
) : Lambda<p_2>(2), Function2<Composer, Int, p_2> {
    /**
     * Both branches pass changedFlags through O.d_2.R with bit 0 forced on, so stored flags 6
     * arrive as 7. The changed argument of invoke is not read.
     */
    override fun invoke(composer: Composer, changed: Int): p_2 =
        when (kind) {
            0 -> {
                CoilImageCard(
                    imageUrl,
                    caption,
                    onClick,
                    composer,
                    O.d_2.R(changedFlags or 1)
                )
                p_2.a
            }

            else -> {
                com.twitter.sdk.android.tweetui.b_2.a(
                    imageUrl,
                    caption,
                    onClick,
                    composer,
                    O.d_2.R(changedFlags or 1)
                )
                p_2.a
            }
        }
}
