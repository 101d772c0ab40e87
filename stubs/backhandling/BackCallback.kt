// Stand-in for Compose activity's BackHandler callback (an OnBackPressedCallback that runs the current handler).
package backhandling

import androidx.activity.OnBackPressedCallback

class BackCallback(enabled: Boolean, @JvmField var onBack: () -> Unit) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
        onBack()
    }
}
