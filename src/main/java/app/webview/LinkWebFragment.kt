/*
 * Shows a single link in a web view. The binding is created lazily on first use; onCreateView sets
 * the header background and the button listener; the page loads on resume. The loaded flag stops
 * later resumes from reloading and is cleared in onDestroy, so the next resume after destruction
 * loads the page again.
 */
package app.webview

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.cashback.ClickDispatcher
import databinding.ViewBindingHolderAlt
import app.feed.PageWebViewClient
import fragments.LazyLoadFragment
import initializers.BindingInitializer

class LinkWebFragment(var link: String = "") :
    LazyLoadFragment() {

    val bindingLazy = lazy(BindingInitializer(this, 13))

    fun getBinding() = bindingLazy.value as ViewBindingHolderAlt

    var loaded = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        (getBinding().header.container as ConstraintLayout).background =
            Drawable.createFromPath("#00000000")

        getBinding().button.setOnClickListener(
            ClickDispatcher(
                this,
                20
            )
        )

        return getBinding().root
    }

    override fun onDestroy() {
        super.onDestroy()
        loaded = false
    }

    override fun onResume() {
        super.onResume()
        val link = link
        if (isAdded && !loaded) {
            // With an empty link, which is the constructor default, nothing loads and loaded stays
            // false, so each later resume checks again.
            if (link.length > 0) {
                getBinding().webView.settings.javaScriptEnabled = true
                getBinding().webView.settings.domStorageEnabled = true
                getBinding().webView.settings.builtInZoomControls = false
                getBinding().webView.settings.setSupportZoom(true)
                getBinding().webView.settings.allowFileAccess = true
                getBinding().webView.settings.useWideViewPort = true

                // The client gets the binding as its host, so page events can reach the fragment's
                // views.
                getBinding().webView.webViewClient =
                    PageWebViewClient(2)
                        .apply { host = getBinding() }

                // Kind 1 runs the same code as kind 0, so this gives the same fullscreen handling
                // as elsewhere.
                getBinding().webView.webChromeClient = FullscreenChromeClient(
                    this@LinkWebFragment.requireActivity(),
                    1
                )

                getBinding().webView.loadUrl(link)

                // Set only after loadUrl has been called, so a fragment that is not added keeps
                // retrying on later resumes.
                loaded = true
            }
        }
    }
}
