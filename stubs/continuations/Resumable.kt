// Stands in for Kotlin's Continuation under the name the code gives it.
package continuations

typealias Resumable = kotlin.coroutines.Continuation<Any?>
