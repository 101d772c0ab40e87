package common

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import app.util.AppHelper

/** Pieces the screens share, as their lowered callers call them. */
object CommonUi {
    /** The admin feature's page, closed by [onDismissRequest] (AppHelper.AdminPageHost). */
    @JvmStatic
    fun featureContent(onDismissRequest: Function0<*>, composer: Composer, changed: Int) =
        AppHelper.AdminPageHost { onDismissRequest() }

    @JvmStatic
    fun fontFamilyOf(font: Font): FontFamily = FontFamily(font)
}
