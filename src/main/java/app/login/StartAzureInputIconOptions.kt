/*
 * Bundles an input icon's size, tint, alignment and padding; callers give only size and padding,
 * and the public constructor fills in a fixed red and end-centred alignment.
 */
package app.login

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize

data class StartAzureInputIconOptions private constructor(
    val size: DpSize,
    val color: Color,
    val alignment: Alignment,
    val padding: PaddingValues
) {
    constructor(size: DpSize, padding: PaddingValues) : this(
        size,
        Color(android.graphics.Color.parseColor("#F00A0A")),
        Alignment.CenterEnd,
        padding
    )
}
