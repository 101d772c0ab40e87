/*
 * Inflates the link-web layout with no parent and binds its header (through DataHolder), button
 * and web view into one ViewBindingHolderAlt, looking each up only after the one before it was
 * found.
 */
package initializers

import android.view.View
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.ui4.DataHolder
import br.talvoria.flamengo.R
import databinding.ViewBindingHolderAlt

/**
 * Inflates and binds a fragment's layout; [kind] names the fragment (13: LinkWebFragment, whose
 * layout is fragment_link_web). A missing required view throws, naming it.
 */
class BindingInitializer(private val fragment: Fragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        val view = fragment.layoutInflater.inflate(R.layout.fragment_link_web, null, false)
        // missingId always holds the id being looked up, and moves on only once that view is
        // found, so it still names the first absent one on failure.
        var missingId = R.id.id_7f0a0289
        val headerView = ViewBindings.findChildViewById<View>(view, missingId)
        if (headerView != null) {
            val header = DataHolder.bind(headerView)
            missingId = R.id.button
            val button = ViewBindings.findChildViewById<View>(view, missingId)
            if (button != null) {
                missingId = R.id.web_view
                val webView = ViewBindings.findChildViewById<WebView>(view, missingId)
                if (webView != null) {
                    return ViewBindingHolderAlt(view as ConstraintLayout, header, button, webView)
                }
            }
        }
        // Reached only when a lookup returned null; for example, a missing button leaves missingId
        // at R.id.button.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
