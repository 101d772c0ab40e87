/*
 * Shows the profile edit form once two guards pass, binds its fields into a k holder, attaches
 * mask watchers to the date, phone and cpf inputs, and wires three clicks and a gender spinner.
 * initViewModel gives the activity-scoped AuthViewModel a UserSession and hands its result, error
 * code and error LiveData EditarPerfilObserver instances through f; it then loads the session.
 * stopPolling passes this activity to j on each of those LiveData. Camera permission granted under
 * request 103 starts an ImageCompressor. A result carrying data under request 2404 hands its Uri
 * to viewModel.uploadPhoto, and other outcomes for that request show a toast.
 */
package br.talvoria.flamengo

import app.auth.UserSession
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import account.AccountViewModel as AuthViewModel
import app.callbacks.EditarPerfilClickListener
import app.callbacks.EditarPerfilObserver
import com.android.volley.k
import fragments.ItemSelectionListener
import guard.ActivityGuard
import app.photo.MaskTextWatcher
import models.user.UserModel
import picker.ImageCompressor
import app.util.AppHelper
import view.CustomUserImage

open class EditarPerfilActivity : MainActivity() {

    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * Initializes and binds the [AuthViewModel] to this activity's lifecycle.
     */
    final override fun initViewModel() {
        val userSession = UserSession(activity, MainActivity.prefs)
        viewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[AuthViewModel::class.java]
        viewModel.apply {
            session = userSession
            // Indexes 0, 1 and 2 are distinct, so each LiveData gets its own EditarPerfilObserver.
            resultLiveData.f(this@EditarPerfilActivity, EditarPerfilObserver(this@EditarPerfilActivity, 0))
            errorCodeLiveData.f(this@EditarPerfilActivity, EditarPerfilObserver(this@EditarPerfilActivity, 1))
            errorLiveData.f(this@EditarPerfilActivity, EditarPerfilObserver(this@EditarPerfilActivity, 2))
        }.also { it.loadSession(false) }
    }

    // region Form bindings

    @JvmField
    var user: UserModel? = null
    lateinit var formViews: k
    lateinit var viewModel: AuthViewModel
    @JvmField
    var lastInput = ""

    // endregion

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 2404 is handled here; other codes get nothing beyond the superclass
        // call.
        if (requestCode == 2404) {
            // When data is present but data.data is null, the let skips the upload, and no toast
            // is shown.
            if (data != null) {
                // Upload failures are logged and shown as a toast.
                try {
                    // Only exceptions thrown synchronously by uploadPhoto reach the catch below.
                    data.data?.let { viewModel.uploadPhoto(it) }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    Toast.makeText(this, resources.getText(R.string.error_permission_denied), Toast.LENGTH_SHORT).show()
                }
            } else if (resultCode == 64) {
                Toast.makeText(this, resources.getText(R.string.error_permission_denied), Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, resources.getText(R.string.error_permission_denied), Toast.LENGTH_SHORT).show()
            }
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both guards run before setContentView, so a screen that finishes here never inflates the
        // layout or assigns formViews.
        if (AppHelper.isFlaIdFlagSet()) {
            finish()
            return
        }

        if (!ActivityGuard.check(ActivityGuard(this))) {
            finish()
            return
        }

        setContentView(R.layout.activity_profile_edit)

        // The later casts assume these widget types, and a layout mismatch throws
        // ClassCastException at the cast.
        formViews = k().apply {
            a = findViewById<TextView>(R.id.textView9)
            c = findViewById<CustomUserImage>(R.id.circleImageView)
            b = findViewById<TextView>(R.id.textView8)
            e = findViewById<EditText>(R.id.editText1)
            d = findViewById<TextView>(R.id.textView_update_email)
            f = findViewById<EditText>(R.id.editText2)
            g = findViewById<EditText>(R.id.editText3)
            h = findViewById<EditText>(R.id.editText4)
            i = findViewById<EditText>(R.id.editText5)
            j = findViewById<Spinner>(R.id.spinner)
            findViewById<Spinner>(R.id.spinner2)
            k = findViewById<Button>(R.id.buttonSave)
        }

        // region Mask watchers
        val dateInput = formViews.g as EditText
        dateInput.addTextChangedListener(MaskTextWatcher("##/##/####", dateInput))
        val phoneInput = formViews.h as EditText
        phoneInput.addTextChangedListener(MaskTextWatcher("(##) #####-####", phoneInput))
        val cpfInput = formViews.i as EditText
        cpfInput.addTextChangedListener(MaskTextWatcher("###.###.###-##", cpfInput))
        // endregion

        (formViews.a as TextView).setOnClickListener(EditarPerfilClickListener(this, 0))
        (formViews.k as Button).setOnClickListener(EditarPerfilClickListener(this, 1))
        (formViews.b as TextView).setOnClickListener(EditarPerfilClickListener(this, 2))
        (formViews.j as Spinner).onItemSelectedListener = ItemSelectionListener(this, 1)

        // The item listener is already set, so the spinner's initial selection of the first gender
        // entry also reaches ItemSelectionListener.
        val genderAdapter = ArrayAdapter(this, R.layout.simple_spinner_item, resources.getStringArray(R.array.gender))
        (formViews.j as Spinner).adapter = genderAdapter
    }

    final override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only request 103 is handled; the denial toast is its one fallback.
        if (requestCode == 103) {
            // An interrupted request delivers empty results, treated as a denial
            if (grantResults.isNotEmpty() && grantResults[0] == 0) {
                // The compressor is configured before start(): compression on, maxSize 1024 * 1024
                // = 1048576, and width and height limits of 1080.
                val compressor = ImageCompressor(this)
                compressor.compress = true
                compressor.maxSize = 1024 * 1024L
                compressor.maxWidth = 1080
                compressor.maxHeight = 1080
                compressor.start()
            } else {
                Toast.makeText(this, getString(R.string.permission_to_open_the_camera_denied), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Each removal has its own try, so one failure is logged and the other two are still
     * attempted. An unset viewModel throws inside every try and is logged three times.
     */
    final override fun stopPolling() {
        try {
            viewModel.resultLiveData.j(this)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        try {
            viewModel.errorCodeLiveData.j(this)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        try {
            viewModel.errorLiveData.j(this)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }
}
