// Stand-in for Firebase Remote Config's internals under the names shrunk code gives them: the metadata kept in
// preferences (ConfigPreferences: fetch status, real-time backoff), the fetch handler (ConfigFetchHandler; no
// backend is reached, so a fetch brings nothing new), the real-time stream client (ConfigConnector: retries,
// backoff, error listeners; a stream is read to its end and brings no updates; ConfigTaskContinuation opens
// it, and with no backend it fails), the value caches and the parameter reader (ConfigCache, ConfigRepository:
// activated values first, then defaults; listeners are told of each value read).
package configinternal

import android.content.SharedPreferences
import android.util.Log
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.installations.FirebaseInstallationsApi
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.util.Date
import java.util.concurrent.Executor
import java.util.regex.Pattern
import remoteconfig.ServerException

class ConfigPreferences(@JvmField val preferences: SharedPreferences) {
    @JvmField
    val lock = Any()

    fun setRealtimeBackoff(failures: Int, endTime: Date) {
        synchronized(lock) {
            preferences.edit().putInt("num_failed_realtime_streams", failures)
                .putLong("realtime_backoff_end_time_in_millis", endTime.time).apply()
        }
    }

    /** The failed streams in a row and when the real-time backoff ends. */
    fun getBackoffMetadata(): BackoffMetadata =
        synchronized(lock) {
            BackoffMetadata(preferences.getInt("num_failed_realtime_streams", 0),
                Date(preferences.getLong("realtime_backoff_end_time_in_millis", NO_BACKOFF.time)))
        }

    companion object {
        @JvmField
        val NO_BACKOFF = Date(-1L)
    }
}

class BackoffMetadata(@JvmField val numFailedStreams: Int, @JvmField val backoffEndTime: Date)

/** Opens the real-time stream once the installation's token and id have come: no backend answers here. */
class ConfigTaskContinuation(
    private val connector: ConfigConnector,
    private val tokenTask: Task<*>,
    private val idTask: Task<*>,
    private val kind: Int,
) : Continuation<@JvmSuppressWildcards List<Task<*>>, Task<Any?>> {
    override fun then(task: Task<@JvmSuppressWildcards List<Task<*>>>): Task<Any?> {
        val failed = if (!tokenTask.isSuccessful) tokenTask else if (!idTask.isSuccessful) idTask else null
        if (failed != null) return Tasks.forException(IOException("The installation's token or id is missing", failed.exception))
        return Tasks.forException(IOException("The real-time config backend is not reachable"))
    }
}

class ConfigFetchHandler(@JvmField val metadata: ConfigPreferences) {
    /** The fetch after the given task: with no backend, the answer is that nothing changed. */
    fun fetch(task: Task<*>, minimumFetchIntervalSeconds: Long, headers: Map<String, String>): Task<Any?> =
        Tasks.forResult(null)
}

class ConfigConnector(
    @JvmField val metadata: ConfigPreferences,
    @JvmField val installations: FirebaseInstallationsApi,
    @JvmField val executor: Executor,
) {
    @JvmField
    var connectionRunning = false

    @JvmField
    var retriesRemaining = 8

    @JvmField
    val errorListeners = ArrayList<(ServerException) -> Unit>()

    private var failedStreams = 0

    /** Reads an open stream until it ends; update messages would start a fetch, and none come here. */
    class AutoFetch(private val connection: HttpURLConnection) {
        fun listen() {
            connection.inputStream.bufferedReader().use { reader -> while (reader.readLine() != null) { } }
        }
    }

    fun startAutoFetch(connection: HttpURLConnection) = AutoFetch(connection)

    /** Counts a failed stream and backs off for a minute a failure in a row. */
    fun recordFailedConnectionTime(time: Date) {
        failedStreams++
        metadata.setRealtimeBackoff(failedStreams, Date(time.time + 60_000L * failedStreams))
    }

    fun propagateError(exception: ServerException) {
        for (listener in errorListeners) listener(exception)
    }

    /** A stream may open while someone listens, retries are left and none is open. */
    @Synchronized
    fun canConnect(): Boolean = errorListeners.isNotEmpty() && retriesRemaining > 0 && !connectionRunning

    /** A stream asked for during the backoff uses up a retry instead. */
    fun retryAfterBackoff() = scheduleRetry()

    /** Uses up one retry; with none left the error listeners are told. */
    fun scheduleRetry() {
        if (retriesRemaining > 0) {
            retriesRemaining--
        } else {
            propagateError(ServerException(0, 0, "Unable to connect to the server. Check your connection and try again."))
        }
    }

    companion object {
        @JvmStatic
        fun closeConnection(connection: HttpURLConnection?) {
            connection?.disconnect()
            try {
                connection?.inputStream?.close()
            } catch (e: Exception) {
            }
        }

        @JvmStatic
        fun isRetryableStatus(code: Int): Boolean = code == 408 || code == 429 || code == 502 || code == 503 || code == 504

        @JvmStatic
        fun readErrorMessage(stream: InputStream?): String =
            stream?.bufferedReader()?.use { it.readText() } ?: "Unable to connect to the server."
    }
}

/** Parameter values by key. */
class ConfigCache(@JvmField val values: Map<String, String>) {
    fun current(): ConfigCache = this
}

class ConfigRepository(@JvmField val activatedCache: ConfigCache, @JvmField val defaultsCache: ConfigCache) {
    @JvmField
    val listeners = ArrayList<(String, ConfigCache) -> Unit>()

    fun callListeners(key: String, container: ConfigCache) {
        for (listener in listeners) listener(key, container)
    }

    companion object {
        @JvmField
        val TRUE_PATTERN: Pattern = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE)

        @JvmField
        val FALSE_PATTERN: Pattern = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE)

        @JvmStatic
        fun getString(cache: ConfigCache, key: String): String? = cache.values[key]

        @JvmStatic
        fun logMissing(key: String, type: String) {
            Log.w("FirebaseRemoteConfig", "No value of type '$type' exists for parameter key '$key'.")
        }
    }
}
