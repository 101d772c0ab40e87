/*
 * Renders a list of positions as one padded column inside a single lazy list item, so every row is
 * composed at once rather than as separate lazy items. Each row shows the position's type in bold
 * text and reports a tap through the click callback. Rows are divided by a thin line under every
 * row except the last.
 */
package profile.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.solsato.util.ByteUtils
import com.twitter.sdk.android.tweetcomposer.UiUtils
import data.PositonData
import app.util.AppHelper

/**
 * Holds what the rows need; density is used only to turn the font-size dimension into sp.
 */
class PositionListItems(
    
    val positions: List<PositonData>,

    val onPositionClick: (PositonData) -> Unit,
    val density: Density
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = UiUtils.dimenToDp(com.app.nextangular.R.dimen.physical_dimen_15),
                    vertical = UiUtils.dimenToDp(com.app.nextangular.R.dimen.physical_dimen_5)
                )
        ) {
            // Each row remembers its own interaction source, matched to rows by their order in the
            // loop.
            positions.forEachIndexed { index, position ->
                val interactionSource = remember { MutableInteractionSource() }
                // Clickable row without a visual click indication
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null
                        ) {
                            // The Box fills the width, so the whole row is the tap target, and the
                            // tapped position object is passed back unchanged.
                            onPositionClick(position)
                        }
                ) {
                    Column(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text(
                            text = position.getTipo(),
                            modifier = Modifier
                                .padding(vertical = UiUtils.dimenToDp(com.app.nextangular.R.dimen.physical_dimen_15))
                                .padding(horizontal = UiUtils.dimenToDp(com.app.nextangular.R.dimen.physical_dimen_5)),
                            style = TextStyle(
                                color = Color(0xFF2D2D2D),
                                fontSize = with(density) {
                                    // Turning dp into sp with the held density divides by the font
                                    // scale, so the text keeps a fixed pixel size whatever the
                                    // user's font setting; for example 13dp at font scale 1.3
                                    // becomes 10sp.
                                    UiUtils.dimenToDp(com.app.nextangular.R.dimen.font_size_13)
                                        .toSp()
                                },
                                fontWeight = FontWeight(800),
                                fontFamily = AppHelper.fontFamily(ByteUtils.resourceFont(com.app.nextangular.R.font.osbold))
                            )
                        )
                        // Separator between items, not after the last one
                        if (index < positions.size - 1) {
                            // The separator sits inside the clickable Box, so tapping it also
                            // triggers that row's callback.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(1.dp)
                                    .background(Color(0xFFC3281E))
                            )
                        }
                    }
                }
            }
        }
    }
}
