package app.imagekey

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import coil.request.Options
import coil.key.Keyer

class ResourceUriKeyer : Keyer<Uri> {

    override fun key(data: Uri, options: Options): String {
        // Only android.resource URIs get a suffix, e.g. "<uri>-32" in night mode and "<uri>-16" in
        // day mode; other URIs key on the string alone.
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            // Resource images can differ between day and night mode, so the night-mode bits are part of the key.
            val key =
                data.toString() + '-' + (options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
            key
        } else {
            data.toString()
        }
    }
}
