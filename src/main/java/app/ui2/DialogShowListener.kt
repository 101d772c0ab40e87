/*
 * Show listener whose type picks which sheet or dialog to size when it appears. Type 0 expands the
 * games dialog fragment's bottom sheet and skips its collapsed state. Type 1 makes a takeover
 * sheet's frame transparent, stores its behavior on the fragment, expands it and attaches a state
 * callback. Any other type treats the owner as an AlertDialog and stretches its window.
 */
package app.ui2

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog as h_2
import bottomsheet.SheetStateCallback
import br.talvoria.flamengo.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import takeover.TakeoverSheetFragment

class DialogShowListener(private val owner: Any,private val type: Int):
    DialogInterface.OnShowListener{


    override fun onShow(dialog: DialogInterface?) {
        when(type){
            0 -> {
                // Reads the dialog from the owner rather than from the argument; the
                // design_bottom_sheet frame is looked up by id and can be missing, so nothing
                // happens then.
                val dialog = (owner as GamesDialogFragment).dialog as BottomSheetDialog
                val bottomSheet =
                    dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
                    // With skipCollapsed set, a drag down hides the sheet instead of stopping at
                    // the peek height.
                    BottomSheetBehavior.from(bottomSheet).skipCollapsed = true
                }
            }

            1 -> {
                // Here the frame is force-unwrapped, so a dialog without design_bottom_sheet
                // throws.
                val parentLayout = (dialog as BottomSheetDialog).findViewById<FrameLayout>(
                    R.id.design_bottom_sheet
                )!!

                parentLayout.setBackground(ColorDrawable(Color.TRANSPARENT))
                // The behavior is stored on the fragment before the callback is added, because the
                // registration below reaches it through owner.behavior.
                val behavior = BottomSheetBehavior.from(parentLayout)
                (owner as TakeoverSheetFragment).behavior = behavior
                behavior.setState(
                    BottomSheetBehavior.STATE_EXPANDED
                )
                // Register the sheet callback only once
                val callback = SheetStateCallback(owner, 1)
                // addBottomSheetCallback adds it only when it is not there yet.
                owner.behavior.addBottomSheetCallback(callback)
            }

            else -> {
                // The layout is only changed when the dialog has a window.
                val window = (owner as h_2).window
                if(window!=null){

                    // MATCH_PARENT in both directions makes the window fill its parent, with the
                    // content centred.
                    val width = ViewGroup.LayoutParams.MATCH_PARENT
                    val height = ViewGroup.LayoutParams.MATCH_PARENT
                    window.setLayout(width, height)
                    window.setGravity(Gravity.CENTER)
                }
            }
        }
    }
}
