/*
 * Koin logger that writes to Logcat under the "[Koin]" tag and picks the Log method from the Koin
 * level. Levels other than the four listed go to Log.e.
 */
package logger

import android.util.Log
import org.koin.core.logger.Level as LogLevel
import org.koin.core.logger.Logger

class KoinLogger : Logger {
    // 0 writes every message to Logcat, 1 drops every message
    val mode: Int

    constructor() : super() {
        mode = 0
    }

    /**
     * Passing a level selects mode 1, so this logger prints nothing.
     */
    constructor(level: LogLevel) : super(level) {
        mode = 1
    }

    override fun display(level: LogLevel, msg: String) {
        when (mode) {
            0 -> when (level) {
                LogLevel.DEBUG -> Log.d("[Koin]", msg)
                LogLevel.INFO -> Log.i("[Koin]", msg)
                LogLevel.ERROR -> Log.e("[Koin]", msg)
                LogLevel.WARNING -> Log.w("[Koin]", msg)
                else -> Log.e("[Koin]", msg)
            }
            else -> { }
        }
    }
}
