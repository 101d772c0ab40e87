// Stands in for Compose UI's Painter under the name the code gives it: the Compose stand-in has two painters (the
// project's own app.painter.Painter and a painter resource, ResourcePainter), and the image composable takes
// either; its paint modifier only records it.
package painting

typealias PainterSource = Any
