/*
 * Both mode branches make the same ActivityCompat.requestPermissions call, so mode does not change
 * the behavior; the list is copied to an array, and the answer comes back to the activity's
 * permission result callback under the given requestCode.
 */
package app.photo

import android.app.Activity
import androidx.core.app.ActivityCompat

// Requests the given permissions from the activity under the given request code.
class PermissionRequestFunction(val activity: Activity, val mode: Int) :
    Function2<Int, List<String>, Unit> {
    override fun invoke(requestCode: Int, permissions: List<String>) {
        when (mode) {
            0 -> ActivityCompat.requestPermissions(
                activity, permissions.toTypedArray(),
                requestCode
            )

            else -> ActivityCompat.requestPermissions(
                activity, permissions.toTypedArray(),
                requestCode
            )
        }
    }
}
