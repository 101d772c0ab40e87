package account

/**
 * Sign-in state of the current user, kept for the process.
 */
object AccountData {
    /** 0 when signed out. */
    @JvmField
    var loginState = 0

    /** Id of the signed-in user; 0 when there is none. */
    @JvmField
    var userId = 0
}
