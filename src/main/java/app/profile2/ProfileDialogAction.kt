/*
 * Callback that shows event rules: mode 1 takes an event id and launches LoadRegulationJob in the
 * view model's scope, passing it a mode-0 instance that renders the loaded BadgeModel's HTML in a
 * WebView inside a dialog with a transparent window background.
 */
package app.profile2

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import androidx.appcompat.app.g_2
import androidx.lifecycle.viewModelScope
import app.account2.LoadRegulationJob
import badges.BadgeModel
import features.profile.ui.activity.ProfileActivity
import kotlinx.coroutines.launch

class ProfileDialogAction(
    @JvmField val activity: ProfileActivity,
    @JvmField val actionType: Int
) : Function1<Any?, Any> {

    override fun invoke(param: Any?): Any = when (actionType) {
        0 -> {
            // Mode 0 requires param to be a BadgeModel; any other value fails the cast.
            val regulamentoModel = param as BadgeModel
            val builder = g_2(activity)
            val dialogView = activity.layoutInflater.inflate(2131558552, null)
            val imageView = dialogView.findViewById<ImageView>(2131362381)!!
            val webView = dialogView.findViewById<WebView>(2131362382)!!

            // A transparent WebView over a transparent dialog window leaves only the rendered HTML
            // visible, and the image view is hidden so the WebView takes its place.
            webView.setBackgroundColor(0)
            imageView.visibility = View.GONE
            webView.visibility = View.VISIBLE
            webView.settings.useWideViewPort = true
            webView.settings.loadWithOverviewMode = true
            webView.loadData(regulamentoModel.html, "text/html; charset=utf-8", null)

            builder.setView(dialogView)
            val dialog = builder.create()
            dialog.window?.setBackgroundDrawable(ColorDrawable(0))
            dialog.show()
        }
        else -> {
            // Other modes require a non-null Number, which is truncated to an Int event id.
            val eventId = (param as Number).toInt()
            val vm = activity.profileState
            val showRegulation = ProfileDialogAction(activity, 0)
            // The job runs on viewModelScope, so it is cancelled when the view model is cleared,
            // and the dialog appears only when the job hands its result to showRegulation.
            vm.viewModelScope.launch {
                app.account2.LoadRegulationJob(vm, activity, eventId) { showRegulation(it) }.run()
            }
            Unit
        }
    }
}
