package br.garrevio.mediaaccess.integrations

/**
 * Callback interface for MediaAccess results.
 */
fun interface ResultListener<T : Any> {
    /**
     * The result parameter is nullable Any; implementations must allow null.
     */
    fun onResult(result: Any?)
}
