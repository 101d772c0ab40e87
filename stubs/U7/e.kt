// Stand-in for kotlin-reflect's shrunk annotation toString helper (U7.e.a): one member of an annotation as
// "name=value", arrays written out element by element.
package U7

object e {
    @JvmField
    val a: (Map.Entry<*, *>) -> CharSequence = { entry -> "${entry.key}=${memberToString(entry.value)}" }

    private fun memberToString(value: Any?): String = when (value) {
        is BooleanArray -> value.contentToString()
        is CharArray -> value.contentToString()
        is ByteArray -> value.contentToString()
        is ShortArray -> value.contentToString()
        is IntArray -> value.contentToString()
        is FloatArray -> value.contentToString()
        is LongArray -> value.contentToString()
        is DoubleArray -> value.contentToString()
        is Array<*> -> value.contentToString()
        else -> value.toString()
    }
}
