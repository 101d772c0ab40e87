// Stands in for appcompat's ActionMode under the name the code gives it.
package mode

typealias ActionModeHandle = androidx.appcompat.view.ActionMode
