package session

/**
 * Representa os detalhes contidos em uma sessão.
 *
 * @param sessionId String representando um identificador exclusivo de uma sessão de usuário.
 */
class SessionDetails internal constructor(
    val sessionId: String,
) {

    /**
     * Two details are equal exactly when their session ids match, consistent with hashCode using
     * the same id.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionDetails) return false
        if (sessionId != other.sessionId) return false
        return true
    }

    override fun hashCode(): Int = sessionId.hashCode()

    override fun toString(): String = "SessionDetails(sessionId=$sessionId)"
}
