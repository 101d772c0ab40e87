// Stands in for coil's size class under its shrunk name (H2.e, in coil.size); coil's own.
package H2

typealias e = coil.size.Size
