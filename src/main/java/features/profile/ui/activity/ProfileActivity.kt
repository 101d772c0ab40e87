package features.profile.ui.activity

import app.account2.AccountViewModel
import app.account2.UserViewModel
import app.profile2.ProfileMenuAction
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.fragment.app.b0_2
import androidx.lifecycle.ViewModelProvider
import androidx.media3.extractor.text.SharedCallbackDispatch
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

    /** The profile's user state (ProfileMenuAction's default kind fetches it from this activity's store). */
    val profileState: UserViewModel by lazy { ProfileMenuAction(this, 9)() as UserViewModel }

    /** The photo picker, made on first use (ProfileMenuAction kind 1). */
    val cameraLauncher = lazy(ProfileMenuAction(this, 1))

    /**
     * Registration has to happen while the activity is being constructed; registering after it has
     * started throws.
     */
    val resultLauncher = registerForActivityResult(b0_2(4), SharedCallbackDispatch(this, 20))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // finish() only schedules the close, so onCreate returns right after it.
        if (!ActivityGuard(this).check()) {
            finish()
            return
        }
        setContent {
            ProfileScreen(this)
        }
    }
}
