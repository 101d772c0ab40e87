/*
 * Routes many unrelated callbacks through one class. The class implements listener, factory and
 * task interfaces from media playback, task, config, upload and UI code. Each instance holds a
 * fixed kind code plus two untyped values, target and arg. Whichever interface method the caller
 * invokes casts those values to the types that method expects, and in methods shared by several
 * uses, kind picks the branch. Nothing is shared or mutated between instances, so the only rule
 * callers must keep is to pair each kind with the right target and arg objects for the interface
 * they register the adapter with.
 */
package app.ui.tracking

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.os.Trace
import android.util.Log
import android.util.SparseArray
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AppCompatActivity as k
import androidx.compose.runtime.MutableState
import androidx.media3.common.FlagSet
import androidx.media3.common.Player
import androidx.media3.common.TrackGroup
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.source.y_2
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.j_2
import androidx.media3.exoplayer.trackselection.l
import androidx.media3.exoplayer.trackselection.n_2
import br.talvoria.flamengo.EditarPerfilActivity
import br.talvoria.flamengo.MainActivity
import br.talvoria.flamengo.NavegadorActivity
import bundles.BundleFactory
import cashback.CashbackCallback
import cashback.CashbackViewModel
import app.cashback.CashbackDialogFragment as CashbackFragment
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.common.collect.F_2
import com.google.common.collect.J_2
import com.google.common.collect.L_2
import com.google.common.collect.h0_2
import com.google.common.collect.t_2
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.ComponentContainer as r_2
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.google.gson.Gson
import com.twitter.sdk.android.core.models.c_2
import configinternal.ConfigConnector
import configinternal.ConfigFetchHandler
import configinternal.ConfigPreferences
import configinternal.ConfigRepository
import data.ResearchData
import features.cashback.data.CashbackAction
import features.cashback.presenters.`ButtonPresenter$Listener`
import fragments.ResearchFragment
import app.photo.ImageLoader2 as ViewHelper
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Arrays
import java.util.Date
import logging.Logger2 as LogTree
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason as DropReason
import gb.ApiRequest
import org.json.JSONException
import org.json.JSONObject
import picker.MediaPicker
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as RemoteConfig
import remoteconfig.ServerException
import remoteconfig.ThrottledException
import repository.games.`ResearchRepository$IAsyncOperationGetGruposPesquisas`
import requests.RequestMap
import upload.Uploader
import utils.async.AsyncCall
import research.ResearchViewModel as PesquisaViewModel

/**
 * The three fields are fixed at construction and cast only when a callback runs. An instance built
 * with a kind, target or arg that does not match the interface it is used through fails with
 * ClassCastException at callback time, not at construction.
 */
class ConfigTaskAdapter(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val arg: Any?) : ComponentFactory<Any?>,
    Continuation<Any?, Any?>, OnFailureListener, `ButtonPresenter$Listener`, AsyncCall.AsyncCallback,
    ListenerSet.IterationFinishedEvent<Any?>, ListenerSet.Event<Any?>, DefaultTrackSelector.TrackInfo.Factory,
    Deferred.DeferredHandler<Any?>, OnCompleteListener<Any?>, PesquisaViewModel.OpenAnswerListener,
    SynchronizationGuard.CriticalSection<Any?>, ActivityResultCallback<Uri?> {

    /**
     * Same as the primary constructor with the first two parameters swapped, for callers whose
     * target is a String.
     */
    constructor(target: String, kind: Int, arg: Any?) : this(kind, target, arg)

    /**
     * Handles a finished connection task for the realtime config stream; it is reached from then()
     * with kind 3. It reads the connection from arg, not from the task parameter, and always
     * returns an already completed task holding null.
     */
    private fun connectRealtime(task: Task<Any?>): Any? {
        val connector = target as ConfigConnector
        val connectionTask = arg as Task<*>
        var responseCode: Int? = null
        var connection: HttpURLConnection? = null
        try {
            // A failed connection task becomes an IOException so the catch block logs it.
            // responseCode stays null, which makes the finally block treat this as a retryable
            // failure.
            if (!connectionTask.isSuccessful) {
                throw IOException(connectionTask.exception)
            }
            // The running flag is changed only while holding the connector's monitor, the same
            // lock used below when it is cleared and when the retry counter is reset.
            synchronized(connector) {
                connector.connectionRunning = true
            }
            connection = connectionTask.result as HttpURLConnection
            responseCode = connection.responseCode
            // Only a 200 resets the retry budget to 8 and clears the stored backoff before the
            // stream is handed to the auto-fetch listener.
            if (responseCode == 200) {
                synchronized(connector) {
                    connector.retriesRemaining = 8
                }
                connector.metadata.setRealtimeBackoff(0, ConfigPreferences.NO_BACKOFF)
                connector.startAutoFetch(connection).listen()
            }
        } catch (e: IOException) {
            // The exception is only logged here; recording the failure and retrying happen in the
            // finally block.
            Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", e)
        } finally {
            // Always release the stream, then either report the server error or schedule a retry.
            ConfigConnector.closeConnection(connection)
            synchronized(connector) {
                connector.connectionRunning = false
            }
            // A null code means no response was read, for example after the IOException above.
            // That case, and any code isRetryableStatus accepts, stores the failure time. A 200 is
            // not a failure, so it also reaches scheduleRetry in the else branch once the
            // connection has been closed.
            val connectionFailed = responseCode == null || ConfigConnector.isRetryableStatus(responseCode)
            if (connectionFailed) {
                connector.recordFailedConnectionTime(Date(System.currentTimeMillis()))
            }
            if (!connectionFailed && responseCode != 200) {
                var errorMessage = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", responseCode)
                // responseCode is non-null here only because the connection was assigned before it
                // was read, so the non-null assertion on connection holds. A 403 swaps the generic
                // text for the message read from the error stream.
                if (responseCode == 403) {
                    errorMessage = ConfigConnector.readErrorMessage(connection!!.errorStream)
                }
                connector.propagateError(ServerException(responseCode!!, 0, errorMessage))
            } else {
                connector.scheduleRetry()
            }
        }
        return Tasks.forResult(null)
    }

    /**
     * Builds one track-info object per track in the group, in track order. Kind 11 first computes
     * a pixel limit and flags each track against it. Any other kind builds a different info type
     * that also receives the String held in target.
     */
    override fun create(rendererIndex: Int, trackGroup: TrackGroup, formatSupport: IntArray): h0_2 {
        val target = this.target
        val arg = this.arg
        when (kind) {
            11 -> {
                val adaptationSupport = (arg as IntArray)[rendererIndex]
                val parameters = target as j_2
                // If viewportWidth or viewportHeight is Int.MAX_VALUE, the scan is skipped and
                // maxPixels stays Int.MAX_VALUE, so every track is marked suitable below.
                val viewportWidth = parameters.p
                var maxPixels = Int.MAX_VALUE
                if (viewportWidth != Int.MAX_VALUE) {
                    val viewportHeight = parameters.q
                    if (viewportHeight != Int.MAX_VALUE) {
                        for (index in 0 until trackGroup.a) {
                            val format = trackGroup.d[index]
                            val formatWidth = format.Y
                            if (formatWidth > 0) {
                                val formatHeight = format.Z
                                if (formatHeight > 0) {
                                    val fitWidth: Int
                                    val fitHeight: Int
                                    // When parameters.r is set and the format's
                                    // landscape-or-portrait shape differs from the viewport's, the
                                    // two bounds are swapped before fitting.
                                    if (parameters.r && (formatWidth > formatHeight) != (viewportWidth > viewportHeight)) {
                                        fitHeight = viewportWidth
                                        fitWidth = viewportHeight
                                    } else {
                                        fitWidth = viewportWidth
                                        fitHeight = viewportHeight
                                    }
                                    // Fits the format's aspect ratio inside the bounds by
                                    // cross-multiplying. For a 1920x1080 format and 1280x720
                                    // bounds, both products are 1,382,400. That takes the first
                                    // branch, giving maxSize (1280, ceilDivide(1382400, 1920) =
                                    // 720).
                                    val scaledWidth = formatWidth * fitHeight
                                    val scaledHeight = formatHeight * fitWidth
                                    val maxSize: Point
                                    if (scaledWidth >= scaledHeight) {
                                        maxSize = Point(fitWidth, Util.ceilDivide(scaledHeight, formatWidth))
                                    } else {
                                        maxSize = Point(Util.ceilDivide(scaledWidth, formatHeight), fitHeight)
                                    }
                                    val width = format.Y
                                    val pixels = width * formatHeight
                                    // A format qualifies if it reaches 98% of the fitted size on
                                    // both axes; for (1280, 720) that is at least 1254x705.
                                    // maxPixels keeps the smallest qualifying pixel count. With
                                    // 1920x1080 and 1280x720 formats in the group, 1280x720 wins
                                    // at 921,600.
                                    if (width >= (maxSize.x * 0.98f).toInt() && formatHeight >= (maxSize.y * 0.98f).toInt() && pixels < maxPixels) {
                                        maxPixels = pixels
                                    }
                                }
                            }
                        }
                    }
                }
                t_2.c(4, "initialCapacity")
                var elements = arrayOfNulls<Any>(4)
                var trackIndex = 0
                var size = 0
                // The growable array holds one entry per track index, and size counts the filled
                // slots that are passed with it to build the result.
                while (trackIndex < trackGroup.a) {
                    val pixelCount = trackGroup.d[trackIndex].b()
                    // With a limit of 921,600, a 640x360 track (230,400) is suitable and a
                    // 1920x1080 track (2,073,600) is not. A pixel count of -1 always fails while a
                    // limit is in force.
                    val suitable = maxPixels == Int.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixels
                    val info = n_2(rendererIndex, trackGroup, trackIndex, parameters, formatSupport[trackIndex], adaptationSupport, suitable)
                    val needed = size + 1
                    if (elements.size < needed) {
                        elements = Arrays.copyOf(elements, F_2.g(elements.size, needed))
                    } else if (false) {
                        elements = elements.clone()
                    }
                    elements[size] = info
                    trackIndex++
                    size++
                }
                return L_2.A(size, elements)
            }
            else -> {
                val defaultList: J_2 = L_2.b
                t_2.c(4, "initialCapacity")
                var elements = arrayOfNulls<Any>(4)
                var trackIndex = 0
                var size = 0
                // In this branch target is the String and arg is the parameters object, the
                // reverse of kind 11, so mixing up kinds swaps which field each cast reads.
                while (trackIndex < trackGroup.a) {
                    val support = formatSupport[trackIndex]
                    val parameters = arg as j_2
                    val language = target as String
                    val info = l(rendererIndex, trackGroup, trackIndex, parameters, support, language)
                    val needed = size + 1
                    if (elements.size < needed) {
                        elements = Arrays.copyOf(elements, F_2.g(elements.size, needed))
                    } else if (false) {
                        elements = elements.clone()
                    }
                    elements[size] = info
                    trackIndex++
                    size++
                }
                return L_2.A(size, elements)
            }
        }
    }

    /**
     * Receives the Uri picked by the media picker. A non-null Uri is handed to the picker's
     * activity. A null Uri ends that activity with result code 0 and an error text under
     * "extra.error", taken from a string resource.
     */
    override fun onActivityResult(result: Uri?) {
        val uri = result
        val picker = target as MediaPicker
        val context = arg as Context
        val activity = picker.activity
        if (uri != null) {
            uri.toString()
            val args = arrayOfNulls<Any>(0)
            LogTree.log(*args)
            activity.handleUri(context, uri)
        } else {
            val args = arrayOfNulls<Any>(0)
            LogTree.log(*args)
            val intent = Intent()
            val message = activity.getString(2132017397)
            intent.putExtra("extra.error", message)
            activity.setResult(0, intent)
            activity.finish()
        }
    }

    /**
     * Runs the Runnable in arg before anything else. The host activity must be a MainActivity and
     * the fragment's research and openAnswerField must be non-null, otherwise this throws.
     */
    override fun onAnswered(answer: Int, text: String) {
        val fragment = target as ResearchFragment
        (arg as Runnable).run()
        val activity = fragment.hostActivity
        (activity as MainActivity).surveyAnswered = true
        // The chosen answer is sent with the research id and the host activity before the field is
        // updated.
        c_2.a0(activity as k, fragment.research!!.id, answer)
        fragment.openAnswerField!!.setText(text)
        // Disabling the field after showing the chosen text prevents a second answer to the same
        // survey.
        fragment.openAnswerField!!.isEnabled = false
    }

    /**
     * Pairs the flags of this dispatch with the event time stored under each flag in the target's
     * e map. The events object is passed to the listener together with the Player held in arg.
     */
    override fun invoke(listener: Any?, flags: FlagSet) {
        val analyticsListener = listener as AnalyticsListener
        val eventTimes = (target as androidx.media3.exoplayer.analytics.f_2).e
        val events = com.airbnb.lottie.network.d_2()
        events.first = flags
        val flagArray = flags.a
        val size = flagArray.size()
        val array = SparseArray<Any?>(size)
        // Each flag present in the set becomes a key in the SparseArray, with its looked-up event
        // time as the value; a flag with no stored time maps to null.
        for (i in 0 until flagArray.size()) {
            val flag = flags.a(i)
            val eventTime = eventTimes.get(flag) as androidx.media3.exoplayer.analytics.a_2
            array.append(flag, eventTime)
        }
        events.second = array
        analyticsListener.c(arg as Player, events)
    }

    /**
     * Fans one provider out to two deferred handlers, always target first and then arg.
     */
    override fun handle(provider: Provider<Any?>) {
        (target as Deferred.DeferredHandler<Any?>).handle(provider)
        (arg as Deferred.DeferredHandler<Any?>).handle(provider)
    }

    /**
     * Runs inside a synchronization guard. Kind 19 records the Iterable in arg as successfully
     * sent. Every other kind treats arg as a map from name to Int count and records each count as
     * dropped with the INVALID_PAYLOD reason; an empty map records nothing.
     */
    override fun execute(): Any? {
        when (kind) {
            19 -> {
                (target as Uploader).eventStore.recordSuccess(arg as Iterable<*>)
                return null
            }
            else -> {
                val uploader = target as Uploader
                for (entry in (arg as Map<*, *>).entries) {
                    // Entry values must be Int; each is widened to Long for the metrics call.
                    val count = (entry.value as Int).toLong()
                    val reason = DropReason.INVALID_PAYLOD
                    val key = entry.key as String
                    uploader.healthMetrics.recordDropped(count, reason, key)
                }
                return null
            }
        }
    }

    override fun invoke(listener: Any?) {
        (listener as AnalyticsListener).e(target as androidx.media3.exoplayer.analytics.a_2, arg as y_2)
    }

    /**
     * Kind 0 builds a LibraryVersion from the name in target and a version pulled from the
     * container's Context. Other kinds delegate to the wrapped component's own factory inside a
     * trace section named after target.
     */
    override fun create(container: r_2): Any? {
        when (kind) {
            0 -> {
                val context = container.get(Context::class.java) as Context
                val version = (arg as LibraryVersionComponent.VersionExtractor<Context>).extract(context)
                return LibraryVersion(target as String, version)
            }
            else -> {
                val name = target as String
                val component = arg as com.google.firebase.components.Component<*>
                try {
                    Trace.beginSection(name)
                    return component.factory.create(container)
                } finally {
                    Trace.endSection()
                }
            }
        }
    }

    /**
     * Handles the cashback action button. The embed values are checked first and take priority
     * over t, and at most one navigation path runs. The id-based logging before it and the opt-in
     * request after it run independently of which path was taken.
     */
    override fun onClick() {
        val fragment = target as CashbackFragment
        val action = arg as CashbackAction
        if (action.id != null) {
            val activity = fragment.hostActivity
            ViewHelper.logEvent(276, action.id, activity)
        }
        // embed is compared as a String. "1" opens the url inside NavegadorActivity and does
        // nothing if the url is null or empty, while "3" passes it to openLink.
        if (action.embed != null && action.embed == "1") {
            if (action.url != null && action.url != "") {
                val intent = Intent(fragment.hostActivity, NavegadorActivity::class.java)
                intent.putExtra("link", action.url)
                fragment.hostActivity.startActivity(intent)
            }
        } else if (action.embed != null && action.embed == "3") {
            ViewHelper.openLink(fragment.hostActivity, action.url)
        } else if (action.t != null) {
            if (action.url != null && action.url != "") {
                fragment.startActivity(Intent("android.intent.action.VIEW", Uri.parse(action.url)))
            } else {
                // A v or var value that does not parse as an Int is printed and skipped, leaving
                // the bundle without that key.
                val bundle = BundleFactory.create(-1, "idPush")
                if (action.t != null) {
                    bundle.putInt("t", action.t!!)
                }
                if (!action.v.isNullOrEmpty()) {
                    try {
                        bundle.putInt("v", action.v!!.toInt())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (!action.`var`.isNullOrEmpty()) {
                    try {
                        bundle.putInt("v", action.`var`!!.toInt())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // t 14 opens EditarPerfilActivity. Any other t returns the bundle to the caller
                // with result code -1 and screenKey 4, then finishes the activity.
                if (action.t == 14) {
                    fragment.startActivity(Intent(fragment.hostActivity, EditarPerfilActivity::class.java))
                } else {
                    val extras = Bundle()
                    extras.putBundle("pushBundle", bundle)
                    extras.putInt("screenKey", 4)
                    // The activity's own launching intent is reused as the result, so the new
                    // extras are merged into whatever it already carried.
                    val intent = fragment.requireActivity().intent
                    intent.putExtras(extras)
                    fragment.requireActivity().setResult(-1, intent)
                    fragment.requireActivity().finish()
                }
            }
        }
        // This check runs after the navigation above, so the opt-in request is sent even when the
        // activity has just been asked to finish.
        if (action.id != null && action.id == 3) {
            val viewModel = fragment.viewModel
            val activity = fragment.hostActivity
            val request = ApiRequest(activity)
            request.successCallback = CashbackCallback(viewModel, 2)
            request.failureCallback = CashbackCallback(viewModel, 3)
            request.sendPostRequest("setCashbackOptin")
        }
    }

    /**
     * Kind 14 forwards the Intent in arg to the target. Kinds 16 and the default read one
     * remote-config key each and notify its listeners with the current activated values.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            14 -> {
                (target as com.google.firebase.messaging.g_2).a(arg as Intent)
                return
            }
            16 -> {
                val remoteConfig = arg as RemoteConfig
                val repository = remoteConfig.repository
                val activated = repository.activatedCache
                val value = ConfigRepository.getString(activated, "enable_compose_win_badge")
                val falsePattern = ConfigRepository.FALSE_PATTERN
                val truePattern = ConfigRepository.TRUE_PATTERN
                // Listeners are notified only when the activated value matches either boolean
                // pattern. The default value is examined only to decide whether to log the key as
                // missing, never to notify.
                if (value != null) {
                    if (truePattern.matcher(value).matches()) {
                        repository.callListeners("enable_compose_win_badge", activated.current())
                        return
                    }
                    if (falsePattern.matcher(value).matches()) {
                        repository.callListeners("enable_compose_win_badge", activated.current())
                        return
                    }
                }
                val defaultValue = ConfigRepository.getString(repository.defaultsCache, "enable_compose_win_badge")
                if (defaultValue == null || !truePattern.matcher(defaultValue).matches() && !falsePattern.matcher(defaultValue).matches()) {
                    ConfigRepository.logMissing("enable_compose_win_badge", "Boolean")
                }
                return
            }
            else -> {
                val remoteConfig = arg as RemoteConfig
                val repository = remoteConfig.repository
                val activated = repository.activatedCache
                // For the string key, any non-null activated value notifies. Only a key absent
                // from both the activated and default caches is logged as missing.
                if (ConfigRepository.getString(activated, "admin_hash") != null) {
                    repository.callListeners("admin_hash", activated.current())
                } else if (ConfigRepository.getString(repository.defaultsCache, "admin_hash") == null) {
                    ConfigRepository.logMissing("admin_hash", "String")
                }
                return
            }
        }
    }

    /**
     * Sets the Boolean state in target to false and the String state in arg to the exception's
     * message, which may be null.
     */
    override fun onFailure(e: Exception) {
        (target as MutableState<Boolean>).value = false
        (arg as MutableState<String?>).value = e.message
    }

    /**
     * Used as a continuation on config and messaging tasks. Kind 1 records the fetch outcome, 2
     * starts a fetch, 3 handles a realtime connection, and any other kind clears a pending entry.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            1 -> {
                val fetchHandler = target as ConfigFetchHandler
                val fetchTime = arg as Date
                // The stored status is -1 with the fetch time on success, 2 for a
                // ThrottledException and 1 for other failures. A failed task with no exception
                // writes nothing, and the fetch time changes only on success. The same task is
                // returned so later steps see its original outcome.
                if (task.isSuccessful) {
                    val metadata = fetchHandler.metadata
                    // Preference writes hold the metadata lock so they do not interleave with
                    // other users of that lock; apply() commits the edit asynchronously.
                    synchronized(metadata.lock) {
                        metadata.preferences.edit().putInt("last_fetch_status", -1)
                            .putLong("last_fetch_time_in_millis", fetchTime.time).apply()
                    }
                } else {
                    val exception = task.exception
                    if (exception != null) {
                        if (exception is ThrottledException) {
                            val metadata = fetchHandler.metadata
                            synchronized(metadata.lock) {
                                metadata.preferences.edit().putInt("last_fetch_status", 2).apply()
                            }
                        } else {
                            val metadata = fetchHandler.metadata
                            synchronized(metadata.lock) {
                                metadata.preferences.edit().putInt("last_fetch_status", 1).apply()
                            }
                        }
                    }
                }
                return task
            }
            2 -> {
                val headers = arg as HashMap<String, String>
                // Chains a new fetch on the previous task with 0L and the header map from arg.
                return (target as ConfigFetchHandler).fetch(task, 0L, headers)
            }
            3 -> return connectRealtime(task)
            else -> {
                val pendingRequests = arg as com.google.firebase.messaging.h_2
                val key = target as String
                // The entry for key is removed while holding the pending map's monitor, and the
                // original task is returned so whoever waits on it still sees its result.
                synchronized(pendingRequests) {
                    (pendingRequests.b as RequestMap<String, Any?>).remove(key)
                    return task
                }
            }
        }
    }

    /**
     * Kind 7 passes a cashback response carrying "object" on to the view model, stamped with page
     * 1. Any other kind parses research groups for the callback in target, using the Activity in
     * arg for the error text.
     */
    override fun onResponse(response: JSONObject) {
        when (kind) {
            7 -> {
                val activity = arg as Activity
                val viewModel = target as CashbackViewModel
                try {
                    if (response.has("object")) {
                        // A response without "object" is dropped silently, and a JSONException is
                        // only printed, so neither case updates the view model.
                        response.put("page", 1)
                        ViewHelper.logEvent(277, 1, activity)
                        viewModel.cashbackData.l(response)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                return
            }
            else -> {
                val callback = target as `ResearchRepository$IAsyncOperationGetGruposPesquisas`
                try {
                    // Both "status" and "Status" casings are accepted, and a missing field becomes
                    // -1. Only 200 goes on, so any other status reaches neither callback method.
                    val status = if (response.has("status")) response.getInt("status")
                    else if (response.has("Status")) response.getInt("Status") else -1
                    if (status == 200) {
                        val payload: JSONObject?
                        if (response.has("object")) {
                            payload = response.getJSONObject("object")
                        } else if (response.has("Object")) {
                            payload = response.getJSONObject("Object")
                        } else {
                            payload = null
                        }
                        // The payload also accepts either casing. Its "items" string is parsed by
                        // Gson into ResearchData objects, and the callback fires only when items
                        // is present.
                        if (payload != null && payload.has("items")) {
                            callback.onGruposLoaded(Arrays.asList(*Gson().fromJson(payload.getString("items"), Array<ResearchData>::class.java)))
                        }
                    }
                } catch (e: Exception) {
                    // Any exception, including a Gson parse error, is printed and reported through
                    // onFailure2 with a string-resource message.
                    e.printStackTrace()
                    callback.onFailure2((arg as Activity).getString(2132017383))
                }
                return
            }
        }
    }
}
