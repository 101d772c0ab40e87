// Stands in for the shrunk holder (u.o_2) of a float table that callers create once and then share (s).
package u

object o_2 {
    @JvmField
    var s: FloatArray? = null
}
