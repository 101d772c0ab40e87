// Stands in for emoji2's shrunk font-request metadata loader (androidx.emoji2.text.t_2): a the context, d the
// lock (and d() the fetched font), h the callback waiting for the metadata, b() drops the callback when done.
package androidx.emoji2.text

import android.content.Context
import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat

class t_2(@JvmField val a: Context, @JvmField val request: FontRequest) {
    @JvmField
    val d = Any()

    @JvmField
    var h: EmojiCompat.MetadataRepoLoaderCallback? = null

    /** Fetches the requested font; a failed fetch gives a font whose result code is the fetch's status. */
    fun d(): FontsContractCompat.FontInfo {
        val result = FontsContractCompat.fetchFonts(a, null, request)
        if (result.statusCode != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw RuntimeException("fetchFonts failed (${result.statusCode})")
        }
        val fonts = result.fonts
        if (fonts.isEmpty()) {
            throw RuntimeException("fetchFonts failed (empty result)")
        }
        return fonts[0]
    }

    fun b() {
        synchronized(d) {
            h = null
        }
    }
}
