/*
 * Sends a dialog button press to one of eleven actions chosen by actionId, first casting target to
 * the type that action needs. Some branches close the task and end the process. Some launch a
 * logout coroutine in the owning view model's scope, and one opens this app's system settings
 * page. Two sign the user out and restart at the sign-in screen. A target of the wrong type for
 * the id throws ClassCastException at the cast.
 */
package app.auth.callbacks

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.account.LogoutCoroutine
import app.account.SecondaryLogoutCoroutine
import app.account.UserViewModel2
import app.account2.ActivityWaitJob
import app.account2.LogoutJob
import app.photo.CameraPickerView
import app.photo.ImageLoader2
import app.profile2.ProfileInitializer
import app.profile2.ProfileMenuAction
import app.sidemenu.viewmodel.SessionEndCoroutine
import app.sidemenu.viewmodel.SideMenuViewModel
import auth.AccountManager
import bralerex.BadgesActivityAction
import bralerex.BadgesCompatAction
import br.garrevio.mediaaccess.integrations.ResultListener
import br.talvoria.flamengo.MainActivity
import br.talvoria.flamengo.NotificationFragment
import br.talvoria.flamengo.QuizActivity
import br.talvoria.flamengo.StartMenuActivity
import features.azure_sso.ui.screens.StartAzureSSOScreen
import features.badges.ui.activity.BadgesActivity
import features.badges.ui.activity.BadgesCompatActivity
import features.login_register.ui.activity.RegisterLoginActivity
import features.profile.ui.activity.ProfileActivity
import features.profile.ui.activity.ProfileCompatActivity
import features.side_menu.ui.fragments.SideMenuCompatFragment
import kotlin.system.exitProcess
import kotlinx.coroutines.launch

class DialogClickHandler(private val target: Any, private val actionId: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (actionId) {
            0 -> {
                // Ids 0 and 3 close all activities of this task and then end the process, and the
                // exit call never returns.
                val activity = target as StartAzureSSOScreen
                activity.finishAffinity()
                exitProcess(0)
            }
            1 -> {
                val activity = target as BadgesActivity
                // Launching in viewModelScope ties the logout to that view model's lifetime, so
                // clearing the view model cancels the coroutine; ids 2, 5 and 6 follow the same
                // pattern.
                val viewModel = activity.viewModel.value as UserViewModel2
                val callback = BadgesActivityAction(activity, 1)
                viewModel.viewModelScope.launch { SecondaryLogoutCoroutine(viewModel, activity, callback).run() }
            }
            2 -> {
                val activity = target as BadgesCompatActivity
                val viewModel1 = activity.viewModel
                val callback = BadgesCompatAction(activity, 3)
                viewModel1.viewModelScope.launch { LogoutCoroutine(viewModel1, activity, callback).run() }
            }
            3 -> {
                val activity = target as RegisterLoginActivity
                activity.finishAffinity()
                System.exit(0)
            }
            4 -> {
                val pickerView = target as CameraPickerView
                // The data URI has the form package:<packageName>, so the system opens this app's
                // own details page.
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                val helper = pickerView.owner
                intent.data = Uri.fromParts("package", helper.activity.packageName, null)
                // The request code travels only as an extra, and because the intent goes through
                // an ActivityResultLauncher, the result returns to that launcher's callback.
                intent.putExtra("requestCode", 101)
                helper.activityResultLauncher.launch(intent)
                // Uses cancel rather than dismiss, so any cancel listener on the dialog also runs.
                dialog.cancel()
            }
            5 -> {
                val activity = target as ProfileActivity
                val viewModel2 = activity.profileState
                val callback = ProfileMenuAction(activity, 0)
                viewModel2.viewModelScope.launch { LogoutJob(viewModel2, activity, callback).run() }
            }
            6 -> {
                val activity = target as ProfileCompatActivity
                val viewModel3 = activity.accountViewModel
                val callback = ProfileInitializer(activity, 3)
                viewModel3.viewModelScope.launch { ActivityWaitJob(viewModel3, activity, callback).run() }
            }
            7 -> {
                val fragment = target as SideMenuCompatFragment
                // The fragment may already be detached when the button is pressed, and without
                // this check requireActivity and requireContext would throw.
                if (fragment.isAdded) {
                    val menuViewModel = fragment.menuViewModel
                    val activity = fragment.requireActivity()
                    // The sign-out coroutine is launched, not awaited, so the menu activity
                    // finishes while it may still be running. The identity client signs out too.
                    menuViewModel.viewModelScope.launch { SessionEndCoroutine(menuViewModel, activity).endSession() }
                    AccountManager.signOut(activity, null)
                    (fragment.requireActivity() as StartMenuActivity).finish()
                    ImageLoader2.reset(fragment.requireContext())
                    val intent = Intent(fragment.requireContext(), StartAzureSSOScreen::class.java)
                    intent.addFlags(32768)
                    intent.addFlags(268435456)
                    fragment.startActivity(intent)
                }
            }
            // Id 8 hands null to the listener, so any ResultListener used here must handle a null
            // result.
            8 -> {
                (target as ResultListener<*>).onResult(null)
            }
            9 -> {
                // Same sign-out flow as branch 7, but the view model is built here and the menu
                // activity comes from MainActivity.startMenu, not from the fragment.
                val notificationFragment = target as NotificationFragment
                // This view model is created directly, so no screen's lifecycle cancels its scope,
                // and the launched session end keeps running after the menu finishes.
                val menuViewModel = SideMenuViewModel()
                // The !! throws NullPointerException if MainActivity.startMenu is unset, and this
                // happens before any sign-out step runs.
                val activity = MainActivity.startMenu!!
                menuViewModel.viewModelScope.launch { SessionEndCoroutine(menuViewModel, activity).endSession() }
                AccountManager.signOut(activity, null)
                MainActivity.startMenu!!.finish()
                ImageLoader2.reset(MainActivity.startMenu!!)
                val intent2 = Intent(notificationFragment.requireActivity(), StartAzureSSOScreen::class.java)
                intent2.addFlags(32768)
                intent2.addFlags(268435456)
                notificationFragment.startActivity(intent2)
            }
            else -> {
                (target as QuizActivity).finishWithResult()
            }
        }
    }
}
