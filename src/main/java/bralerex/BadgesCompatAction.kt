/*
 * Supplies the no-argument actions used by BadgesCompatActivity, chosen by kind: the
 * UserViewModel, the view binding for its badges layout, loading more data, restarting at
 * SplashActivity, and a new ImagePickerController. The binding branch inflates the layout once and
 * looks up each required child before building ActivityBadgesBinding. A layout missing any of
 * those children therefore fails at once, with the missing view's resource name in the error.
 * Kinds 0, 1 and the last return what they build, while 2 and 3 return Unit.
 */
package bralerex

import app.account.ParallelFetchCoroutine
import app.account.UserViewModel
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import br.talvoria.flamengo.SplashActivity
import databinding.ActivityBadgesBinding
import app.photo.ImagePickerController
import features.badges.ui.activity.BadgesCompatActivity
import view.CustomUserImage

internal class BadgesCompatAction(
    private val activity: BadgesCompatActivity,
    private val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Returns the UserViewModel held by the activity's ViewModelStore, creating it
                // through the default factory only on the first request.
                return ViewModelProvider(
                    activity.viewModelStore, activity.defaultViewModelProviderFactory,
                    activity.defaultViewModelCreationExtras,
                )[UserViewModel::class.java]
            }
            1 -> {
                // Inflated with no parent and attachToRoot false, so nothing is added to a window
                // here and the returned binding's root is detached.
                val root = activity.layoutInflater.inflate(2131558428, null, false)
                // i always holds the ID currently being checked. When a lookup returns null and
                // control leaves the nesting, i names the view that was missing.
                var i = 2131361903
                val textView = ViewBindings.findChildViewById<TextView>(root, i)
                if (textView != null) {
                    i = 2131361905
                    // Some children, such as this ImageView, are only checked for presence and are
                    // not stored in the binding, but the layout must still contain them.
                    if (ViewBindings.findChildViewById<ImageView>(root, i) != null) {
                        i = 2131361906
                        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(root, i)
                        if (recyclerView != null) {
                            i = 2131362002
                            val textView2 = ViewBindings.findChildViewById<TextView>(root, i)
                            if (textView2 != null) {
                                i = 2131362016
                                val textView3 = ViewBindings.findChildViewById<TextView>(root, i)
                                if (textView3 != null) {
                                    i = 2131362282
                                    if (ViewBindings.findChildViewById<CardView>(root, i) != null) {
                                        i = 2131362441
                                        val constraintLayout = ViewBindings.findChildViewById<ConstraintLayout>(root, i)
                                        if (constraintLayout != null) {
                                            i = 2131362449
                                            val imageView = ViewBindings.findChildViewById<ImageView>(root, i)
                                            if (imageView != null) {
                                                i = 2131362849
                                                if (ViewBindings.findChildViewById<TextView>(root, i) != null) {
                                                    i = 2131363097
                                                    val customUserImage =
                                                        ViewBindings.findChildViewById<CustomUserImage>(root, i)
                                                    if (customUserImage != null) {
                                                        i = 2131363099
                                                        val textView4 = ViewBindings.findChildViewById<TextView>(root, i)
                                                        if (textView4 != null) {
                                                            i = 2131363100
                                                            val textView5 =
                                                                ViewBindings.findChildViewById<TextView>(root, i)
                                                            if (textView5 != null) {
                                                                // Reached only when all twelve lookups succeed. Root
                                                                // is cast to ConstraintLayout, so a layout with any
                                                                // other root type throws ClassCastException here.
                                                                return ActivityBadgesBinding(
                                                                    root as ConstraintLayout,
                                                                    textView,
                                                                    recyclerView,
                                                                    textView2,
                                                                    textView3,
                                                                    constraintLayout,
                                                                    imageView,
                                                                    customUserImage,
                                                                    textView4,
                                                                    textView5,
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Example: if the RecyclerView lookup fails, i still holds the RecyclerView's ID,
                // and its full resource name ends up in the exception message.
                val resourceName = root.getResources().getResourceName(i)

                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            2 -> {
                val viewModel = activity.viewModel
                val more = viewModel.hasMore
                // When hasMore is false nothing is launched, so a call after the last page does
                // nothing.
                if (more) {
                    // The coroutine runs in viewModelScope, so it is cancelled when the ViewModel
                    // is cleared, not when the activity is recreated.
                    viewModel.viewModelScope.launch { ParallelFetchCoroutine(viewModel, activity).run(this) }
                }
                return Unit
            }
            3 -> {
                // Performs the same restart as BadgesActivityAction kind 1, but without clearing
                // cookies first.
                val intent = Intent(activity, SplashActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
                activity.finish()
                return Unit
            }
            else -> {
                // Each call builds a new controller, and nothing here caches it.
                val m = ImagePickerController(
                    activity,
                    activity.activityResultLauncher,
                )
                m.initPresenter()
                return m
            }
        }
    }
}
