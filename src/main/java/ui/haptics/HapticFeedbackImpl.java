/*
 * Compose HapticFeedback backed by an Android View; a() asks that view to perform haptic feedback.
 */
package ui.haptics;

import android.view.View;

import androidx.compose.ui.hapticfeedback.HapticFeedback;

public final class HapticFeedbackImpl implements HapticFeedback {
    public final View view;

    public HapticFeedbackImpl(View view) {
        this.view = view;
    }

    @Override
    public final void a() {
        // 9 = HapticFeedbackConstants.TEXT_HANDLE_MOVE
        this.view.performHapticFeedback(9);
    }
}
