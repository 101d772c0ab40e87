package autosize

/**
 * How an auto-sized text is drawn: it starts at fontSize (a packed text size) and is made
 * smaller while it does not fit.
 */
class AutoSizeSpec(@JvmField val fontSize: Long)
