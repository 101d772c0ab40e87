package logging

import android.util.Log

/**
 * The crash reporter's logger: writes its messages under the FirebaseCrashlytics tag.
 */
class CrashLogger(private val tag: String) {
    fun info(msg: String) {
        Log.i(tag, msg)
    }

    fun warn(msg: String, error: Throwable?) {
        Log.w(tag, msg, error)
    }

    companion object {
        @JvmField
        val instance = CrashLogger("FirebaseCrashlytics")
    }
}
