// Stand-in for Compose foundation's ScrollingLogic (androidx.compose.foundation.gestures), shrunk into
// app.scroll: the stand-in's gestures.ScrollDeltaProvider (toOffset, applyDirection, axisValue).
package app.scroll

typealias ScrollLogic = gestures.ScrollDeltaProvider
