// Stands in for okio's shrunk bounds check (q9.b_2.e): offset and count must lie within an array of size.
package q9

object b_2 {
    @JvmStatic
    fun e(size: Int, offset: Int, count: Int) {
        if (offset or count < 0 || offset > size || size - offset < count) {
            throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$count")
        }
    }
}
