/*
 * Hosts the museum screen: on creation the activity sets its Compose content to MuseumScreen and
 * does nothing else.
 */
package features.museum.ui.screen

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent

class MuseumActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MuseumScreen()
        }
    }
}
