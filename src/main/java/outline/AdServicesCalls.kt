package outline

/**
 * Steps the measurement wrapper takes before it hands a web source, web trigger or deletion
 * request to the platform. No such request is ever made in this app (the wrapper's request
 * parameters are never filled), so there is nothing to prepare: each step returns at once and the
 * caller then fails with NullPointerException.
 */
object AdServicesCalls {
    @JvmStatic
    fun prepareWebSourceRegistration() {
    }

    @JvmStatic
    fun prepareWebTriggerRegistration() {
    }

    @JvmStatic
    fun prepareDeletion() {
    }
}
