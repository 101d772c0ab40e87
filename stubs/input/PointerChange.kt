// Stand-in name for Compose UI's PointerInputChange (androidx.compose.ui.input.pointer): the same class, as
// input.PointerChange.
package input

typealias PointerChange = androidx.compose.ui.input.pointer.PointerInputChange
