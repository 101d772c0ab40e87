// Stand-in for androidx.browser's newer CustomTabsIntent.Builder as the code calls it (its default
// colour bundle, applyDefaults and open intent); it hands on to the served browser library's
// CustomTabsIntent, which opens the tab.
package customtabs

import android.content.Intent
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsIntent

class TabIntentBuilder {
    @JvmField
    val intent: Intent = Intent(Intent.ACTION_VIEW)

    @JvmField
    var defaultColors: Bundle? = null

    /** Puts the default colour scheme's extras on the intent. */
    fun applyDefaults() {
        defaultColors?.let { intent.putExtras(it) }
    }

    /** The custom tab intent, carrying every extra put on this builder's intent. */
    fun build(): CustomTabsIntent {
        val tabIntent = CustomTabsIntent.Builder().build()
        tabIntent.intent.putExtras(intent)
        return tabIntent
    }
}
