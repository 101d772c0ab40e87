// Stands in for okio's Buffer under its shrunk name q9.j_2: bytes written to it (o0 writes text as UTF-8) and
// read back whole.
package q9

import java.io.ByteArrayOutputStream

class j_2 {
    private val bytes = ByteArrayOutputStream()

    fun o0(text: String): j_2 {
        bytes.write(text.toByteArray(Charsets.UTF_8))
        return this
    }

    fun readByteString(): k = k(bytes.toByteArray())
}
