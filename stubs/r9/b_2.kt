// Stands in for okio's shrunk hex-digit decoder (r9.b_2.a): the value of one hex digit, either case.
package r9

object b_2 {
    @JvmStatic
    fun a(c: Char): Int = when (c) {
        in '0'..'9' -> c - '0'
        in 'a'..'f' -> c - 'a' + 10
        in 'A'..'F' -> c - 'A' + 10
        else -> throw IllegalArgumentException("Unexpected hex digit: $c")
    }
}
