// Stands in for Compose foundation's text selection Handle under its shrunk name G.P_2: the cursor and the two
// selection ends a drag can hold.
package G

enum class P_2 { Cursor, SelectionStart, SelectionEnd }
