package prefs

/**
 * Names a preferences DataStore; its file is datastore/<name>.preferences_pb under the app's files.
 */
class PreferencesSpec(val name: String)
