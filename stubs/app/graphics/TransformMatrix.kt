// Stand-in for Compose UI's Matrix (androidx.compose.ui.graphics) under the name the code gives it: a 4x4
// transform, its values in column-major order (identity at first).
package app.graphics

class TransformMatrix(@JvmField val values: FloatArray = floatArrayOf(1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f))
