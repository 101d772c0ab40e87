package image.cache

import java.io.ByteArrayOutputStream

/**
 * Only the first size() bytes of buffer are written data; the rest is spare capacity.
 */
class ExposedByteStream(capacity: kotlin.Int) : ByteArrayOutputStream(capacity)
{
    // the stream's own buffer, not a copy
    val buffer: ByteArray
        get() = buf
}
