package prefs

import kotlinx.coroutines.flow.first

internal suspend fun PreferenceStore.loadSnapshot() {
    // Reads only the current stored values once; later updates are not observed.
    val values = dataStore.data.first()
    // frozen copy of the stored preferences
    setSnapshot(values.toPreferences())
}
