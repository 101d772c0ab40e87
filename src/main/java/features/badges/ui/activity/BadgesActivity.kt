/*
 * Hosts a Compose badges screen. It holds two lazily created values and a result launcher,
 * registers a back-press callback, and sets its content in onCreate.
 */
package features.badges.ui.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.fragment.app.b0_2
import bralerex.BadgesActivityAction
import bralerex.BadgesBackAction
import bralerex.BadgesContent
import androidx.activity.compose.setContent
import androidx.compose.runtime.internal.ComposableLambda as ContentLambda
import androidx.activity.addCallback
import lazyfactory.Lazies
import lazyvalue.LazyValue
import results.ResultListener2

class BadgesActivity: ComponentActivity() {
    val viewModel: LazyValue = Lazies.create(BadgesActivityAction(this, 0))
    val badgesState: LazyValue = Lazies.create(BadgesActivityAction(this, 2))
    /**
     * It is registered as a field initializer, which meets the rule that result launchers be
     * registered before the activity reaches STARTED.
     */
    val activityResultLauncher = registerForActivityResult(
        b0_2(4),
        ResultListener2(this, 3)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With a null owner the callback is not tied to this activity's lifecycle, so it stays
        // registered and enabled until removed.
        onBackPressedDispatcher.addCallback(null, true, BadgesBackAction(this, 0))

        val content = BadgesContent(this, 1)
        setContent(null, ContentLambda(695959918, content, true))
    }
}
