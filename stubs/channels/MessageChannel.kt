// Stand-in for kotlinx.coroutines' channel as an actor's shrunk code drives it: the stand-in's
// app.channels.EventChannel (closeOrCancel, tryReceive); an empty or closed channel answers FailedResult.
package channels

object FailedResult

typealias MessageChannel = app.channels.EventChannel
