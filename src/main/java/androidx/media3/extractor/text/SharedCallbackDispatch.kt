/*
 * Routes callbacks from many listener, task and scheduling interfaces through one object. Each
 * callback casts target to the type it expects, and where several behaviours share one interface
 * method it branches on kind, with the last branch taking every unlisted value. Because both
 * fields are fixed at construction, a caller must pair each kind with a target of the matching
 * class; any mismatch throws ClassCastException when the callback runs. The object holds no other
 * state, and its effects land on the target, such as its selected index, web view, dialog, client
 * field or a latch.
 */
package androidx.media3.extractor.text

import adapter.AdapterHomeVideos
import adapter.ElencoPageAdapter
import adapter.LojaVirtualItemAdapter
import adapter.ResearchGroupAdapter

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.BaseBundle
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.util.Consumer
import androidx.media3.decoder.DecoderOutputBuffer

import br.talvoria.flamengo.LoginActivity
import br.talvoria.flamengo.LojaTimeActivity
import br.talvoria.flamengo.MainActivity
import br.talvoria.flamengo.NavegadorActivity
import br.talvoria.flamengo.PerfilAtletaActivity

import app.motion.easing.CarrosselView

import com.bumptech.glide.Glide
import com.google.android.datatransport.runtime.TransportContext as k
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.recaptcha.RecaptchaTasksClient
import com.google.common.collect.I_2
import com.google.firebase.messaging.A_2
import com.google.firebase.messaging.y_2
import com.karumi.dexter.listener.DexterError
import com.karumi.dexter.listener.PermissionRequestErrorListener

import data.ProdutoFData
import data.ResearchGroupData
import data.VideosHomeData

import logging.Logger

import features.login_register.ui.fragment.LoginFragment
import features.login_register.ui.fragment.RecPasswordFragment
import features.login_register.ui.fragment.RegisterFragment
import features.profile.ui.activity.ProfileActivity
import features.profile.ui.activity.ProfileCompatActivity

import app.feed.HomeAdapter
import app.feed.PageWebViewClient
import app.feed.VideoChromeClient

import fragments.ChartFragment
import fragments.ListFragment
import fragments.AgendaFragment as MatchesFragment
import fragments.SignupFragment
import fragments.TreinosFragment

import java.io.File
import java.io.IOException
import java.util.Objects
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledFuture

import logging.CrashLogger

import okhttp3.Call
import okhttp3.EventListener

import org.json.JSONObject

import app.photo.CameraPickerView
import app.photo.ImageLoader2

import scheduling.ContextRescheduler
import scheduling.EventDispatcher

import app.ui.ComposableLambdaBlock

import utils.async.AsyncCall

/**
 * Shared callback object: [kind] selects which behaviour a callback runs, [target] is the
 * object that behaviour acts on.
 */
class SharedCallbackDispatch(@JvmField val target: Any, @JvmField val kind: Int) :
    Consumer<Any?>,
    DecoderOutputBuffer.Owner<androidx.media3.decoder.e>,
    AdapterHomeVideos.Listener,
    OnFailureListener,
    Continuation<Any?, Any?>,
    OnCompleteListener<Any?>,
    ActivityResultCallback<Any?>,
    PermissionRequestErrorListener,
    AsyncCall.ValidateCallback,
    NestedScrollView.OnScrollChangeListener,
    ResearchGroupAdapter.Listener,
    SynchronizationGuard.CriticalSection<Any?>,
    ElencoPageAdapter.Listener,
    EventListener.Factory,
    OnSuccessListener<Any?>,
    LojaVirtualItemAdapter.Listener {

    /**
     * Opens the athlete profile for the tapped id within the presenter's sport and records the
     * action. It then notifies the listener before storing the position, so the listener runs
     * while selectedIndex still holds the previous value.
     */
    override fun onItemClick(id: Int, position: Int) {
        // The target must be a CarrosselView; its data serves as the Activity for both the launch
        // and the log call, and visibleCount is sent under the idEsporte extra.
        val presenter = target as CarrosselView
        val intent = Intent(presenter.data as Activity, PerfilAtletaActivity::class.java)
        intent.putExtra("id", id)
        intent.putExtra("idEsporte", presenter.visibleCount)
        (presenter.data as Activity).startActivity(intent)
        // The action is logged only after startActivity returns, so an exception from the launch
        // skips the record and the listener call.
        ImageLoader2.logAction(63, id, presenter.data as Activity)
        val listener = presenter.listener
        // When no listener is set, the profile still opens and only selectedIndex is updated.
        if (Objects.nonNull(listener)) {
            listener.onSportChanged(position)
        }
        presenter.selectedIndex = position
    }

    override fun accept(value: Any?) {
        // A null value or a non-a_2 value makes this cast throw; the generic cast below is
        // unchecked, so only the raw I_2 type is verified.
        val cues = value as a_2
        @Suppress("UNCHECKED_CAST")
        (target as I_2<a_2>).a(cues)
    }

    /**
     * kind picks the handler: 20 handles a picked profile image. Every other kind forwards an OK
     * result to ProfileCompatActivity's view model.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            20 -> {
                val r = result as ActivityResult
                val self = target as ProfileActivity
                val resultCode = r.resultCode

                if (resultCode == Activity.RESULT_OK) {
                    // The helper is built before the Intent is inspected but is invoked only at
                    // the end, once the Uri, camera flag and crop flag are settled.
                    val helper = ComposableLambdaBlock(8, self.profileState, self)
                    val data = r.data
                    if (data != null) {
                        // The request code comes from an Intent extra rather than the launcher,
                        // and a missing extra yields -1, which takes the path-resolving branch.
                        val requestCode = data.getIntExtra("requestCode", -1)
                        var camera = 0
                        var bitmap: Uri? = null
                        // ok repeats the outer RESULT_OK check, so both later if (ok) blocks run
                        // whenever this point is reached.
                        val ok = resultCode == Activity.RESULT_OK
                        var cropModeValue = false

                        if (ok) {
                            // 101 delivers the image Uri directly; other codes need the path resolved first
                            if (requestCode == 101) {
                                // For example, requestCode 101 passes the returned Uri as is with
                                // crop mode true, while any other code resolves a path first and
                                // sets crop mode false.
                                bitmap = data.data
                                cropModeValue = true
                            } else {
                                val imagePath = data.data
                                if (imagePath != null) {
                                    try {
                                        // If resolvePath throws, the fallback is tried; if that
                                        // also throws, bitmap stays null, the message is logged, a
                                        // toast is shown, and the helper is still invoked below
                                        // with a null Uri.
                                        bitmap = Uri.parse(ImageLoader2.resolvePath(self, imagePath))
                                    } catch (e1: Exception) {
                                        try {
                                            bitmap = Uri.parse(ImageLoader2.resolvePathFallback(self, imagePath))
                                        } catch (e2: Exception) {
                                            val args = arrayOfNulls<Any>(1)
                                            args[0] = "" + e2.message
                                            Logger.error(*args)

                                            val text = self.getString(2132017375)
                                            Toast.makeText(self, text, Toast.LENGTH_LONG).show()
                                        }
                                    }
                                }
                                cropModeValue = false
                            }
                        }

                        // camera stays 0 when there are no extras or no cam key, since getInt
                        // returns the given default for a missing key.
                        val extras = data.extras
                        if (extras != null) {
                            try {
                                camera = extras.getInt("cam", 0)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        if (ok) {
                            try {
                                // Errors from the helper are printed and swallowed, so this
                                // callback never throws from image handling.
                                helper.invoke(bitmap, camera, cropModeValue)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
            else -> {
                // Results other than RESULT_OK are ignored here; for an OK result the returned
                // Intent, which may be null, goes to the view model unchanged.
                val r = result as ActivityResult
                val self = target as ProfileCompatActivity
                val resultCode = r.resultCode

                if (resultCode == Activity.RESULT_OK) {
                    self.viewModel.handleImageResult(self, resultCode, r.data)
                }
            }
        }
    }

    override fun onVideoClick(video: VideosHomeData) {
        // Each click inflates a new layout and replaces adapter.webView, so the adapter only ever
        // refers to the most recent dialog's web view.
        val adapter = target as HomeAdapter
        val activity = adapter.activity
        val builder = AlertDialog.Builder(activity)
        ImageLoader2.logAction(288, video.id, activity)
        val view: View = activity.layoutInflater.inflate(2131558552, null)
        val thumbnail = view.findViewById<View>(2131362381) as ImageView
        adapter.webView = view.findViewById<View>(2131362382) as WebView
        // The thumbnail is loaded whether or not an embed exists, so a video with no embed shows
        // just the image and an unconfigured web view.
        Glide.with(activity.applicationContext).load(video.img).into(thumbnail)
        if (video.embed != null) {
            val settings: WebSettings = adapter.webView.settings
            settings.setJavaScriptEnabled(true)
            settings.setBuiltInZoomControls(true)
            settings.setSupportZoom(false)
            settings.setBuiltInZoomControls(false)
            settings.setDisplayZoomControls(false)
            settings.setAllowFileAccess(true)
            settings.setDomStorageEnabled(true)
            // Both clients are built around the adapter, so they can reach its webView and
            // appCompatHost fields.
            adapter.webView.setWebViewClient(PageWebViewClient(adapter, 0))
            adapter.webView.setWebChromeClient(VideoChromeClient(adapter, 0))
            adapter.webView.loadUrl(video.embed)
        }
        builder.setView(view)
        val dialog = builder.create()
        // The dialog is stored on the adapter before show, so it is reachable from the adapter
        // even while it is being shown.
        adapter.appCompatHost = dialog
        val window: Window? = dialog.window
        // A dialog without a window makes requireNonNull throw a NullPointerException before the
        // background is set.
        Objects.requireNonNull(window)
        // ColorDrawable(0) is a fully transparent color, so only the inflated view is drawn and
        // the default dialog frame is not.
        window!!.setBackgroundDrawable(ColorDrawable(0))
        // A failure in show is printed and swallowed, and adapter.appCompatHost still refers to the
        // unshown dialog.
        try {
            adapter.appCompatHost.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onGroupClick(item: ResearchGroupData) {
        (target as ListFragment).viewModel.selectResearch(item)
    }

    override fun e(buffer: androidx.media3.decoder.e) {
        val outputBuffer = buffer as androidx.media3.extractor.text.cea.h_2
        val decoder = target as androidx.media3.extractor.text.cea.i_2
        outputBuffer.z()
        decoder.b.add(outputBuffer)
    }

    override fun execute(): Any? {
        // Each branch runs as a SynchronizationGuard critical section: 22 returns the loaded
        // client metrics, 23 returns the cleanUp result, 24 resets the metrics and returns null,
        // and any other kind reschedules contexts.
        when (kind) {
            22 -> return (target as ClientHealthMetricsStore).loadClientMetrics()
            23 -> return (target as EventStore).cleanUp()
            24 -> {
                (target as EventDispatcher).metricsStore.resetClientMetrics()
                return null
            }
            else -> {
                val rescheduler = target as ContextRescheduler
                @Suppress("UNCHECKED_CAST")
                for (context in rescheduler.eventStore.loadActiveContexts() as Iterable<k>) {
                    rescheduler.scheduler.schedule(context, 1)
                }
                return null
            }
        }
    }

    override fun onProductClick(item: ProdutoFData) {
        val activity = target as LojaTimeActivity
        val mainActivity = activity.activity
        // The click is logged before dispatch, so it is recorded even when the launch below fails.
        ImageLoader2.logAction(194, item.id, mainActivity)
        // embed 1 opens the in-app browser, 3 is handed to openLink, anything else goes to an external viewer
        if (item.embed == 1) {
            val intent = Intent(activity.activity, NavegadorActivity::class.java)
            intent.putExtra("link", item.url)
            activity.startActivity(intent)
        } else if (item.embed == 3) {
            ImageLoader2.openLink(activity.activity, item.url)
        } else {
            // If no installed app handles the Uri, startActivity throws ActivityNotFoundException,
            // which nothing here catches.
            val intent = Intent("android.intent.action.VIEW")
            intent.setData(Uri.parse(item.url))
            activity.startActivity(intent)
        }
    }

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // The bottom test needs exact equality, for example a 2400 px child in an 800 px view
        // fires only at scrollY 1600; page is not advanced here, so repeated hits at the bottom
        // request the same page unless the loader changes it.
        val fragment = target as TreinosFragment
        // Load the next page once the scroll view reaches its bottom
        if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {
            (fragment.views!!.ratingBar as ProgressBar).visibility = View.VISIBLE
            val loader = fragment.treinosViewModel!!
            // Concatenation turns the page number into text, for example page 3 becomes "3".
            val page = "" + fragment.page + ""
            loader.loadVideoCategory(fragment.hostActivity, page, fragment.category)
        }
    }

    override fun validate(json: JSONObject, isLoadMore: Boolean): Boolean {
        // kind 15 reads the host activity from a MatchesFragment and every other kind from a
        // ChartFragment; isLoadMore is not used by either branch.
        return when (kind) {
            15 -> ImageLoader2.validateResponse((target as MatchesFragment).hostActivity, json)
            else -> ImageLoader2.validateResponse((target as ChartFragment).hostActivity, json)
        }
    }

    /**
     * Every call gets the same target listener, so all calls from the factory share one
     * EventListener instance and any state it holds.
     */
    override fun create(call: Call): EventListener {
        return target as EventListener
    }

    override fun onComplete(task: Task<Any?>) {
        // The task's outcome is never read: 9 hands the target Intent to y_2.b, 10 completes A_2's
        // b with null, where trySetResult does nothing if it is already complete, and others
        // cancel the future without interrupting a running task.
        when (kind) {
            9 -> y_2.b(target as Intent)
            10 -> (target as A_2).b.trySetResult(null)
            else -> (target as ScheduledFuture<*>).cancel(false)
        }
    }

    override fun onError(error: DexterError) {
        (target as CameraPickerView).showPermissionDeniedDialog()
    }

    override fun onFailure(e: Exception) {
        // The exception is not read. Kinds 3 and 4 show the same fixed message through the host
        // MainActivity, which throws if the fragment has no activity; 5 uses RegisterFragment's
        // own dialog, and others hide the progress layout first.
        when (kind) {
            3 -> {
                val fragment: Fragment = target as LoginFragment
                val activity: FragmentActivity? = fragment.activity
                (activity as MainActivity)
                    .showMessageDialog("Desculpe rubro-negro, n\u00e3o conseguimos autenticar seu dispositivo!")
            }
            4 -> {
                val fragment: Fragment = target as RecPasswordFragment
                val activity: FragmentActivity? = fragment.activity
                (activity as MainActivity)
                    .showMessageDialog("Desculpe rubro-negro, n\u00e3o conseguimos autenticar seu dispositivo!")
            }
            5 -> (target as RegisterFragment)
                .showErrorDialog("Desculpe rubro-negro, n\u00e3o conseguimos autenticar seu dispositivo!")
            else -> {
                val fragment = target as SignupFragment
                fragment.views.progressLayout.visibility = View.GONE
                (fragment.hostActivity as MainActivity)
                    .showMessageDialog("Desculpe rubro-negro, n\u00e3o conseguimos autenticar seu dispositivo!")
            }
        }
    }

    override fun onSuccess(value: Any?) {
        // Each success replaces any client previously stored on the LoginActivity.
        val client = value as RecaptchaTasksClient
        (target as LoginActivity).recaptchaClient = client
    }

    @Throws(Exception::class)
    override fun then(task: Task<Any?>): Any? {
        // kind 6 reports whether a report was enqueued, 7 releases one latch count and returns
        // null, and every other kind extracts a messaging token from a Bundle.
        when (kind) {
            6 -> {
                val enqueued: Boolean
                // The report file is deleted only after a successful enqueue; a failed task leaves
                // it in place and returns false, and a failed delete is only warned about.
                if (task.isSuccessful) {
                    val result = task.result as com.google.firebase.crashlytics.internal.common.a_2
                    val logger = CrashLogger.instance
                    logger.info("Crashlytics report successfully enqueued to DataTransport: " + result.b)
                    val reportFile: File = result.c
                    if (reportFile.delete()) {
                        logger.info("Deleted report file: " + reportFile.path)
                    } else {
                        logger.warn("Crashlytics could not delete report file: " + reportFile.path, null)
                    }
                    enqueued = true
                } else {
                    Log.w(
                        "FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport",
                        task.exception
                    )
                    enqueued = false
                }
                return enqueued
            }
            7 -> {
                (target as CountDownLatch).countDown()
                return null
            }
            else -> {
                // getResult(IOException::class.java) rethrows a task IOException as it is, and a
                // null Bundle is turned into SERVICE_NOT_AVAILABLE.
                val result: BaseBundle? = task.getResult(IOException::class.java) as Bundle?
                if (result == null) {
                    throw IOException("SERVICE_NOT_AVAILABLE")
                }
                // Trace: registration_id is returned when present, else unregistered; with
                // neither, error RST throws INSTANCE_ID_RESET, any other error text throws with
                // that text, and no error logs a warning and throws SERVICE_NOT_AVAILABLE.
                var token = result.getString("registration_id")
                if (token == null) {
                    token = result.getString("unregistered")
                    if (token == null) {
                        val error = result.getString("error")
                        if ("RST" == error) {
                            throw IOException("INSTANCE_ID_RESET")
                        }
                        if (error != null) {
                            throw IOException(error)
                        }
                        Log.w("FirebaseMessaging", "Unexpected response: " + result, Throwable())
                        throw IOException("SERVICE_NOT_AVAILABLE")
                    }
                }
                return token
            }
        }
    }
}
