/*
 * Stores the arguments for one of two calls and, when invoked, forwards them with bit 0 of
 * changedFlags set through O.d_2.R. The changed argument of invoke is ignored.
 */
package app.ui.image

import A7.p_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

/**
 * Restart lambda that re-enters ErrorState (kind 0) or LoadingView.showLoading (kind 1) with the stored
 * arguments.
 */
class ErrorStateLambda private constructor(
    val kind: Int,
    val modifier: Modifier,
    val text: String,
    val color: Long,
    val changedFlags: Int,
) : Lambda<p_2>(2), Function2<Composer, Int, p_2> {
    /**
     * Only parameter order picks the kind: (Modifier, String, Long, Int) gives 0 and (String,
     * Long, Modifier, Int) gives 1. The stored fields are the same either way.
     */
    constructor(modifier: Modifier, text: String, color: Long, changedFlags: Int) :
        this(0, modifier, text, color, changedFlags)

    constructor(text: String, color: Long, modifier: Modifier, changedFlags: Int) :
        this(1, modifier, text, color, changedFlags)

    override fun invoke(composer: Composer, changed: Int): p_2 =
        when (kind) {
            0 -> {
                ErrorState(
                    O.d_2.R(changedFlags or 1),
                    color,
                    composer,
                    modifier,
                    text
                )
                p_2.a
            }

            else -> {
                // Kind 1 passes the same argument order as kind 0.
                ui.dialog.LoadingView.showLoading(
                    O.d_2.R(changedFlags or 1),
                    color,
                    composer,
                    modifier,
                    text
                )
                p_2.a
            }
        }
}
