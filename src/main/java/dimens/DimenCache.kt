package dimens

/**
 * The scalable sizes already looked up, by their resource name ("_16sdp", "_12ssp"), so each is
 * resolved against the resources only once.
 */
object DimenCache {
    @JvmField
    val sdpCache = HashMap<String, Any?>()

    @JvmField
    val sspCache = HashMap<String, Any?>()
}
