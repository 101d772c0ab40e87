package k9

/** The outcome of a request: its HTTP status code in [a]. */
class RequestStatus(@JvmField val a: Int)
