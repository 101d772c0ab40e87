package lambdas

import androidx.compose.runtime.Composer
import app.dynamicfeature.ScreenLambda
import features.azure_sso.ui.screens.StartAzureSSOScreen
import O.k as ComposerConstants
import O.d_2 as RuntimeHelpers
import O.S_2 as RuntimeObjects

/**
 * A screen's composable content; [kind] picks it. Kind 3 is the SSO screen: its admin-page flag
 * starts false and is remembered, then the screen is drawn (ScreenLambda kind 4) with it.
 */
class ComposableContent(private val owner: Any?, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 0b11 == 0b10 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val screen = owner as StartAzureSSOScreen
        composer.startReplaceableGroup(-1318420452)
        var flag = composer.rememberedValue()
        if (flag === ComposerConstants.empty) {
            flag = RuntimeHelpers.mutableStateOf(false, RuntimeObjects.structuralPolicy)
            composer.updateRememberedValue(flag)
        }
        composer.endReplaceableGroup()
        ScreenLambda(4, screen, flag)(composer, 0)
    }
}
