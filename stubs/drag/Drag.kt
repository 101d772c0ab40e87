// Stand-in for Compose foundation's draggable node and its drag delta event: under these names the stand-in's
// app.gestures.DraggableNode and DragDelta, whose channel (app.channels.EventChannel, f = trySend) takes the
// pointer drags as deltas.
package drag

typealias DragDelta = app.gestures.DragDelta

typealias DragNode = app.gestures.DraggableNode

typealias DragChannel = app.channels.EventChannel
