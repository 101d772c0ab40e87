// Stands in for Compose's Constraints under the shrunk name the code imports (app.unit.PackedConstraints).
package app.unit

typealias PackedConstraints = androidx.compose.ui.unit.Constraints
