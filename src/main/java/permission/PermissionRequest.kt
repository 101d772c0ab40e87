package permission

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Asks [activity] for [permissions] (request code 1000; the activity hands the result to
 * [onRequestResult]) and reports the outcome: [onGranted] once all are granted, [onRationale]
 * before asking again for one the user refused, [onDenied] for a refusal, and
 * [onPermanentlyDenied] when the system no longer asks. [kind] tells the requests apart.
 */
class PermissionRequest(val kind: Int) {
    var activity: Activity? = null
    val permissions = ArrayList<String>()
    var onGranted: () -> Unit = {}
    var onRationale: () -> Unit = {}
    var onDenied: () -> Unit = {}
    var onPermanentlyDenied: () -> Unit = {}

    fun request() {
        val host = activity ?: return
        val missing = permissions.filter { ContextCompat.checkSelfPermission(host, it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isEmpty()) {
            onGranted()
            return
        }
        if (missing.any { ActivityCompat.shouldShowRequestPermissionRationale(host, it) }) {
            onRationale()
        }
        ActivityCompat.requestPermissions(host, missing.toTypedArray(), REQUEST_CODE)
    }

    fun onRequestResult(permissions: List<String>, results: List<Int>) {
        if (results.isNotEmpty() && results.all { it == PackageManager.PERMISSION_GRANTED }) {
            onGranted()
            return
        }
        val host = activity
        // A refused permission the system will not ask for again (no rationale left) is permanent.
        val permanent = host != null && permissions.filterIndexed { i, _ -> results.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
            .any { !ActivityCompat.shouldShowRequestPermissionRationale(host, it) }
        if (permanent) onPermanentlyDenied() else onDenied()
    }

    companion object {
        const val REQUEST_CODE = 1000
    }
}
