// Stands in for bouncycastle's Arrays helpers under the name the code gives them: a copy of an array (null stays
// null) and the first bytes of one.
package arrays

object ByteArrays {
    @JvmStatic
    fun cloneArray(data: ByteArray?): ByteArray? = data?.clone()

    /** The first [length] bytes of [data], zero-padded when it is shorter. */
    @JvmStatic
    fun copyPrefix(length: Int, data: ByteArray): ByteArray = data.copyOf(length)
}
