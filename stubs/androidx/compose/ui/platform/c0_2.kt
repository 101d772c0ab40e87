// Stand-in for Compose UI's shrunk AndroidUriHandler (androidx.compose.ui.platform.c0_2): opens a URI
// with the activity that handles it.
package androidx.compose.ui.platform

import android.content.Context
import android.content.Intent
import android.net.Uri

class c0_2(private val context: Context) {
    fun a(uri: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
