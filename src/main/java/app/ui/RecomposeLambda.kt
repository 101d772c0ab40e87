package app.ui

import androidx.compose.runtime.Composer
import app.shadow.ShadowCanvas

/**
 * Restart lambda of a composable that takes only its change flags; kind 2 re-runs
 * ShadowCanvas.drawShadowFill. changed is passed with bit 0 set.
 */
class RecomposeLambda(@JvmField val changed: Int, @JvmField val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        ShadowCanvas.drawShadowFill(O.d_2.R(changed or 1), composer)
    }
}
