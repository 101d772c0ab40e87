package results

/**
 * The outcome of a request handed back to a waiting coroutine: [code] tells what happened (the
 * callers use 2 for a failure), [value] carries the data, when there is any, and [message] the text
 * to show.
 */
class ResultWrapper<T>(val code: Int, val value: T, val message: String?)
