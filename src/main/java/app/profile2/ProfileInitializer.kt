/*
 * Performs one of several setup or navigation tasks on the profile activity, chosen by kind, and
 * returns the result as Any, so callers must cast it. Kind 0 inflates the profile layout and
 * builds a ProfileBinding by looking up each required child by numeric id. Kinds 1 and 2 both call
 * pickImage after the same ImageLoader2.track call. Kind 3 restarts at SplashActivity, kind 4
 * creates an ImagePickerController, and kind 5 and any other kind return view models scoped to the
 * activity. Everything runs with activity as receiver, so bare calls such as pickImage and finish
 * target it.
 */
package app.profile2

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.account2.AccountViewModel
import app.photo.ImageLoader2
import app.photo.ImagePickerController
import androidx.viewbinding.ViewBindings as ViewFinder
import br.talvoria.flamengo.MainActivity
import br.talvoria.flamengo.R
import br.talvoria.flamengo.SplashActivity
import databinding.ProfileBinding
import app.auth.UserSession as ProfileDataSource
import features.profile.ui.activity.ProfileCompatActivity
import sidemenu.FragmentSideMenuBinding
import view.CustomUserImage
import profile.ProfileCompatViewModel

class ProfileInitializer(val activity: ProfileCompatActivity, val kind: Int) : () -> Any
{
    override fun invoke(): Any =
        with(activity)
        {
            when(kind)
            {
                0 ->
                {
                    // Inflating with a null parent and attachToRoot false returns the layout's own
                    // root, which becomes the binding's root view.
                    val rootView = layoutInflater.inflate(R.layout.profile, null, false)
                    // id of the view being looked up, named in the error when it is missing
                    var missingId = 2131361903
                    // Each lookup first stores its id in missingId; a null result leaves the run
                    // block through return@bind, so the throw below names exactly the view that
                    // failed. For example, if the lookup for 2131362002 returns null, missingId
                    // holds 2131362002 and the remaining lookups are skipped.
                    run bind@{
                        val firstText = ViewFinder.findChildViewById<TextView>(rootView, 2131361903) ?: return@bind
                        missingId = 2131361905
                        // Found only to prove it exists; the view is not passed to ProfileBinding,
                        // and the same holds for the CardView and the TextView checked later.
                        ViewFinder.findChildViewById<ImageView>(rootView, 2131361905) ?: return@bind
                        missingId = 2131361920
                        // Included layouts are wrapped with FragmentSideMenuBinding.bind, which
                        // builds a nested binding from the include's root view.
                        val firstInclude = FragmentSideMenuBinding.bind(ViewFinder.findChildViewById<View>(rootView, 2131361920) ?: return@bind)
                        missingId = 2131362002
                        val secondText = ViewFinder.findChildViewById<TextView>(rootView, 2131362002) ?: return@bind
                        missingId = 2131362070
                        val secondInclude = FragmentSideMenuBinding.bind(ViewFinder.findChildViewById<View>(rootView, 2131362070) ?: return@bind)
                        missingId = 2131362074
                        val firstContainer = ViewFinder.findChildViewById<LinearLayout>(rootView, 2131362074) ?: return@bind
                        missingId = 2131362088
                        val firstButton = ViewFinder.findChildViewById<AppCompatButton>(rootView, 2131362088) ?: return@bind
                        missingId = 2131362131
                        val secondContainer = ViewFinder.findChildViewById<LinearLayout>(rootView, 2131362131) ?: return@bind
                        missingId = 2131362132
                        val secondButton = ViewFinder.findChildViewById<AppCompatButton>(rootView, 2131362132) ?: return@bind
                        missingId = 2131362152
                        val thirdInclude = FragmentSideMenuBinding.bind(ViewFinder.findChildViewById<View>(rootView, 2131362152) ?: return@bind)
                        missingId = 2131362246
                        val thirdContainer = ViewFinder.findChildViewById<LinearLayout>(rootView, 2131362246) ?: return@bind
                        missingId = 2131362263
                        val fourthInclude = FragmentSideMenuBinding.bind(ViewFinder.findChildViewById<View>(rootView, 2131362263) ?: return@bind)
                        missingId = 2131362282
                        ViewFinder.findChildViewById<CardView>(rootView, 2131362282) ?: return@bind
                        missingId = 2131362441
                        val innerLayout = ViewFinder.findChildViewById<ConstraintLayout>(rootView, 2131362441) ?: return@bind
                        missingId = 2131362449
                        val image = ViewFinder.findChildViewById<ImageView>(rootView, 2131362449) ?: return@bind
                        missingId = 2131362534
                        val fifthInclude = FragmentSideMenuBinding.bind(ViewFinder.findChildViewById<View>(rootView, 2131362534) ?: return@bind)
                        missingId = 2131362560
                        val fourthContainer = ViewFinder.findChildViewById<LinearLayout>(rootView, 2131362560) ?: return@bind
                        missingId = 2131362605
                        val sixthInclude = FragmentSideMenuBinding.bind(ViewFinder.findChildViewById<View>(rootView, 2131362605) ?: return@bind)
                        missingId = 2131362612
                        val seventhInclude = FragmentSideMenuBinding.bind(ViewFinder.findChildViewById<View>(rootView, 2131362612) ?: return@bind)
                        missingId = 2131362814
                        val fifthContainer = ViewFinder.findChildViewById<LinearLayout>(rootView, 2131362814) ?: return@bind
                        missingId = 2131362849
                        ViewFinder.findChildViewById<TextView>(rootView, 2131362849) ?: return@bind
                        missingId = 2131363097
                        val userImage = ViewFinder.findChildViewById<CustomUserImage>(rootView, 2131363097) ?: return@bind
                        missingId = 2131363099
                        val thirdText = ViewFinder.findChildViewById<TextView>(rootView, 2131363099) ?: return@bind
                        missingId = 2131363100
                        val fourthText = ViewFinder.findChildViewById<TextView>(rootView, 2131363100) ?: return@bind
                        // return@with makes the binding the value of invoke. Arguments must follow
                        // ProfileBinding's constructor order, and the cast throws
                        // ClassCastException if the layout root is not a ConstraintLayout.
                        return@with ProfileBinding(rootView as ConstraintLayout, firstText, firstInclude, secondText,
                            secondInclude, firstContainer, firstButton, secondContainer, secondButton,
                            thirdInclude, thirdContainer, fourthInclude, innerLayout, image, fifthInclude,
                            fourthContainer, sixthInclude, seventhInclude, fifthContainer, userImage,
                            thirdText, fourthText)
                    }
                    // Reached only when some lookup returned null.
                    throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
                }
                1 ->
                {
                    ImageLoader2.track(this, 124)
                    pickImage()
                }
                2 ->
                {
                    ImageLoader2.track(this, 124)
                    pickImage()
                }
                3 -> {

                    // CLEAR_TOP with NEW_TASK brings SplashActivity to the front, removing
                    // activities above an existing instance in its task; finish then also closes
                    // this activity.
                    startActivity(Intent(this, SplashActivity::class.java).apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK) })

                    finish()
                }
                // initPresenter has already run on the controller that is returned.
                4 -> ImagePickerController(this, pickerLauncher).apply { initPresenter() }
                // ViewModelProvider on the activity's viewModelStore returns the same instance on
                // each call while that store lives, so repeated calls share one AccountViewModel.
                5 -> ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras).get(AccountViewModel::class.java)
                else -> ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras).get(ProfileCompatViewModel::class.java).apply { session = ProfileDataSource(this@with, MainActivity.prefs) }

            }
        }
}
