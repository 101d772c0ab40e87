// Stand-in for firebase-common's shrunk shared-preferences queue (PreferenceQueue): string items
// kept in order and stored under one key, each followed by the separator.
package queues

import android.content.SharedPreferences
import java.util.ArrayDeque

class PreferenceQueue(
    @JvmField val preferences: SharedPreferences,
    @JvmField val key: String,
    @JvmField val separator: String
) {
    @JvmField
    val items = ArrayDeque<String>()

    init {
        // The stored text is read back into the queue, skipping empty pieces.
        val stored = preferences.getString(key, "") ?: ""
        for (item in stored.split(separator)) {
            if (item.isNotEmpty()) items.add(item)
        }
    }
}
