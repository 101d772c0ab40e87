// Stands in for Compose UI's Painter under the name the code gives it (the project's own app.painter.Painter).
package painting

typealias PainterSource = app.painter.Painter
