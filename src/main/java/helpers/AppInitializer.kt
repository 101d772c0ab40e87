package helpers

import android.content.Context
import com.google.firebase.FirebaseApp

/**
 * Runs once from MyApplication.onCreate, before any screen asks for a Firebase service
 * (messaging token, remote config).
 */
object AppInitializer {
    @JvmStatic
    fun initialize(context: Context) {
        // Returns null, and leaves Firebase unset, when the app carries no Firebase options.
        FirebaseApp.initializeApp(context)
    }
}
