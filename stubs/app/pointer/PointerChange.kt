// Stand-in name for Compose UI's PointerInputChange: the same class, as app.pointer.PointerChange.
package app.pointer

typealias PointerChange = androidx.compose.ui.input.pointer.PointerInputChange
