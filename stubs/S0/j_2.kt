// Stands in for Compose's layout direction under its shrunk name S0.j_2: the stand-in's LayoutDirection.
package S0

typealias j_2 = androidx.compose.ui.unit.LayoutDirection
