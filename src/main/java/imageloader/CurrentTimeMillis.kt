package imageloader

/** Returns the system's current time in milliseconds. */
object CurrentTimeMillis : Function0<Long> {
    /**
     * Wall-clock time, so it can jump backwards if the system clock changes.
     */
    override fun invoke(): Long = System.currentTimeMillis()
}
