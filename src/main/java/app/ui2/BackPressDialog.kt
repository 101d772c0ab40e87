/*
 * Bottom sheet for the games dialog fragment whose back press first undoes state inside the sheet.
 * On the first tab it clears a selected research, and on the third tab it dismisses an open modal.
 * Only when neither applies does back fall through to the normal sheet handling.
 */
package app.ui2

import android.content.Context
import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetDialog

class BackPressDialog(private val owner: GamesDialogFragment, context: Context): BottomSheetDialog(context, 0) {
    /**
     * Any exception while reading the owner's state, such as a null view holder hitting !!, is
     * swallowed, and the dialog then takes the default back action.
     */
    override fun onBackPressed() {
        try {
            if (owner.viewHolder!!.tabLayout.selectedTabPosition == 0 && owner.gamesViewModel != null && owner.gamesViewModel!!.researchLiveData.value != null) {
                owner.gamesViewModel!!.selectResearch(null)
                return
            }
            // The modal is only cleared when both the holder returned by currentModal() and its
            // value are non-null.
            if (owner.viewHolder!!.tabLayout.selectedTabPosition == 2 && owner.gamesViewModel != null && owner.gamesViewModel!!.currentModal() != null && owner.gamesViewModel!!.currentModal().value != null) {
                owner.gamesViewModel!!.modal.l(null)
                return
            }
        } catch (e: Exception) {
        }
        super.onBackPressed()
    }

    /**
     * Overridden as a no-op, so any key listener a caller installs is dropped.
     */
    override fun setOnKeyListener(onKeyListener: DialogInterface.OnKeyListener?) {
        //nothing
    }

    init {
        // Read from the theme attribute; false when the theme lacks it. BottomSheetDialog's own
        // constructor reads it into its edge-to-edge flag.
        this.context.theme.obtainStyledAttributes(intArrayOf(2130969030)).getBoolean(0, false)
    }
}
