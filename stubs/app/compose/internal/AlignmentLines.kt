// Stand-in for Compose UI's AlignmentLines (androidx.compose.ui.node) under the project's name: the alignment
// lines an owner collects from its children, each line's position brought into the owner's inner coordinator
// (moved by the position of each coordinator on the way up; lines run horizontally, so by y) and merged with
// the line's merger when several children report it.
package app.compose.internal

import androidx.compose.ui.node.AlignmentLinesOwner
import layout.AlignmentLine

class AlignmentLines(@JvmField val owner: AlignmentLinesOwner) {
    /** Set while the lines must be calculated again. */
    @JvmField
    var dirty = false

    /** The lines collected so far, by line. */
    @JvmField
    val lineValues = HashMap<AlignmentLine, Int>()

    /** The lines [coordinator]'s measure result recorded. */
    fun linesFor(coordinator: LayoutWrapper): Map<AlignmentLine, Int> = coordinator.alignmentLines

    /** Where [coordinator]'s measure result put [line]. */
    fun positionFor(coordinator: LayoutWrapper, line: AlignmentLine): Int = coordinator.alignmentLines.getValue(line)

    companion object {
        @JvmStatic
        fun addAlignmentLine(lines: AlignmentLines, line: AlignmentLine, position: Int, coordinator: LayoutWrapper) {
            var value = position
            var current = coordinator
            val target = lines.owner.D()
            while (current != target) {
                value += current.position.toInt()
                current = current.parentCoordinator ?: break
            }
            val previous = lines.lineValues[line]
            lines.lineValues[line] = if (previous == null) value else line.merger(previous, value)
        }
    }
}
