package app.theme

import androidx.compose.ui.graphics.Color

/** The app's colours that its screens share by name. */
object ColorTheme {
    /** A field's placeholder text. */
    val hintColor = Color(0xFF9E9E9E)
}
