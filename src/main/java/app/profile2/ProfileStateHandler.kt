/*
 * Applies a value delivered to the profile activity, with kind fixing how the untyped argument is
 * read: as a BadgeModel, as a list of PositonData, or not at all. Kinds 2 to 5 and the default
 * branch change the activity without using the argument. ProfileAuthCallback uses kinds 3 to 6.
 */
package app.profile2

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import badges.BadgeModel
import br.talvoria.flamengo.R
import androidx.core.content.res.ResourcesCompat as ColorResources
import data.PositonData
import features.profile.ui.activity.ProfileCompatActivity

class ProfileStateHandler(val profileActivity: ProfileCompatActivity, val kind: Int) : (Any?) -> Unit
{
    override fun invoke(t: Any?)
    {
        with(profileActivity)
        {
            when(kind)
            {
                0 ->
                    with(t as BadgeModel)
                    {
                        if (isEditing)
                        {
                            showBadgeDialog(this)
                            isEditing = false
                        }
                    }
                1 ->
                {
                    val list = t as List<PositonData>
                    // Clearing first keeps repeated lists from piling up rows.
                    binding.positionsContainer.removeAllViews()
                    list.forEachIndexed { index, it ->

                        val view = LayoutInflater.from(profileActivity).inflate(R.layout.text_item, null, false)

                        view.findViewById<TextView>(R.id.positionName)!!.text = it.tipo
                        view.setOnClickListener(androidx.media3.ui.IdClickDispatch(profileActivity, it.id, 2))
                        with(view.findViewById<LinearLayout>(R.id.position_item_container)!!) {

                            background = ColorDrawable(ColorResources.getColor(profileActivity.resources, R.color.light_grey, null))

                            // Only the last item's container is hidden: with three items, index 2
                            // gives 3 == size.
                            if (index + 1 == list.size)
                                visibility = View.GONE
                        }

                        binding.positionsContainer.addView(view)
                    }
                }
                2 -> finish()
                // Kinds 3, 4 and 5 show the same message and ignore the argument.
                3 -> handleMessage(resources.getString(R.string.classificacao_msg))
                4 -> handleMessage(resources.getString(R.string.classificacao_msg))
                5 -> handleMessage(resources.getString(R.string.classificacao_msg))
                else ->
                {
                    binding.loggedInLayout.visibility = View.VISIBLE
                    binding.loggedOutLayout.visibility = View.GONE
                }
            }
        }
    }

}
