// Stand-in for Compose foundation's text selection and drag types (androidx.compose.foundation.text):
// the types the app's selection code casts to; only handed around.
package androidx.compose.foundation.text.selection

import androidx.compose.ui.geometry.Offset

interface SelectionRegistrar

interface SelectionAdjustment

fun interface OffsetProvider {
    fun provide(): Offset
}
