/*
 * Runs the supporter-membership screen on top of MainActivity. onCreate inflates the layout,
 * gathers its widgets into a SocioViews holder, masks the CPF field and wires the check-in button
 * and the link text to click listeners. initViewModel builds a UserRepository from the activity
 * and MainActivity.prefs, attaches one SocioTorcedorObserver to each of the view model's user
 * data, status and config LiveData, and only then starts loadUser(false). stopPolling detaches
 * those observers, and showConfirmDialog asks the user to confirm before its listener acts on the
 * enviarSms flag.
 */
package br.talvoria.flamengo

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import binding.SocioViews
import app.callbacks.SocioTorcedorClickListener
import app.callbacks.ConfirmDialogListener as SocioTorcedorDialogListener
import app.callbacks.SocioTorcedorObserver
import app.photo.MaskTextWatcher
import repository.UserRepository
import userdata.UserViewModel

class SocioTorcedorActivity : MainActivity() {

    /**
     * Null until onCreate fills it, so the click listeners and observers can only reach the
     * widgets after onCreate has run.
     */
    @JvmField var views: SocioViews? = null
    @JvmField var inputValue = ""
    var status = 0
    @JvmField var retryCount = 0
    @JvmField var viewModel: UserViewModel? = null

    companion object {
        const val STATE_IDLE = 0
    }

    override fun initViewModel() {

        val factory = UserRepository(activity, MainActivity.prefs)

        // ViewModelProvider returns the same UserViewModel for this activity across configuration
        // changes, so the repository below replaces the one set on that shared instance.
        viewModel = ViewModelProvider(this)[UserViewModel::class.java]

        // The repository is assigned before any observer or loadUser call that follows.
        viewModel?.repository = factory

        // The int given to each SocioTorcedorObserver tells which LiveData it watches: 0 for user
        // data, 1 for status, 2 for config.
        viewModel!!.getUserData().observe(this, SocioTorcedorObserver(this, 0))

        viewModel!!.statusData.observe(this, SocioTorcedorObserver(this, 1))

        viewModel!!.configData.observe(this, SocioTorcedorObserver(this, 2))

        // loadUser starts only after all three observers are attached.
        viewModel!!.loadUser(false)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131558462)

        views = SocioViews()

        // The !! throws at once if the layout has no such field, and the local is kept so the mask
        // watcher can be bound to the same view.
        val cpfInput = findViewById<EditText>(2131362148)!!
        views!!.cpfInput = cpfInput
        views!!.checkinButton = findViewById<Button>(2131361969)
        findViewById<TextView>(2131363084)
        views!!.linkText = findViewById<TextView>(2131363166)
        views!!.infoText = findViewById<TextView>(2131363013)
        views!!.image = findViewById<View>(2131363152)
        views!!.firstLabel = findViewById<TextView>(2131363065)
        views!!.secondLabel = findViewById<TextView>(2131363066)
        views!!.loadingLayout = findViewById<LinearLayout>(2131362441)

        // Formats the typed digits as a CPF number
        cpfInput.addTextChangedListener(MaskTextWatcher("###.###.###-##", cpfInput))

        (views!!.checkinButton as Button).setOnClickListener(SocioTorcedorClickListener(this, 0))

        (views!!.linkText as TextView).setOnClickListener(SocioTorcedorClickListener(this, 1))
    }

    /**
     * The user data, status and config observers are removed. If initViewModel has not run,
     * viewModel!! throws, and the catch absorbs it.
     */
    override fun stopPolling() {
        try {
            viewModel!!.getUserData().removeObservers(this)
            viewModel!!.statusData.removeObservers(this)
            viewModel!!.configData.removeObservers(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showConfirmDialog(message: String, enviarSms: Boolean) {
        val builder = AlertDialog.Builder(activity, 2132082690)
        builder.setMessage(message)

        // The positive button hands both this activity and enviarSms to the listener.
        builder.setPositiveButton(activity.getResources().getString(2132017874), SocioTorcedorDialogListener(this, enviarSms))

        // The negative button only closes the dialog.
        builder.setNegativeButton(activity.getResources().getString(2132017726)) { dialog, _ ->
            dialog.dismiss()
        }
        builder.show()

    }
}
