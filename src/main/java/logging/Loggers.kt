package logging

import android.util.Log

/**
 * Named log channels: each writes its arguments, joined by spaces, under its own tag.
 */
class Loggers(private val tag: String) {
    fun log(vararg args: Any?) {
        Log.i(tag, args.joinToString(" "))
    }

    companion object {
        @JvmField
        val main = Loggers("main")

        @JvmField
        val logger = Loggers("logger")
    }
}
