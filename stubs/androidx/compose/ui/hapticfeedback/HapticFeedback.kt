// Stand-in for Compose UI's HapticFeedback: a gives the text-handle-move feedback.
package androidx.compose.ui.hapticfeedback

interface HapticFeedback {
    fun a()
}
