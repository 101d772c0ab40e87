// Stands in for bouncycastle's Pack.bigEndianToInt under the name the code gives it.
package bytes

import org.bouncycastle.util.Pack

object BigEndian {
    @JvmStatic
    fun readInt(offset: Int, bytes: ByteArray): Int = Pack.bigEndianToInt(bytes, offset)
}
