package bottomsheet

import android.view.View
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Follows a sheet's state for the dialog fragment [owner] that shows it: a sheet dragged away
 * (hidden) dismisses the fragment. [kind] tells the owners apart; all of them act alike.
 */
class SheetStateCallback(val owner: Any, val kind: Int) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            (owner as DialogFragment).dismissAllowingStateLoss()
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
