// Stands in for Compose foundation's PaddingValues(start, top, end, bottom) under its shrunk name D_2, the values
// in dp.
package androidx.compose.foundation.layout

import androidx.compose.ui.unit.Dp

fun D_2(start: Float, top: Float, end: Float, bottom: Float): PaddingValues = PaddingValues(Dp(start), Dp(top), Dp(end), Dp(bottom))
