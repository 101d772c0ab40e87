/*
 * Hosts the main web page and routes back presses into its history. The binding and the
 * LinkViewModel come from two lazy LazyFragmentValue delegates. On each resume the link and error
 * LiveData observers are replaced, and a load coroutine starts while no URL has been recorded;
 * onStop removes the observers again.
 */
package app.webview

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.J_2
import bralerex.ObserverAdapter
import br.talvoria.flamengo.StartMenuActivity
import app.coroutines.CoroutineLauncher
import databinding.ViewBindingHolder
import app.ui.UiCallbackAdapter as BoundMethodRef
import viewmodels.LinkViewModel
import viewmodels.LoadLinkTask

class MainWebFragment(@JvmField var menuType: Int = 4) : Fragment(), StartMenuActivity.OnBackPressed {

    val bindingLazy = lazy(LazyFragmentValue(this, 0))

    val viewModelLazy = lazy(LazyFragmentValue(this, 1))

    var loadedUrl = ""

    val binding get() = bindingLazy.value as ViewBindingHolder

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        (binding.header.container as ConstraintLayout).background =
            Drawable.createFromPath("#00000000")

        return binding.root
    }

    /**
     * Returns false when the web view consumed the press by going back a page, and true only when
     * it has no history left.
     */
    override fun handleBack(): Boolean {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            return false
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        // Observers registered here are removed again in onStop, and before registering, so a
        // resume without a stop does not add a second set.
        if (isAdded) {
            (viewModelLazy.value as LinkViewModel).linkData.removeObservers(this)
            (viewModelLazy.value as LinkViewModel).errorData.removeObservers(this)
            (viewModelLazy.value as LinkViewModel).linkData.observe(this,
                ObserverAdapter(
                    8,
                    BoundMethodRef(1, this, MainWebFragment::class.java, "handleLink", "handleLink(Ljava/lang/String;)V", 0, 13)
                )
            )
            (viewModelLazy.value as LinkViewModel).errorData.observe(this,
                ObserverAdapter(
                    8,
                    BoundMethodRef(1, this, MainWebFragment::class.java, "handleErrorMessage", "handleErrorMessage(Ljava/lang/String;)V", 0, 14)
                )
            )
            // A link load starts only while loadedUrl is still empty; menuType is passed to the
            // task.
            if (loadedUrl.isEmpty()) {
                val viewModel = viewModelLazy.value as LinkViewModel
                // requireContext throws when the fragment is detached; the isAdded check above
                // keeps it from running then.
                val context = requireContext()
                CoroutineLauncher.launch(J_2.k(viewModel), null, 0, LoadLinkTask(viewModel, context, menuType, null), 3)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Reading viewModelLazy here creates the view model if no resume has run yet; any
        // exception while removing observers is swallowed, so onStop itself does not fail.
        try {
            (viewModelLazy.value as LinkViewModel).linkData.removeObservers(this)
            (viewModelLazy.value as LinkViewModel).errorData.removeObservers(this)
        } catch (ex: Exception) {

        }
    }
}
