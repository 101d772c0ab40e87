/*
 * Holds shared helpers for image loading: bitmap config constants, an empty header set, closing
 * that ignores checked errors, MIME lookup from a URL, a per-view request manager kept as a tag,
 * the cache directory, an asset-URI test, and conversion of a coil Dimension to pixels.
 */
package imageloader

import app.imagerequest.ViewTargetRequestManager as t_2
import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.MimeTypeMap
import okhttp3.Headers
import java.io.Closeable
import java.io.File

internal val SAFE_CONFIGS = arrayOf(
    Bitmap.Config.ARGB_8888,
    Bitmap.Config.RGBA_F16,
)

internal val HARDWARE_CONFIG: Bitmap.Config = Bitmap.Config.HARDWARE

internal val EMPTY_HEADERS: Headers = Headers.Builder().build()

/**
 * Swallows checked exceptions from close but rethrows any RuntimeException.
 */
internal fun closeQuietly(closeable: Closeable) {
    try {
        closeable.close()
    } catch (e: RuntimeException) {
        throw e
    } catch (e: Exception) {
    }
}

internal fun getMimeType(
    map: MimeTypeMap,
    url: String?,
): String? {
    if (url != null && !url.isBlank()) {
        // strip the fragment and the query, then take the extension of the last path segment
        val path = url.substringBefore('#').substringBefore('?')
        val fileName = path.substringAfterLast('/', path)
        return map.getMimeTypeFromExtension(fileName.substringAfterLast('.', ""))
    } else {
        return null
    }
}

internal fun View.getRequestDelegate(): t_2 {
    // the request manager is kept as a view tag
    val localDelegate = getTag(2131362015) as? t_2
    if (localDelegate != null) {
        return localDelegate
    }
    // The second lookup, made under the view's lock, keeps two racing callers from creating two
    // managers.
    synchronized(this) {
        val syncDelegate = getTag(2131362015) as? t_2
        if (syncDelegate != null) {
            return syncDelegate
        }
        val newDelegate = t_2()
        // The manager is registered as an attach-state listener before it is stored, so the tag
        // only ever holds an instance that is already listening.
        addOnAttachStateChangeListener(newDelegate)
        setTag(2131362015, newDelegate)
        return newDelegate
    }
}

internal fun Context.getCacheDirectory(): File {
    val file = cacheDir
    if (file != null) {
        file.mkdirs()
        return file
    }
    throw IllegalStateException("cacheDir == null")
}

val Uri.isAndroidAssetUri: Boolean
    get() = scheme == ContentResolver.SCHEME_FILE && pathSegments.firstOrNull() == "android_asset"

/**
 * Pixels returns its px value. Otherwise the first Scale constant gives Int.MIN_VALUE and the
 * second gives Int.MAX_VALUE, which lie below and above every pixel count.
 */
internal fun coil.size.Dimension.resolveDimension(mode: coil.size.Scale): Int = when (this) {
    is coil.size.Dimension.Pixels -> this.px
    else -> when (mode.ordinal) {
        0 -> Int.MIN_VALUE
        1 -> Int.MAX_VALUE
        else -> throw A7.c_2(0)
    }
}
