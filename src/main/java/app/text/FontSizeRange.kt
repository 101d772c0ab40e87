package app.text

import androidx.compose.ui.unit.TextUnit

/** The sizes an auto-sized text may take, from [min] up to [max]. */
data class FontSizeRange(val min: TextUnit, val max: TextUnit)
