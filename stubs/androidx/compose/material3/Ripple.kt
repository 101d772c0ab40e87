// Stand-in for Material 3's ripple indication (androidx.compose.material3; the lowered code makes it as
// T_2.a): whether it is bounded, its radius in dp and its colour, kept for the clickable that holds it.
package androidx.compose.material3

import androidx.compose.foundation.Indication

data class Ripple(val bounded: Boolean, val radius: Float, val color: Any?) : Indication
