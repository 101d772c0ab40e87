// Stand-in for Compose foundation's Orientation: the axis a scrollable lays its items along.
package androidx.compose.foundation.gestures

enum class Orientation { Vertical, Horizontal }
