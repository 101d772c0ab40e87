// Stands in for okio's ByteString under its shrunk name q9.k (okio's own constructor is internal): the bytes it holds
// (a) and, when it was made from text, that text (c).
package q9

class k(@JvmField val a: ByteArray) {
    @JvmField
    var c: String? = null
}
