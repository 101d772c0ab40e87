package diagnostics

/** Counts the reflective calls into optional modules that failed (each is also logged by its caller). */
object InvokeDiagnostics {
    @JvmField
    var failures = 0

    @JvmStatic
    fun onFailure() {
        failures++
    }
}
