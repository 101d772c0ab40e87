/*
 * Holds every argument of one UiUtils.FloatAnimatedText call so that it can be replayed against a
 * new Composer. invoke passes the stored values back unchanged, together with the new Composer and
 * two flag words reworked below. The incoming Int is ignored.
 */
package ui.dialog

import L0.m_2
import L0.t_2
import L0.w_2
import R0.g_2
import R0.h_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.J_2
import autosize.AutoSizeSpec
import com.twitter.sdk.android.tweetcomposer.UiUtils

/**
 * Restart lambda: keeps every argument of UiUtils.FloatAnimatedText so the call can be re-run on its own
 * with a fresh Composer.
 */
internal class DialogContentLambda(val text: String?, val state: AutoSizeSpec, val modifier: Modifier, val colorValue: Long, val shape: t_2?, val border: w_2?, val alignment: m_2?, val textColor: Long, val arrangement: h_2?, val verticalArrangement: g_2?, val contentColor: Long, val level: Int, val enabled: Boolean, val index: Int, val textStyle: J_2, val changed: Int, val defaultFlags: Int, val extraFlags: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // changed gets its lowest bit set before going through O.d_2.R. defaultFlags goes through
        // the same call without that bit, and extraFlags is passed exactly as stored.
        val updatedChanged = O.d_2.R(changed or 1)
        val updatedDefaultFlags = O.d_2.R(defaultFlags)
        UiUtils.FloatAnimatedText(text, state, modifier, colorValue, shape, border, alignment, textColor, arrangement, verticalArrangement, contentColor, level, enabled, index, textStyle, p1, updatedChanged, updatedDefaultFlags, extraFlags)
    }
}
