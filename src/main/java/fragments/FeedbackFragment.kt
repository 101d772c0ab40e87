/*
 * Shows a feedback screen whose form widgets are held in form, and wires it to the activity-scoped
 * AuthViewModel while the fragment is shown. onShow attaches a new UserSession to the shared view
 * model and observes its messageData and errorData through ErrorObserver, and onHide removes both
 * observers again. showDialog presents a title and message in a custom dialog that cannot be
 * cancelled.
 */
package fragments

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.media3.exoplayer.audio.I_2
import account.AccountViewModel as AuthViewModel
import cashback.ui.DialogButtonListener
import app.auth.UserSession
import br.talvoria.flamengo.MainActivity
import br.talvoria.flamengo.R

class FeedbackFragment() : LazyLoadFragment() {
    @JvmField var form: I_2? = null
    /**
     * Resolved from the activity in onShow, so other fragments of that activity get the same
     * instance; it stays uninitialized until onShow runs.
     */
    lateinit var viewModel: AuthViewModel
    override fun onShow() {
        val session = UserSession(hostActivity, MainActivity.prefs)
        viewModel = ViewModelProvider(requireActivity()).get<AuthViewModel>(AuthViewModel::class.java)
        viewModel.session = session
        viewModel.messageData.observe(this, ErrorObserver(this, 0))
        viewModel.errorData.observe(this, ErrorObserver(this, 1))
    }

    override fun onHide() {
        // If onHide runs before onShow, reading the lateinit viewModel throws
        // UninitializedPropertyAccessException, and this catch handles it.
        try {
            viewModel.messageData.removeObservers(this)
            viewModel.errorData.removeObservers(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showDialog(title: String?, message: String?) {
        val builder = AlertDialog.Builder(hostActivity)
        // Back or an outside touch cannot close the dialog, so only the ok button's
        // DialogButtonListener, which is given the dialog, is left to act on it.
        builder.setCancelable(false)
        val dialog = builder.create()
        // With a transparent window background, only the inflated layout's own background shows.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layout = LayoutInflater.from(hostActivity).inflate(R.layout.layout_custom_dialog_alert, null)
        val titleView = layout.findViewById<TextView>(R.id.title)
        val messageView = layout.findViewById<TextView>(R.id.message)
        val okButton = layout.findViewById<Button>(R.id.ok)
        titleView!!.setText(title)
        messageView!!.setText(message)
        okButton!!.setOnClickListener(DialogButtonListener(null, dialog, 19))
        dialog.setView(layout)
        // Any exception from show is dropped, and then no dialog appears.
        try {
            dialog.show()
        } catch (ignored: Exception) {
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_feedback, container, false)
        form = I_2(20, false)
        form!!.b = view.findViewById<EditText>(R.id.editText)
        // The title view comes from the host activity's toolbar, not from this fragment's layout,
        // so the activity's views must already exist.
        form!!.c = hostActivity.findViewById<TextView>(R.id.toolbar_title)
        form!!.d = view.findViewById<Button>(R.id.button)
        val titleText = form!!.c as TextView?
        titleText!!.setVisibility(View.VISIBLE)
        val send = form!!.d as Button?
        send!!.setOnClickListener(RecoverPasswordClickListener(this, 0))
        titleText.setOnClickListener(RecoverPasswordClickListener(this, 1))
        return view
    }
}
