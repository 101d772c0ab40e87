// Stand-in for Compose foundation's background node as the draw code names it (app.draw.DrawState): the shape
// whose outline the background fills.
package app.draw

import androidx.compose.ui.graphics.Shape

class DrawState(@JvmField var shape: Shape)
