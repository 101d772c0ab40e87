/*
 * Acts as a one-argument callback for BadgesActivity whose behaviour depends on kind. Kind 0
 * finishes the activity and ignores its argument. Any other kind treats the argument as a
 * BadgeData and shows a dialog for that badge. The dialog inflates its own layout, fills in the
 * image, title and description, and gets a dismiss listener of kind 0.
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
import features.badges.ui.activity.BadgesActivity

internal class BadgeDialogAction(
    private val activity: BadgesActivity,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                activity.finish()
                return Unit
            }
            else -> {
                // Throws ClassCastException when the argument is not a BadgeData. The three !!
                // lookups below also throw if the inflated layout lacks one of those views.
                val badge = o as BadgeData
                val builder = AlertDialog.Builder(activity)
                val view = activity.layoutInflater.inflate(2131558547, null)
                val badgeImg = view.findViewById<ImageView>(2131362343)!!
                val badgeTitle = view.findViewById<TextView>(2131363073)!!
                val badgeDesc = view.findViewById<TextView>(2131362985)!!
                ImageLoader2.loadImage(activity, badge.img, badgeImg)
                val colorMatrix = ColorMatrix()
                colorMatrix.setSaturation(0.0f)
                // badges not owned yet are shown in grayscale
                if (badge.owned != 1) {
                    val colorFilter = ColorMatrixColorFilter(colorMatrix)
                    badgeImg.setColorFilter(colorFilter)
                }
                badgeTitle.text = badge.nome
                // A null description leaves whatever text the layout already defines.
                if (badge.desc != null) {
                    badgeDesc.text = badge.desc
                }
                builder.setView(view)
                val dialog = builder.create()
                dialog.setOnDismissListener(BadgeDialogDismissListener(0))
                val window = dialog.window!!
                // Color 0 is fully transparent, so the inflated view's own background is all that
                // shows around the content.
                val colorDrawable = ColorDrawable(0)
                window.setBackgroundDrawable(colorDrawable)
                dialog.show()
                return Unit
            }
        }
    }
}
