/*
 * A Coil Mapper whose kind picks one conversion: a byte array to a ByteBuffer, a Uri to a File, an
 * HttpUrl to a string, a resource id or a named android.resource Uri to a numeric android.resource
 * Uri, or a string to a Uri. A null result means this mapper gives no value for the data.
 */
package coil.map

import coil.request.Options

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri

import coil.map.Mapper
import imageloader.isAndroidAssetUri

class MapperDispatch(
    val kind: Int,
) : Mapper<Any, Any> {

    override fun map(data: Any, options: Options): Any? =
        when (kind) {
            // ByteBuffer.wrap shares the array instead of copying it, so later writes to the array
            // show in the buffer.
            0 -> java.nio.ByteBuffer.wrap(data as ByteArray)

            1 -> {
                val uri = data as Uri
                // Asset URIs yield null before the scheme is checked.
                if (uri.isAndroidAssetUri) null
                else {
                    val scheme = uri.scheme
                    // Only URIs with no scheme or the file scheme become a File, and only if the
                    // path starts with a '/' and has at least one segment.
                    if (scheme == null || scheme == ContentResolver.SCHEME_FILE) {
                        if ((uri.path.orEmpty().startsWith('/')) && uri.pathSegments.firstOrNull() != null) {
                            if (uri.scheme == ContentResolver.SCHEME_FILE) {
                                uri.path?.let { java.io.File(it) }
                            } else {
                                java.io.File(uri.toString())
                            }
                        } else null
                    } else null
                }
            }

            2 -> (data as okhttp3.HttpUrl).toString()

            3 -> {
                val context = options.context
                val resId = (data as Number).toInt()
                try {
                    if (context.resources.getResourceEntryName(resId) == null) {
                        null
                    } else {
                        android.net.Uri.parse(
                            "${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/$resId",
                        )
                    }
                } catch (e: Resources.NotFoundException) {
                    null
                }
            }

            4 -> {
                val uri = data as Uri
                if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE &&
                    !uri.authority.isNullOrBlank() &&
                    uri.pathSegments.size == 2
                ) {
                    val authority = uri.authority.orEmpty()
                    // A missing package makes getResourcesForApplication throw, and nothing here
                    // catches it.
                    val packageResources = options.context.packageManager.getResourcesForApplication(authority)

                    val id = packageResources.getIdentifier(
                        uri.pathSegments[1],
                        uri.pathSegments[0],
                        authority,
                    )

                    // getIdentifier returns 0 when no resource matches, and error turns that into
                    // an IllegalStateException.
                    if (id != 0) {
                        android.net.Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$authority/$id")
                    } else {
                        error("Invalid android.resource URI: $uri")
                    }
                } else {
                    null
                }
            }

            else -> android.net.Uri.parse(data as String)
        }
}
