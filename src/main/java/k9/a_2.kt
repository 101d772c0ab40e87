package k9

/** The outcome of a request: its HTTP status code in [a]. */
class a_2(@JvmField val a: Int)
