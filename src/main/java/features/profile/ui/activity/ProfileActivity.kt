package features.profile.ui.activity

import app.account2.AccountViewModel
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.fragment.app.b0_2
import androidx.lifecycle.ViewModelProvider
import androidx.media3.extractor.text.j_2
import features.profile.ui.screens.ProfileScreen
import guard.ActivityGuard
import profile.ProfileViewModel

class ProfileActivity : ComponentActivity() {

    /**
     * Lazy, so the provider is built once the activity is attached and the same instance survives
     * rotation.
     */
    val profileViewModel: ProfileViewModel by lazy {
        ViewModelProvider(this)[ProfileViewModel::class.java]
    }

    private val accountViewModel: AccountViewModel by lazy {
        ViewModelProvider(this)[AccountViewModel::class.java]
    }

    /**
     * Registration has to happen while the activity is being constructed; registering after it has
     * started throws.
     */
    val resultLauncher = registerForActivityResult(b0_2(4), j_2(this, 20))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // finish() only schedules the close, so the rest of onCreate still runs.
        if (!ActivityGuard(this).check()) {
            finish()
        }
        setContent {
            ProfileScreen(this)
        }
    }
}
