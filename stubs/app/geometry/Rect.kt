// Stand-in name for Compose UI's Rect (androidx.compose.ui.geometry.Rect): the same class, as app.geometry.Rect.
package app.geometry

typealias Rect = androidx.compose.ui.geometry.Rect
