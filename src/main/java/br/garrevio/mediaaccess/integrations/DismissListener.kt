package br.garrevio.mediaaccess.integrations

/**
 * Callback invoked on dismissal.
 */
fun interface DismissListener {
    /**
     * Single abstract method, so a Kotlin lambda can stand in for this listener.
     */
    fun onDismiss()
}
