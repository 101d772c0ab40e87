// Stand-in for Compose UI's FontScaleConverter (androidx.compose.ui.unit.fontscaling): turns sizes
// between sp and dp for a font scale; the project's fontscale package implements it.
package androidx.compose.ui.unit.fontscaling

interface FontScaleConverter {
    fun convertSpToDp(sp: Float): Float
    fun convertDpToSp(dp: Float): Float
}
