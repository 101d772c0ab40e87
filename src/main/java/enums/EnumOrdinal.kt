package enums

/**
 * The branch a log level takes: the levels are numbered trace 0, debug 1, info 2, warn 3,
 * error 4, and each takes its own number.
 */
object EnumOrdinal {
    @JvmStatic
    fun ordinal(level: Int): Int = level
}
