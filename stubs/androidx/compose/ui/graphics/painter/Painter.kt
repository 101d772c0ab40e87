// Compose UI's Painter is the project's own class (app.painter.Painter); this names it where the
// code imports it from androidx.compose.ui.graphics.painter.
package androidx.compose.ui.graphics.painter

typealias Painter = app.painter.Painter
typealias BitmapPainter = app.painter.BitmapPainter
