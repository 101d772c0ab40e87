/*
 * Shows the password recovery form with the same logo-or-text header rule as LoginFragment, wiring
 * the send and back buttons and the system back press to listeners that get this fragment. On each
 * resume, while added, it fetches the activity-scoped AuthViewModel, sets a new UserSession and
 * subscribes RecoverPasswordResultCallback to the message and error streams; onStop drops both.
 * showMessageDialog builds a non-cancelable dialog with a title, a message and a close button.
 */
package features.login_register.ui.fragment

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import account.AccountViewModel as AuthViewModel
import br.talvoria.flamengo.MainActivity
import br.talvoria.flamengo.R
import app.adapter.DispatchingClickListener
import app.auth.listeners.RecoverPasswordClickListener
import app.auth.listeners.RecoverPasswordResultCallback
import bralerex.ObserverAdapter
import app.auth.UserSession
import viewbinding.RecPasswordBinding

class RecPasswordFragment : Fragment() {
    lateinit var binding: RecPasswordBinding
    var viewModel: AuthViewModel? = null

    /**
     * Back presses and outside taps do not close this dialog; closing is left to the close
     * button's listener, which is given the dialog and this fragment.
     */
    fun showMessageDialog(title: String?, message: String?) {
        val builder = AlertDialog.Builder(activity)
        builder.setCancelable(false)
        val alertDialog = builder.create()
        // A transparent window background lets the inflated layout's own background set the
        // dialog's look.
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Inflated with no parent and passed to setView before show, which attaches it to the
        // dialog.
        val view: View = LayoutInflater.from(activity).inflate(R.layout.layout_dialog_message, null)
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        val tvMessage = view.findViewById<TextView>(R.id.tvMessage)
        val tvCloseDialog = view.findViewById<Button>(R.id.tvCloseDialog)
        tvTitle!!.text = title
        tvMessage!!.text = message
        tvCloseDialog!!.setOnClickListener(
            DispatchingClickListener(15, alertDialog, this)
        )
        alertDialog.setView(view)
        // Any exception from show is swallowed, in which case no dialog appears.
        try {
            alertDialog.show()
        } catch (e: Exception) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = RecPasswordBinding.bind(
            inflater.inflate(
                R.layout.fragment_rec_password,
                null,
                false
            )
        )
        // Only a true showLogo shows the logo and hides tvNosso; false, missing or absent
        // arguments give the reverse.
        if (isAdded) {
            if (arguments != null) {
                val args = requireArguments()
                if (args.containsKey("showLogo") && args.getBoolean("showLogo")) {
                    binding.ivLogo.setVisibility(View.VISIBLE)
                    binding.tvNosso.setVisibility(View.GONE)
                } else {
                    binding.ivLogo.setVisibility(View.GONE)
                    binding.tvNosso.setVisibility(View.VISIBLE)
                }
            } else {
                binding.ivLogo.setVisibility(View.GONE)
                binding.tvNosso.setVisibility(View.VISIBLE)
            }
        }
        // Added with the view's lifecycle owner, so this callback is removed automatically when
        // the fragment's view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressed = RecoverPasswordResultCallback(this, 3)
        )

        // RecoverPasswordClickListener kind 0 is bound to send and kind 1 to the back button.
        binding.btSend.setOnClickListener(
            RecoverPasswordClickListener(this,  0)
        )

        binding.btBack.setOnClickListener(
            RecoverPasswordClickListener(this, 1)
        )

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (isAdded) {
            val session = UserSession(requireActivity(), MainActivity.prefs)


            // The same activity-scoped instance LoginFragment uses; the session is replaced on
            // every resume.
            viewModel = ViewModelProvider(requireActivity())[AuthViewModel::class.java]
            // Inside apply, this is the view model, so the fragment is named with a label as the
            // lifecycle owner.
            viewModel?.apply {
                userSession = session
                // Clearing before observing stops repeated resumes from adding duplicate
                // observers; callback kind 0 takes messages and kind 1 errors.
                messageLiveData.removeObservers(this@RecPasswordFragment)
                errorLiveData.removeObservers(this@RecPasswordFragment)
                        messageLiveData
                            .observe(this@RecPasswordFragment,
                                ObserverAdapter(
                                    4,
                                    RecoverPasswordResultCallback(
                                        this@RecPasswordFragment,
                                        0
                                    )
                                )
                            )
                    errorLiveData
                        .observe(this@RecPasswordFragment,
                            ObserverAdapter(
                                4,
                                RecoverPasswordResultCallback(
                                    this@RecPasswordFragment,
                                    1
                                )
                            ))
            }




        }
    }

    override fun onStop() {
        super.onStop()
        // One try covers both removals, so if viewModel is null because onResume never ran or the
        // fragment was not added, the !! throw is caught and neither stream is touched.
        try {
            viewModel!!.apply {
                messageLiveData
                    .removeObservers(this@RecPasswordFragment)
                errorLiveData
                    .removeObservers(this@RecPasswordFragment)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
