package prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

/**
 * A preferences DataStore and the snapshot of its values that readers see; loadSnapshot fills it
 * from the store and writeValue keeps it in step with each edit.
 */
class PreferenceStore(val dataStore: DataStore<Preferences>) {
    private var current: Preferences = emptyPreferences()

    val snapshot: Preferences
        get() = current

    fun setSnapshot(preferences: Preferences) {
        current = preferences
    }
}
