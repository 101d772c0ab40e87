/*
 * Routes clicks from many screens through a single listener. Each instance pairs a target object
 * with an integer, and onClick uses the integer to pick a branch that casts the target to the type
 * it needs. Branches 0 through 28 are explicit; any other value, including negatives, falls to the
 * last branch, which finishes a PerfilAtletaActivity. A target that does not match its action
 * fails with a ClassCastException only when the view is clicked, so callers must keep the pair
 * aligned. The branches cover the cashback secret toggle, hiding views, closing or stepping back
 * through activities and web views, registration checks, a date picker, and sharing an image or a
 * news link.
 */
package app.cashback

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.media3.exoplayer.trackselection.i_2
import androidx.media3.ui.f_2
import androidx.media3.ui.j_2
import androidx.media3.ui.o_2
import androidx.media3.ui.t_2
import androidx.viewpager2.widget.ViewPager2

import app.feed.NextGamesPagerAdapter
import app.feed.PageWebViewClient
import app.feed.VideoListAdapter

import br.talvoria.flamengo.CarteiraTorcedorActivity
import br.talvoria.flamengo.ItemLojaActivity
import br.talvoria.flamengo.LojaTimeActivity
import br.talvoria.flamengo.MatchHistoryActivity
import br.talvoria.flamengo.NavegadorActivity
import br.talvoria.flamengo.NewsActivity
import br.talvoria.flamengo.PalpiteDetailActivity
import br.talvoria.flamengo.PalpitesListActivity
import br.talvoria.flamengo.PerfilAtletaActivity
import br.talvoria.flamengo.R

import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.C
import com.google.android.material.datepicker.j0
import com.google.android.material.datepicker.q
import com.google.android.material.datepicker.t
import com.google.android.material.datepicker.u
import com.google.android.material.datepicker.u0
import com.google.android.material.datepicker.w0
import com.google.android.recaptcha.RecaptchaAction

import data.VideosData

import app.photo.ImageLoader2

import app.ui2.GamesDialogFragment
import app.auth.callbacks.CallbackAdapter
import app.ui.PendingAction
import app.callbacks.ItemImageTarget

import features.cashback.presenters.`ButtonPresenter$Listener`
import features.login_register.ui.activity.RegisterLoginActivity
import features.login_register.ui.fragment.RegisterFragment

import fragments.ListFragment
import fragments.OldPesquisaFragment
import fragments.DismissClickListener
import fragments.QuizFragment
import fragments.VideosFragment
import fragments.GamesFragment
import fragments.AgendaFragment

import guard.ActivityGuard

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.regex.Pattern

import app.webview.LinkWebFragment

/** Click listener that runs the behaviour selected by [action] on the given [target]. */
class ClickDispatcher(val target: Any, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            // Flips the value only when secret.e() returns non-null; a null value leaves the click
            // with no effect. This relies on CashbackHistoryFragment.onShow having seeded the
            // value with true or false.
            0 -> {
                val fragment = this.target as CashbackHistoryFragment
                val secret = fragment.statementViewModel!!.secret.e() as Boolean?
                if (secret != null) {
                    val statementViewModel = fragment.statementViewModel
                    val vmVal = !secret
                    statementViewModel!!.secret.l(vmVal)
                }
            }
            // The target is an AnimatorCallbackAdapter whose own target is a CashbackListFragment.
            // The popup's click listener is removed before the 200 ms fade to zero alpha, so it
            // cannot fire again mid-fade. A new AnimatorCallbackAdapter wrapping this adapter with
            // selector 0 is set as the animation listener.
            1 -> {
                val adapter = this.target as AnimatorCallbackAdapter
                val fragment = adapter.target as CashbackListFragment

                val constraintLayout = fragment.views.popup as ConstraintLayout
                constraintLayout.setOnClickListener(null)
                constraintLayout
                        .animate()
                        .alpha(0.0f)
                        .setDuration(200L)
                        .setListener(AnimatorCallbackAdapter(adapter, 0))
            }
            2 -> {
                (target as `ButtonPresenter$Listener`).onClick()
            }
            // GONE hides the banner and also frees the space it occupied in its parent.
            3 -> {
                val fragment = target as GamesDialogFragment
                val b2 = fragment.viewHolder!!
                (b2.bannerLayout as LinearLayout).setVisibility(View.GONE)
            }
            4 -> {
                o_2.a(target as o_2)
            }
            // Acts only when g.O0 is non-null and l1(29) returns true; otherwise the click does
            // nothing. The string resource is written into slot 1 of g.f.f before g.r is
            // dismissed.
            5 -> {
                val g = (target as f_2).g
                val player = g.O0
                if (player != null && player.l1(29)) {
                    val tracksInfo = g.O0!!.K1()
                    val player1 = g.O0
                    val j = i_2(tracksInfo)
                    j.b(1)
                    j.f(1)
                    player1!!.s1(j.a())
                    val string = g.resources.getString(2132017455)
                    (g.f.f as Array<String?>)[1] = string
                    g.r!!.dismiss()
                    return
                }
            }
            // The index stays -1 unless holder.s and holder.r are non-null, r has an adapter, H
            // returns a position other than -1, and holder.s is the very same adapter instance.
            // Index 0 calls e with k and index 1 calls e with p, both passing j0. Any other value
            // dismisses r; for example, position 2 or an unresolved -1 both dismiss.
            6 -> {
                val holder = this.target as j_2
                // Position of this holder in its own adapter, or -1
                var index = -1
                if (holder.s != null) {
                    val recyclerView = holder.r
                    if (recyclerView != null) {
                        val adapter = recyclerView.adapter
                        if (adapter != null) {
                            val index2 = holder.r.H(holder)
                            if (index2 != -1 && holder.s === adapter) {
                                index = index2
                            }
                        }
                    }
                }
                val controlView = holder.x
                val j0 = controlView.j0
                when (index) {
                    0 -> {
                        controlView.e(controlView.k, j0!!)
                    }
                    1 -> {
                        controlView.e(controlView.p, j0!!)
                    }
                    else -> {
                        controlView.r!!.dismiss()
                    }
                }
            }
            // Uses the same guard as branch 5, but calls b with 3 and then d. It does not write to
            // the string array.
            7 -> {
                val g = (target as f_2).g
                val player = g.O0
                if (player != null && player.l1(29)) {
                    val tracksInfo = g.O0!!.K1()
                    val player1 = g.O0!!
                    val j = i_2(tracksInfo)
                    j.b(3)
                    j.d()
                    player1.s1(j.a())
                    g.r!!.dismiss()
                }
            }
            // g runs for every view that uses this branch. Only the two listed view ids go on to
            // start q or r; any other id runs g alone.
            8 -> {
                val controller = target as t_2
                controller.g()
                if (view.id == 2131362191) {
                    controller.q!!.start()
                } else if (view.id == 2131362190) {
                    controller.r!!.start()
                }
            }
            // The category comes from the first element of videos, so an empty list throws
            // IndexOutOfBoundsException. String concatenation turns cat into its text form
            // whatever its type.
            9 -> {
                val adapter = this.target as VideoListAdapter
                val videos = adapter.videos
                val catId = "" + (videos[0] as VideosData).cat
                val categoryName = (videos[0] as VideosData).categoria
                val listener = adapter.listener
                listener.openCategory(catId, categoryName)
            }
            // The store screen opens only when the adapter has no listener; with a listener set,
            // this click does nothing.
            10 -> {
                val adapter = this.target as NextGamesPagerAdapter
                if (adapter.listener == null) {
                    val storeIntent = Intent(adapter.context, LojaTimeActivity::class.java)
                    adapter.context.startActivity(storeIntent)
                }
            }
            // Checks run in a fixed order, and the first failure sets an error on that one field
            // and stops. The order is: name, email, email format, confirmation, matching emails,
            // phone field, password, password confirmation, matching passwords. Only when every
            // check passes is a reCAPTCHA task for SIGNUP started.
            11 -> {
                val fragment = this.target as RegisterFragment
                val registerName = (fragment.binding.nameInput as EditText).text.toString()
                val registerEmail = (fragment.binding.emailInput as EditText).text.toString()
                // Only space characters are removed, not tabs or other whitespace; for example, "a
                // b" becomes "ab". The same cleanup is applied to the confirmation before the two
                // are compared.
                val emailReplacement = Pattern.compile(" ").matcher(registerEmail).replaceAll("")
                val confirmEmail = (fragment.binding.confirmEmailInput as EditText).text.toString()
                val regex = Pattern.compile(" ").matcher(confirmEmail).replaceAll("")
                val registerPhone = (fragment.binding.cpfInput as EditText).text.toString()
                val registerPass = (fragment.binding.passwordInput as EditText).text.toString()
                val confirmPass = (fragment.binding.confirmPasswordInput as EditText).text.toString()
                if (registerName.length == 0) {
                    (fragment.binding.nameInput as EditText).error = fragment.resources.getString(2132017282)
                } else if (emailReplacement.length == 0) {
                    (fragment.binding.emailInput as EditText).error = fragment.resources.getString(2132017281)
                } else if (!ImageLoader2.isValidEmail(emailReplacement)) {
                    (fragment.binding.emailInput as EditText).error = fragment.resources.getString(2132017283)
                } else if (regex.length == 0) {
                    (fragment.binding.confirmEmailInput as EditText).error = fragment.resources.getString(2132017318)
                } else if (emailReplacement != regex) {
                    (fragment.binding.confirmEmailInput as EditText).error = fragment.resources.getString(2132017771)
                } else if (registerPhone.length == 0 || com.twitter.sdk.android.core.e.Q(registerPhone).length == 11) {
                    // Reached only when the cpfInput text is empty or Q returns a result of length
                    // 11. Any other length sets the cpf error in the final else.
                    if (registerPass.length == 0) {
                        (fragment.binding.passwordInput as EditText).error = fragment.resources.getString(2132017278)
                    } else if (confirmPass.length == 0) {
                        (fragment.binding.confirmPasswordInput as EditText).error = fragment.resources.getString(2132017319)
                    } else if (registerPass != confirmPass) {
                        (fragment.binding.confirmPasswordInput as EditText).error = fragment.resources.getString(2132017209)
                    } else {
                        // Requires the host activity to be a RegisterLoginActivity with a non-null
                        // recaptchaClient, or !! throws.
                        val result = (fragment.activity as RegisterLoginActivity?)!!.recaptchaClient!!.executeTask(RecaptchaAction.SIGNUP)
                        val activityA = fragment.requireActivity()
                        // Carries the cleaned email but the raw cpfInput text, not the result of
                        // Q, along with selector 5. Both listeners are tied to the fragment's
                        // activity.
                        val vv = PendingAction(fragment, registerName, emailReplacement, registerPass, registerPhone, 5)
                        result
                                .addOnSuccessListener(activityA, CallbackAdapter(vv, 6))
                                .addOnFailureListener(fragment.requireActivity(), androidx.media3.extractor.text.SharedCallbackDispatch(fragment, 5))
                    }
                } else {
                    (fragment.binding.cpfInput as EditText).error = fragment.resources.getString(2132017330)
                }
            }
            // j0 flips between 1 and 0: 1 becomes 0, and every other value becomes 1. w0 is
            // enabled or disabled from q().C() before the toggle.
            12 -> {
                val datePicker = target as MaterialDatePicker<*>

                val publicDate = datePicker.w0
                val r = datePicker.q().C()
                publicDate.setEnabled(r)

                val toggleButton = datePicker.u0
                toggleButton.toggle()
                datePicker.j0 = if (datePicker.j0 != 1) 1 else 0
                datePicker.u(datePicker.u0)
                datePicker.t()
            }
            13 -> {
                (target as AgendaFragment).hostActivity.onBackPressed()
            }
            14 -> {
                val fragment = target as GamesFragment
                (fragment.homeViews.headerLayout as LinearLayout).setVisibility(View.GONE)
            }
            15 -> {
                val fragment = target as ListFragment
                fragment.viewModel.loadGames(fragment.requireActivity())
            }
            // The whole branch runs only when ActivityGuard.check accepts a guard built from the
            // clicked view's id. Once it does, answerable becomes false even if no answer is sent
            // because an id is missing.
            16 -> {
                val fragment = target as OldPesquisaFragment
                if (ActivityGuard.check(ActivityGuard(view.id))) {
                    if (fragment.selectedAnswerId != null && fragment.selectedQuestionId != null) {
                        fragment.sendAnswer(
                                fragment.selectedQuestionId!!,
                                fragment.selectedAnswerId,
                                null,
                                false
                        )
                    }
                    fragment.answerable = false
                }
            }
            17 -> {
                val viewModel = (target as QuizFragment).quizViewModel

                // Passes null to selectedOption.l.
                viewModel!!.selectedOption.l(null)
            }
            18 -> {
                (target as VideosFragment).requireActivity().onBackPressed()
            }
            // Steps the pager back one page. At index 0 nothing happens, so the pager never goes
            // below its first page.
            19 -> {
                val adapter = target as com.google.crypto.tink.g_2
                val viewPager2 = adapter.c as ViewPager2
                val index = viewPager2.getCurrentItem()
                if (index > 0) {
                    val currentItem = viewPager2.getCurrentItem()
                    viewPager2.setCurrentItem(currentItem - 1)
                }
            }
            20 -> {
                val fragment = target as LinkWebFragment
                // requireActivity throws when the fragment is not attached, so the isAdded check
                // avoids that. Back goes through the activity's OnBackPressedDispatcher.
                if (fragment.isAdded) {
                    fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
            // Renders views.b to a bitmap and writes it as PNG to image.png in the imageview
            // folder of the cache directory. An IOException is only printed. The content URI is
            // then built from the same path and shared with read permission granted through a
            // chooser.
            21 -> {
                val activity = target as CarteiraTorcedorActivity
                val views = activity.views
                val wallet = views.b as View
                val bitmap = ImageLoader2.viewToBitmap(wallet)
                try {
                    val cacheDir = activity.getCacheDir()
                    val imageDir = File(cacheDir, "imageview")
                    imageDir.mkdirs()
                    val imagePath = imageDir.toString() + "/image.png"
                    val stream = FileOutputStream(imagePath)
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    stream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                val cacheDir = activity.getCacheDir()
                val file = File(cacheDir, "imageview")
                // The authority must match a FileProvider declared for this app, and the file must
                // lie under a path that provider exposes.
                val uri = FileProvider.getUriForFile(activity, "br.talvoria.flamengo.provider", File(file, "image.png"))
                if (uri != null) {
                    val intent = Intent()
                    intent.setAction(Intent.ACTION_SEND)
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    intent.setDataAndType(uri, activity.getContentResolver().getType(uri))
                    intent.putExtra(Intent.EXTRA_STREAM, uri)
                    intent.setType("image/png")
                    val chooser = Intent.createChooser(intent, activity.getString(2132017304))
                    activity.startActivity(chooser)
                }
            }
            // Opens a non-cancelable dialog showing the product image's current drawable, so the
            // dialog and productImage share the same Drawable object. The close button dismisses
            // through DismissClickListener with selector 2. Any exception from show is printed
            // rather than thrown.
            22 -> {
                val adapter = target as ItemImageTarget
                val itemLojaActivity: ItemLojaActivity = adapter.activity
                val alertDialog = AlertDialog.Builder(
                        itemLojaActivity,
                        2132082991
                )
                alertDialog.setCancelable(false)
                val dialogView = LayoutInflater.from(itemLojaActivity).inflate(2131558637, null, false)
                val alert = alertDialog.create()
                val itemPic = dialogView.findViewById<ImageView>(R.id.img_item_full_image)!!
                val itemCloseBtn = dialogView.findViewById<ImageView>(R.id.full_image_close)!!
                val peekyPic = itemLojaActivity.views.productImage as ImageView
                itemPic.setImageDrawable(peekyPic.getDrawable())
                itemCloseBtn.setOnClickListener(
                        DismissClickListener(alert, 2))
                alert.setView(dialogView)
                try {
                    alert.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            23 -> {
                val activity = target as MatchHistoryActivity
                activity.finish()
            }
            // Steps back through the web view's history and finishes the activity only when there
            // is no page to go back to.
            24 -> {
                val activity = target as NavegadorActivity
                val binding = activity.viewHolder
                if ((binding.webView as WebView).canGoBack()) {
                    val binding2 = activity.viewHolder
                    (binding2.webView as WebView).goBack()
                } else {
                    activity.finish()
                }
            }
            // Same back-or-finish rule as branch 24, applied to NewsActivity's primaryView.
            25 -> {
                val activity = target as NewsActivity
                val binding = activity.views.primaryView as WebView
                if (binding.canGoBack()) {
                    val binding2 = activity.views.primaryView as WebView
                    binding2.goBack()
                } else {
                    activity.finish()
                }
            }
            // Records event 134 with the news id before sharing. The shared text is the url with
            // every "/app/" replaced by "/url/"; for example, ".../app/12" becomes ".../url/12". A
            // null url throws at the !!.
            26 -> {
                val activity = (target as PageWebViewClient).host as NewsActivity
                val newsShareId = 134
                ImageLoader2.trackEvent(newsShareId, activity.newsId, activity)
                val shareIntent = Intent("android.intent.action.SEND")
                shareIntent.setType("text/plain")
                val title = activity.getResources().getString(2132017222)
                val link = activity.url!!.replace("/app/", "/url/")
                shareIntent.putExtra("android.intent.extra.TITLE", title)
                shareIntent.putExtra("android.intent.extra.TEXT", link)
                activity.startActivity(Intent.createChooser(shareIntent, activity.getResources().getString(2132017305)))
            }
            27 -> {
                val activity = target as PalpiteDetailActivity
                activity.finish()
            }
            28 -> {
                val activity = target as PalpitesListActivity
                activity.finish()
            }
            else -> {
                val activity = target as PerfilAtletaActivity
                activity.finish()
            }
        }
    }
}
