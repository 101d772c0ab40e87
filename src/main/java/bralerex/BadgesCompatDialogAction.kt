/*
 * Gives BadgesCompatActivity a one-argument callback. Kind 0 shows the detail dialog for a
 * BadgeData argument, and any other kind finishes the activity. The dialog code matches
 * BadgeDialogAction, except that it builds on activity.activity and attaches a dismiss listener of
 * kind 1.
 */
package bralerex

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import data.BadgeData
import app.photo.ImageLoader2
import features.badges.ui.activity.BadgesCompatActivity

internal class BadgesCompatDialogAction(
    private val activity: BadgesCompatActivity,
    private val kind: Int,
) : (Any?) -> Any?, java.io.Serializable {

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                // A non-BadgeData argument throws ClassCastException, and the three !! lookups
                // throw if the layout lacks those views.
                val badge = o as BadgeData
                val builder = AlertDialog.Builder(activity.activity)
                val view = activity.layoutInflater.inflate(2131558547, null)
                val badgeImg = view.findViewById<ImageView>(2131362343)!!
                val badgeTitle = view.findViewById<TextView>(2131363073)!!
                val badgeDesc = view.findViewById<TextView>(2131362985)!!
                ImageLoader2.loadImage(activity.activity, badge.img, badgeImg)
                val colorMatrix = ColorMatrix()
                // Zero saturation removes all colour. The filter is applied only when owned is not
                // 1, so owned 0 and owned 2 both come out gray.
                colorMatrix.setSaturation(0.0f)
                // badges not owned yet are shown in grayscale
                if (badge.owned != 1) {
                    badgeImg.setColorFilter(ColorMatrixColorFilter(colorMatrix))
                }
                badgeTitle.text = badge.nome
                if (badge.desc != null) {
                    badgeDesc.text = badge.desc
                }
                builder.setView(view)
                val dialog = builder.create()
                dialog.setOnDismissListener(BadgeDialogDismissListener(1))
                val window = dialog.window!!
                // Color 0 is transparent, which leaves the inflated layout as the dialog's visible
                // shape.
                window.setBackgroundDrawable(ColorDrawable(0))
                dialog.show()
                return Unit
            }
            else -> {
                activity.finish()
                return Unit
            }
        }
    }
}
