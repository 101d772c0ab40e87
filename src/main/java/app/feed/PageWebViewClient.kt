/*
 * Implements one WebViewClient whose behaviour is picked by the kind fixed at construction, with
 * host holding the screen it drives. Each branch casts host to the type that kind expects, so a
 * mismatched host throws at the first callback that touches it. For kinds 1 to 5, page start shows
 * a loading view and page finish hides it again. For kinds 4 and 5 the two callbacks also swap the
 * web view's visibility. URL interception differs only for kind 3 (non-web schemes go to other
 * apps), kind 4 (PDFs, external links and share parameters) and kind 5 (the string overload blocks
 * navigation).
 */
package app.feed

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.adapter.DispatchingClickListener
import app.cashback.ClickDispatcher
import app.photo.ImageLoader2
import br.talvoria.flamengo.NavegadorActivity
import br.talvoria.flamengo.NewsActivity
import br.talvoria.flamengo.VideoActivity
import core.SharedState
import logging.Logger2
import databinding.ViewBindingHolder
import databinding.ViewBindingHolderAlt

class PageWebViewClient : WebViewClient {
    /**
     * Fixed at construction, this value selects the branch in every callback.
     */
    @JvmField
    val kind: Int

    /**
     * Null unless passed to the two-argument constructor; the callbacks cast it to their kind's
     * screen type.
     */
    @JvmField
    var host: Any? = null

    constructor(id: Int) : super() {
        this.kind = id
    }

    constructor(instance: Any?, id: Int) : super() {
        this.host = instance
        this.kind = id
    }

    /**
     * Every branch calls the superclass first and then adjusts views.
     */
    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        when (this.kind) {
            1 -> {
                super.onPageStarted(view, url, favicon)
                ((this.host as ViewBindingHolder).header.container as ConstraintLayout).setVisibility(View.VISIBLE)
            }

            2 -> {
                super.onPageStarted(view, url, favicon)
                ((this.host as ViewBindingHolderAlt).header.container as ConstraintLayout).setVisibility(View.VISIBLE)
            }

            3 -> {
                super.onPageStarted(view, url, favicon)
                ((this.host as NavegadorActivity).viewHolder.progressView as View).setVisibility(View.VISIBLE)
            }

            4 -> {
                super.onPageStarted(view, url, favicon)
                val binding = this.host as NewsActivity
                (binding.views.containerView as ConstraintLayout).setVisibility(View.VISIBLE)
                (binding.views.primaryView as WebView).setVisibility(View.GONE)
                // Enables the back image only when the WebView has no history to go back to and
                // the activity has a url. ClickDispatcher with code 26 handles the tap.
                if (!view.canGoBack() && binding.url != null) {
                    (binding.views.secondaryView as ImageView).setAlpha(1.0f)
                    (binding.views.secondaryView as ImageView).setClickable(true)
                    (binding.views.secondaryView as ImageView).setOnClickListener(ClickDispatcher(this, 26))
                }
            }

            5 -> {
                super.onPageStarted(view, url, favicon)
                val binding = this.host as VideoActivity
                (binding.views.d as View).setVisibility(View.VISIBLE)
                (binding.views.b as WebView).setVisibility(View.GONE)
            }

            else -> super.onPageStarted(view, url, favicon)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        when (this.kind) {
            3 -> {
                val uri = request.getUrl()
                // Returning false lets the WebView load http and https itself. Any other scheme is
                // sent to an external app with ACTION_VIEW, and the load is reported as handled.
                val shouldOverride =
                    if (uri.getScheme().equals("https") || uri.getScheme().equals("http")) {
                        false
                    } else {
                        try {
                            view.getContext().startActivity(Intent("android.intent.action.VIEW", uri))
                        } catch (_: Exception) {
                            // If no app accepts the URI, the logger is released. Unless the URI
                            // contains one fixed marketplace name, the activity's link is opened
                            // instead. true is returned in either case.
                            SharedState.releaseLogger()
                            if (!uri.toString().contains("mercadolivre")) {
                                view.getContext()
                                    .startActivity(
                                        Intent(
                                            "android.intent.action.VIEW",
                                            Uri.parse((this.host as NavegadorActivity).link)
                                        )
                                    )
                            }
                        }
                        true
                    }
                return shouldOverride
            }

            else -> return super.shouldOverrideUrlLoading(view, request)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        when (this.kind) {
            4 -> {
                // Each navigation through this overload first dims and disables the share image.
                // Only a share link with a non-empty share parameter enables it again.
                val binding = this.host as NewsActivity
                (binding.views.secondaryView as ImageView).setAlpha(0.5f)
                (binding.views.secondaryView as ImageView).setClickable(false)
                // A PDF opens in an installed app when one resolves. Otherwise the WebView loads
                // it through an online viewer URL, with the address appended unencoded.
                if (url.endsWith(".pdf")) {
                    val intent = Intent("android.intent.action.VIEW")
                    intent.setDataAndType(Uri.parse(url), "application/pdf")
                    if (intent.resolveActivity(binding.getPackageManager()) != null) {
                        binding.startActivity(intent)
                    } else {
                        (binding.views.primaryView as WebView).loadUrl("https://docs.google.com/viewer?url=" + url)
                    }
                } else if (ImageLoader2.isExternalLink(url)) {
                    binding.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
                } else if (url.contains("share=")) {
                    // Only the share query parameter is read. For example, "...?share=abc" passes
                    // "abc" to the click listener with code 27.
                    val shareParam = Uri.parse(url).getQueryParameter("share")
                    SharedState.logger.tag("NewsActivity")
                    Logger2.log(shareParam)
                    if (shareParam != null && !shareParam.isEmpty()) {
                        (binding.views.secondaryView as ImageView).setAlpha(1.0f)
                        (binding.views.secondaryView as ImageView).setClickable(true)
                        (binding.views.secondaryView as ImageView).setOnClickListener(DispatchingClickListener(27, this, shareParam))
                    }
                    // Share links are still loaded by the WebView itself.
                    return false
                } else {
                    // URLs of other kinds fall back to the default decision.
                    return super.shouldOverrideUrlLoading(view, url)
                }
                // Reached after the PDF and external-link branches, which leave the load to an app
                // or an explicit loadUrl.
                return true
            }

            // Kind 5 blocks every navigation that goes through this overload.
            5 -> return true
            else -> return super.shouldOverrideUrlLoading(view, url)
        }
    }

    override fun onPageFinished(view: WebView, url: String) {
        when (this.kind) {
            // Kind 0 only reveals the home adapter's web view once its page has loaded.
            0 -> {
                super.onPageFinished(view, url)
                (this.host as HomeAdapter).webView.setVisibility(View.VISIBLE)
            }

            1 -> {
                super.onPageFinished(view, url)
                ((this.host as ViewBindingHolder).header.container as ConstraintLayout).setVisibility(View.GONE)
            }

            2 -> {
                super.onPageFinished(view, url)
                ((this.host as ViewBindingHolderAlt).header.container as ConstraintLayout).setVisibility(View.GONE)
            }

            3 -> {
                super.onPageFinished(view, url)
                ((this.host as NavegadorActivity).viewHolder.progressView as View).setVisibility(View.GONE)
            }

            4 -> {
                super.onPageFinished(view, url)
                val binding = this.host as NewsActivity
                (binding.views.containerView as ConstraintLayout).setVisibility(View.GONE)
                (binding.views.primaryView as WebView).setVisibility(View.VISIBLE)
            }

            else -> {
                // Any kind other than 0 to 4, including 5, casts host to VideoActivity. It then
                // hides the loading view and shows the web view.
                super.onPageFinished(view, url)
                val binding = this.host as VideoActivity
                (binding.views.d as View).setVisibility(View.GONE)
                (binding.views.b as WebView).setVisibility(View.VISIBLE)
            }
        }
    }
}
