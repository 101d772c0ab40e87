package helpers

import android.content.Context
import br.talvoria.flamengo.MainActivity
import com.google.android.datatransport.runtime.scheduling.persistence.PreferencesStore
import com.google.firebase.FirebaseApp

/**
 * Runs once from MyApplication.onCreate, before any screen asks for a Firebase service
 * (messaging token, remote config) or sends a request (whose key reads the saved token from
 * MainActivity.prefs; the splash sends getVersion before any MainActivity exists).
 */
object AppInitializer {
    @JvmStatic
    fun initialize(context: Context) {
        // Returns null, and leaves Firebase unset, when the app carries no Firebase options.
        FirebaseApp.initializeApp(context)
        MainActivity.prefs = PreferencesStore(context)
    }
}
