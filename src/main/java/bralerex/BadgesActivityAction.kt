/*
 * Bundles six no-argument actions for BadgesActivity into one function type, chosen by kind. They
 * are: getting the UserViewModel2, clearing cookies and restarting at SplashActivity, building an
 * ImagePickerController, going back, asking for exit confirmation, and requesting a permission
 * before opening the picker's source dialog. Kinds 0 and 2 return the object they produce, and
 * every other kind returns Unit.
 */
package bralerex

import app.account.UserViewModel2
import android.content.Intent
import android.webkit.CookieManager
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import br.talvoria.flamengo.SplashActivity
import app.auth.callbacks.DialogClickHandler
import app.auth.callbacks.DialogDismissHandler
import app.photo.ImageLoader2
import app.photo.ImagePickerController
import features.badges.ui.activity.BadgesActivity

internal class BadgesActivityAction(
    private val activity: BadgesActivity,
    private val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // ViewModelProvider returns the instance already held in the activity's
                // ViewModelStore when there is one, so repeated calls yield the same
                // UserViewModel2.
                return ViewModelProvider(
                    activity.viewModelStore, activity.defaultViewModelProviderFactory,
                    activity.defaultViewModelCreationExtras,
                )[UserViewModel2::class.java]
            }
            1 -> {
                val cookieManager = CookieManager.getInstance()
                cookieManager.setAcceptCookie(true)
                // Cookie removal runs asynchronously, and the SplashActivity launch below does not
                // wait for the callback.
                cookieManager.removeAllCookies(CookieRemovalCallback())
                val intent = Intent(activity, SplashActivity::class.java)
                // CLEAR_TOP removes activities stacked above an existing SplashActivity, and
                // finish() closes this activity even when it is not above one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
                activity.finish()
                return Unit
            }
            2 -> {
                val m = ImagePickerController(activity, activity.activityResultLauncher)
                m.initPresenter()
                return m
            }
            3 -> {
                activity.onBackPressedDispatcher.onBackPressed()
                return Unit
            }
            4 -> {
                val builder = AlertDialog.Builder(activity, 2132082690)
                builder.setMessage("Você realmente deseja sair?")
                builder.setPositiveButton("Sim", DialogClickHandler(activity, 1))
                builder.setNegativeButton("Não", DialogDismissHandler(1))
                builder.show()
                return Unit
            }
            else -> {
                ImageLoader2.requestPermission(activity, 124)
                val value = activity.badgesState.value
                // The cast throws ClassCastException unless badgesState currently holds an
                // ImagePickerController, which is the type kind 2 produces.
                val picker = value as ImagePickerController
                picker.showSourceDialog()
                return Unit
            }
        }
    }
}
