/*
 * Maps each numeric action code from the profile screen to one user action: restarting at the
 * splash screen, opening the image picker, loading documents, going back, asking for exit
 * confirmation, opening profile editing, a dialog with two text fields, choosing an image source,
 * opening help, or fetching the UserViewModel. invoke returns whatever its branch yields: code 1
 * gives the picker controller, the default gives the view model, and the rest give Unit.
 */
package app.profile2

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.g_2
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.audio.I_2
import androidx.media3.ui.m_2
import app.account2.LoadDocumentsJob
import app.account2.UserViewModel
import app.auth.callbacks.DialogClickHandler
import app.auth.callbacks.DialogDismissHandler
import app.photo.ImageLoader2
import app.photo.ImagePickerController
import br.talvoria.flamengo.EditarPerfilActivity
import br.talvoria.flamengo.HelpActivity
import br.talvoria.flamengo.SplashActivity
import com.twitter.sdk.android.tweetcomposer.UiUtils
import com.yubico.yubikit.core.a_2
import features.profile.ui.activity.ProfileActivity
import kotlinx.coroutines.launch

class ProfileMenuAction(
    @JvmField val activity: ProfileActivity,
    @JvmField val actionType: Int
) : Function0<Any> {

    override fun invoke(): Any = when (actionType) {
        0 -> {
            // Mode 0 starts SplashActivity in a new task with the given flags and then finishes
            // this activity.
            Intent(activity, SplashActivity::class.java).apply {
                flags = 67108864
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(this)
                activity.finish()
            }
            Unit
        }
        // The controller is returned only after initPresenter, bound to activity.resultLauncher.
        1 -> ImagePickerController(activity, activity.resultLauncher).apply { initPresenter() }
        2 -> {
            activity.profileState.let { vm ->
                vm.viewModelScope.launch {
                    // Loading runs asynchronously, so invoke returns Unit before the documents
                    // arrive.
                    app.account2.LoadDocumentsJob(vm, activity).run()
                }
            }
            Unit
        }
        3 -> {
            // Going through the dispatcher lets registered back callbacks run before the default
            // back behaviour.
            activity.onBackPressedDispatcher.onBackPressed()
            Unit
        }
        4 -> {
            // The dialog uses an explicit theme; confirming hands off to DialogClickHandler with
            // code 5, declining uses DialogDismissHandler with code 11.
            g_2(activity, 2132082690).apply {
                a.f = "Você realmente deseja sair?"
                c("Sim", DialogClickHandler(activity, 5))
                b("Não", DialogDismissHandler(11))
                e()
            }
            Unit
        }
        5 -> activity.startActivity(Intent(activity, EditarPerfilActivity::class.java))
        6 -> {
            val builder = g_2(activity)
            val dialogView = activity.layoutInflater.inflate(2131558556, null)
            // These two lookups are not asserted non-null; both go, with the activity and dialog,
            // to the m_2 listener on the send button.
            val emailEditText = dialogView.findViewById<EditText>(2131362145)
            val subjectEditText = dialogView.findViewById<EditText>(2131362146)
            val closeButton = dialogView.findViewById<ImageView>(2131362221)!!
            val sendButton = dialogView.findViewById<Button>(2131361971)!!

            builder.setView(dialogView)
            val dialog = builder.create()

            // Mode 0 of DialogDismissListener dismisses without catching failures.
            closeButton.setOnClickListener(DialogDismissListener(dialog, 0))
            sendButton.setOnClickListener(
                m_2(emailEditText, subjectEditText, activity, dialog, 2)
            )

            // The window is read after create(), and its background is cleared before show so only
            // the inflated layout is drawn.
            dialog.window?.setBackgroundDrawable(ColorDrawable(0))
            dialog.show()
        }
        7 -> {
            // The permission request does not wait for an answer before the source dialog opens,
            // and the cast fails if cameraLauncher.value is not an ImagePickerController.
            ImageLoader2.requestPermission(activity, 124)
            (activity.cameraLauncher.value as ImagePickerController).showSourceDialog()
            Unit
        }
        8 -> {
            // Logs the chatbot button event first, then passes I_2.e to HelpActivity as the
            // tokenPush extra.
            UiUtils.logEvent(activity, "btn_chatbot", null)
            Intent(activity, HelpActivity::class.java).apply {
                putExtra("tokenPush", I_2.e)
                activity.startActivity(this)
            }
            Unit
        }
        else -> {
            // Default mode fetches the activity-scoped UserViewModel from the activity's own
            // store, factory and creation extras, so repeated calls return the same instance while
            // the store lives.
            val viewModelStore = activity.viewModelStore
            val defaultViewModelProviderFactory = activity.defaultViewModelProviderFactory
            val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
            val provider = a_2.j(
                defaultViewModelCreationExtras,
                "defaultCreationExtras",
                viewModelStore,
                defaultViewModelProviderFactory,
                defaultViewModelCreationExtras
            )
            val modelClass = UserViewModel::class
            // The view model is stored under a key built from its class name.
            val qualifiedName = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels".toString())
            provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName", modelClass.java) as UserViewModel
        }
    }
}
