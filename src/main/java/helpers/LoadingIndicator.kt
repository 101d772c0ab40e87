package helpers

/**
 * What the splash's loading area shows.
 */
object LoadingIndicator {
    @JvmField
    var state = 0
}
