// Stand-in name for Compose UI's Rect as the text inclusion strategies take it: the same class, as
// app.geometry.Bounds.
package app.geometry

typealias Bounds = androidx.compose.ui.geometry.Rect
