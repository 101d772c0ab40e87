/*
 * Supplies the values for MainWebFragment's two lazy delegates. Every invoke repeats the work, so
 * the fragment wraps each kind in lazy, which runs it once. Kind 0 throws if the inflated layout
 * lacks either required child. Any other kind returns the LinkViewModel stored under a fixed key,
 * so repeated lookups against the same store get the same instance.
 */
package app.webview

import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings as ViewLookup
import databinding.ViewBindingHolder
import app.ui4.DataHolder
import viewmodels.LinkViewModel

// Kind 0 inflates the fragment's view binding, any other kind resolves its view model.
class LazyFragmentValue(owner: MainWebFragment, val kind: Int) : Function0<Any> {

    val owner: MainWebFragment = owner

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // Inflated with no parent and not attached, so the caller places the returned root
                // itself.
                val view = owner.layoutInflater.inflate(2131558465, null, false)
                // Holds the id of the first required child still not found; it moves to the web
                // view's id once the data holder view is found, so the error names the view that
                // was missing.
                var missingId = 2131362441
                val viewDataHolder = ViewLookup.findChildViewById<android.view.View>(view, 2131362441)
                if (viewDataHolder != null) {
                    val dataHolder: DataHolder = DataHolder.bind(viewDataHolder)
                    val webView = ViewLookup.findChildViewById<WebView>(view, 2131363168)
                    if (webView != null) {
                        // The cast assumes the layout root is a ConstraintLayout and throws
                        // ClassCastException otherwise.
                        return ViewBindingHolder(view as ConstraintLayout, dataHolder, webView)
                    }
                    missingId = 2131363168
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }

            else -> {
                val viewModelOwner: MainWebFragment = owner
                val viewModelStore = viewModelOwner.viewModelStore
                val defaultViewModelProviderFactory = viewModelOwner.defaultViewModelProviderFactory
                val defaultViewModelCreationExtras = viewModelOwner.defaultViewModelCreationExtras
                val provider = com.yubico.yubikit.core.a_2.j(
                    defaultViewModelCreationExtras,
                    "defaultCreationExtras",
                    viewModelStore,
                    defaultViewModelProviderFactory,
                    defaultViewModelCreationExtras
                )
                val modelClass = LinkViewModel::class
                val qualifiedName = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // The key is the default-key prefix joined to the class's qualified name, the same
                // form ViewModelProvider uses for get(Class), so this shares an instance with that
                // call.
                return provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName", modelClass.java) as LinkViewModel
            }
        }
    }
}
