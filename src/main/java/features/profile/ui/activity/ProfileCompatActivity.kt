/*
 * Shows and edits the signed-in user's profile through a view-binding layout. onCreate labels the
 * rows, shows the email or social login group based on UserSession, and wires the buttons to
 * ProfileCompatViewModel actions. initViewModel connects both view models to the three handle
 * methods and starts the user fetch, and stopPolling removes those observers again. A new photo
 * passes the camera permission, then the ImagePicker, and its result returns through
 * onActivityResult to the view model.
 */
package features.profile.ui.activity

import app.account2.AccountViewModel
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.fragment.app.b0_2
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.media3.extractor.text.SharedCallbackDispatch
import br.talvoria.flamengo.MainActivity
import com.github.dhaval2404.imagepicker.ImagePicker
import databinding.ProfileBinding
import features.profile.ui.screens.ChangePasswordScreen
import guard.ActivityGuard
import kotlinx.coroutines.launch
import permission.PermissionRequest
import profile.ProfileCompatViewModel
import profile.ProfileViewModel
import app.auth.UserSession
import app.photo.ImageLoader2
import models.user.UserModel
import android.app.AlertDialog
import android.graphics.drawable.ColorDrawable
import android.webkit.WebView
import android.widget.ImageView
import badges.BadgeModel
import app.photo.ImageLoader2 as ScreenTracker

class ProfileCompatActivity : MainActivity() {

    var isChanged = false

    /**
     * Inflated on first access, so setContentView and every later binding access share the same
     * views.
     */
    val binding: ProfileBinding by lazy {
        ProfileBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to this activity by ViewModelProvider, so the observers and the button actions all
     * reach the same instance.
     */
    val viewModel: ProfileCompatViewModel by lazy {
        ViewModelProvider(this)[ProfileCompatViewModel::class.java]
    }

    val accountViewModel: AccountViewModel by lazy {
        ViewModelProvider(this)[AccountViewModel::class.java]
    }

    private val profileViewModel: ProfileViewModel by lazy {
        ViewModelProvider(this)[ProfileViewModel::class.java]
    }

    val pickerLauncher = registerForActivityResult(b0_2(4), SharedCallbackDispatch(this, 21))

    /**
     * Asks only for the camera. A grant opens the picker, a denial and a permanent denial show the
     * same toast, and a rationale shows nothing; the answer arrives only through
     * onRequestPermissionsResult.
     */
    val cameraPermission: PermissionRequest = PermissionRequest(6).apply {
        activity = this@ProfileCompatActivity
        permissions.addAll(listOf("android.permission.CAMERA"))
        onGranted = { pickImage() }
        onRationale = { }
        onDenied = {
            Toast.makeText(
                this@ProfileCompatActivity,
                resources.getText(2132017397),
                Toast.LENGTH_SHORT
            ).show()
        }
        onPermanentlyDenied = {
            Toast.makeText(
                this@ProfileCompatActivity,
                resources.getText(2132017397),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun initViewModel() {
        // Both view models feed the same handlers, so a user or message from either one updates
        // the same rows and toasts.
        viewModel.user.observe(this, ::handleUserModel)
        viewModel.message.observe(this, ::handleMessage)
        viewModel.isLoading.observe(this, ::handleIsLoading)

        val profile = viewModel
        // loading is set before the fetch starts, and the fetch runs in viewModelScope, so it ends
        // with the view model rather than with this activity instance.
        profile.loading.value = true
        profile.viewModelScope.launch {
            profile.fetchUser(this@ProfileCompatActivity)
        }

        accountViewModel.user.observe(this) { user -> handleUserModel(user) }
        accountViewModel.error.observe(this) { message -> handleMessage(message) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 2404 is the image picker's request code, 64 its error result
        if (requestCode == 2404) {
            // A null intent always ends in the same toast, whatever the result code; an intent
            // without a data URI is ignored silently.
            if (data != null) {
                try {
                    if (data.data != null) {
                        // The request code is copied into the extras before the view model gets
                        // the intent, and any failure while handling it is printed and shown as a
                        // toast.
                        data.putExtra("requestCode", requestCode)
                        viewModel.handleImageResult(this, resultCode, data)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(this, resources.getText(2132017397), Toast.LENGTH_SHORT).show()
                }
            } else if (resultCode == 64) {
                Toast.makeText(this, resources.getText(2132017397), Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, resources.getText(2132017397), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The guard runs before the layout is set, so a failed check finishes the activity without
        // inflating the binding.
        if (!ActivityGuard(this).check()) {
            finish()
            return
        }
        setContentView(binding.root)
        // The password field is only shown for accounts that have one
        if (UserSession.hasPassword()) {
            binding.emailLoginGroup.visibility = View.VISIBLE
            binding.passwordField.container.visibility = View.VISIBLE
        } else {
            binding.socialLoginGroup.visibility = View.VISIBLE
            binding.passwordField.container.visibility = View.GONE
        }
        // Each row reuses one included layout with a label, a value, an action and a divider; only
        // the password row shows its action and only the CPF row hides its divider.
        binding.nameField.label.text = "NOME"
        binding.emailField.label.text = "E-MAIL"
        binding.passwordField.label.text = "SENHA"
        binding.passwordField.action.text = "ALTERAR SENHA"
        binding.passwordField.action.visibility = View.VISIBLE
        binding.genderField.label.text = "G\u00caNERO"
        binding.birthDateField.label.text = "DATA DE NASCIMENTO"
        binding.phoneField.label.text = "TELEFONE"
        binding.cpfField.label.text = "CPF"
        binding.cpfField.divider.visibility = View.GONE
        // Back, whether from the system or from the header button that forwards to the dispatcher,
        // just finishes the activity.
        onBackPressedDispatcher.addCallback { finish() }
        binding.passwordField.action.setOnClickListener {
            startActivity(Intent(this, ChangePasswordScreen::class.java))
        }
        binding.saveButton.setOnClickListener { viewModel.saveProfile(this) }
        binding.backButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.cameraButton.setOnClickListener { cameraPermission.request() }
        // Password accounts get a single logout button. Other accounts get a separate logout
        // button and an unlink button, and they lose the delete button when the session user has
        // no email.
        if (UserSession.hasPassword()) {
            binding.emailLoginGroup.visibility = View.VISIBLE
            binding.logoutButton.setOnClickListener { viewModel.logout(this) }
        } else {
            binding.socialLoginGroup.visibility = View.VISIBLE
            binding.socialLogoutButton.setOnClickListener { viewModel.logout(this) }
            binding.unlinkButton.setOnClickListener { viewModel.unlinkAccount(this) }
            val email = UserSession.getUser().email
            if (email.isNullOrEmpty()) {
                binding.deleteAccountButton.visibility = View.GONE
            }
        }
        // The delete listener is set for both account kinds; hiding the button affects only social
        // accounts without an email.
        binding.deleteAccountButton.setOnClickListener { viewModel.deleteAccount(this) }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only code 1000 is forwarded, with permissions and results converted to lists for
        // onRequestResult.
        if (requestCode == 1000) {
            val results = grantResults.map { it }
            val permissionList = listOf(*permissions)
            cameraPermission.onRequestResult(permissionList, results)
        }
    }

    override fun onStart() {
        super.onStart()
        ScreenTracker.track(this, 289)
    }

    override fun stopPolling() {
        // Each removal has its own try, so one failing call does not skip the rest.
        try {
            viewModel.user.removeObservers(this)
        } catch (e: Exception) {
        }
        try {
            viewModel.message.removeObservers(this)
        } catch (e: Exception) {
        }
        try {
            viewModel.isLoading.removeObservers(this)
        } catch (e: Exception) {
        }
        try {
            accountViewModel.user.removeObservers(this)
        } catch (e: Exception) {
        }
        try {
            accountViewModel.error.removeObservers(this)
        } catch (e: Exception) {
        }
    }

    /** Set when a position is opened; the regulation that arrives then is shown once (ProfileStateHandler kind 0). */
    var isEditing = false

    /** Shows a regulation's html in a dialog. */
    fun showBadgeDialog(regulation: BadgeModel) {
        // The image view is hidden and the web view shown, so the dialog displays only the
        // regulation's html.
        val dialogView = layoutInflater.inflate(2131558552, null)
        dialogView.findViewById<ImageView>(2131362381)!!.visibility = View.GONE
        val webView = dialogView.findViewById<WebView>(2131362382)!!
        webView.visibility = View.VISIBLE
        // The web view and the dialog window get transparent backgrounds (color 0), so only the
        // inflated layout's own drawing is visible.
        webView.setBackgroundColor(0)
        webView.settings.useWideViewPort = true
        webView.settings.loadWithOverviewMode = true
        webView.loadData(regulation.html, "text/html; charset=utf-8", null)
        val dialog = AlertDialog.Builder(this).setView(dialogView).create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog.show()
    }

    /** Shows the user's data: the header and each row's value (birth date as dd/mm/yyyy, only the CPF's first digits). */
    fun handleUserModel(user: UserModel?) {
        // Null users are ignored, so the previous values stay on screen.
        if (user == null) return
        binding.userImage.setUserImage(user.img)
        binding.userImage.setUserName(user.nome)
        binding.userImage.refresh()
        binding.userName.text = user.nome ?: ""
        binding.userEmail.text = user.email ?: ""
        binding.nameField.value.text = user.nome ?: ""
        binding.emailField.value.text = user.email ?: ""
        binding.passwordField.value.text = "********"
        binding.genderField.value.text = user.sexo ?: ""
        // Any hyphens in the formatted date become slashes, so a result of 01-02-1990 shows as
        // 01/02/1990.
        binding.birthDateField.value.text = ImageLoader2.formatDate(user.dn).replace("-", "/")
        binding.phoneField.value.text = user.celular ?: ""
        val cpf = user.cpf
        // Keeps only the first three characters, so 12345678901 shows as 123.***.***-**; a null or
        // empty CPF shows blank.
        binding.cpfField.value.text = if (cpf.isNullOrEmpty()) "" else cpf.take(3) + ".***.***-**"
    }

    /** A message from either view model, shown briefly; null shows nothing. */
    fun handleMessage(message: String?) {
        if (!message.isNullOrEmpty()) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }

    /** While loading, the save button cannot be pressed again. */
    fun handleIsLoading(loading: Boolean?) {
        // Null counts as not loading, so the button stays enabled until true arrives.
        binding.saveButton.isEnabled = loading != true
    }

    fun pickImage() {
        // Crops the image, compresses it with a limit of 1024 and caps the result at 1080 by 1080;
        // start() returns the image through onActivityResult.
        ImagePicker.with(this)
            .crop()
            .compress(1024)
            .maxResultSize(1080, 1080)
            .start()
    }
}
