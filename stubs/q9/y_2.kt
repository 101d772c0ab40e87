// Stands in for okio's Path under its shrunk name q9.y_2: its bytes (a) and its volume letter (k, as in "C:").
package q9

class y_2(@JvmField val a: k) {
    fun k(): Char? {
        val bytes = a.a
        if (bytes.size < 2 || bytes[1] != ':'.code.toByte()) return null
        val c = bytes[0].toInt().toChar()
        return if (c in 'a'..'z' || c in 'A'..'Z') c else null
    }

    override fun toString(): String = a.v()
}
