// Stand-in for the file naming of Firebase Crashlytics' report store (shrunk into the files package):
// an event file's name starts with "event" and a ten-digit counter, the prefix event files are sorted
// by.
package files

object FileNaming {
    private const val EVENT_PREFIX = "event"
    private const val COUNTER_WIDTH = 10

    @JvmField
    val prefixLength = EVENT_PREFIX.length + COUNTER_WIDTH
}
