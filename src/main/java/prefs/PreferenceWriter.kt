/*
 * Stores one preference value, or removes the key when the value is null, then saves the changed
 * set as the store's snapshot.
 */
package prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal suspend fun <T> PreferenceStore.writeValue(
    key: Preferences.Key<T>,
    value: T?,
    preferences: MutablePreferences,
) {
    // a null value removes the key
    if (value != null) {
        preferences[key] = value
    } else {
        preferences.remove(key)
    }
    setSnapshot(preferences)
}
