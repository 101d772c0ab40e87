/*
 * Bundles many unrelated deferred actions into one Runnable: the constructor stores a target
 * object and an integer code, and run() switches on the code, casts the target to the type that
 * branch expects and does that branch's work on it. A code paired with the wrong kind of target
 * fails with a cast exception only when run() executes, not at construction. Branches include
 * activity recreation, chart JSON parsing, view fade-outs, preference persistence, side-sheet
 * settling, semantics text-change reporting, emoji font loading, media and lifecycle callbacks,
 * and keyboard command batching. Any code without its own branch hands the target to a
 * TaskScheduler's executor.
 */
package tasks

import android.app.Activity
import android.app.Application
import android.content.SharedPreferences
import android.graphics.SurfaceTexture
import android.os.Build
import android.os.Handler
import android.os.Trace
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.LinearLayout
import androidx.compose.ui.platform.N0_2
import androidx.compose.ui.platform.O0_2
import androidx.media3.exoplayer.audio.S_2
import androidx.media3.exoplayer.drm.d
import androidx.recyclerview.widget.RecyclerView
import capture.ContentCaptureTracker
import checks.Checks
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.gson.Gson
import com.microsoft.identity.common.java.cache.SharedPreferencesAccountCredentialCacheWithMemoryCache
import data.GraficValues
import features.cashback.activities.CashbackActivity
import fragments.ChartFragment
import fragments.HomeFragment
import fragments.ClubsFragment
import fragments.GamesFragment
import java.lang.reflect.Method
import java.util.ArrayDeque
import java.util.ArrayList
import lookup.PropertyLookup
import org.json.JSONException
import org.json.JSONObject
import queues.PreferenceQueue
import scheduling.TaskScheduler
import app.ui2.FragmentAnimationListener as FadeOutListener
import app.ui2.GamesDialogFragment as OverviewScreen
import semantics.PropertyKeys
import sheets.SettleTracker
import textinput.InputCommand
import textinput.TextInputController
import ui.draw.DeferredAction
import widgets.ProgressOverlay

/**
 * The target is never null-checked, and every branch casts it to a non-null type, so a null target
 * throws as soon as run() reaches its branch.
 */
class TaskRunner(@JvmField val target: Any?, @JvmField val code: Int) : Runnable {

    // Writes the queued items, each followed by the separator, under the queue's key.
    private fun persistQueue() {
        val queue = target as PreferenceQueue
        // Holding the deque's monitor while iterating keeps the written text consistent with any
        // code that locks the same deque while changing it.
        synchronized(queue.items as ArrayDeque<*>) {
            val editor = (queue.preferences as SharedPreferences).edit()
            val key = queue.key as String
            // The separator follows every item, including the last: items "a" and "b" with
            // separator ";" are stored as "a;b;". An empty queue stores an empty string under the
            // key.
            val builder = StringBuilder()
            for (item in queue.items as ArrayDeque<String>) {
                builder.append(item)
                builder.append(queue.separator as String)
            }
            // commit() writes synchronously and blocks this thread until the write finishes; its
            // boolean result is ignored.
            editor.putString(key, builder.toString()).commit()
        }
    }

    override fun run() {
        when (code) {
            9 -> {
                val activity = target as Activity
                // A finishing activity is left alone, so this branch does nothing after finish().
                if (!activity.isFinishing) {
                    val sdk = Build.VERSION.SDK_INT
                    if (sdk >= 28) {
                        activity.recreate()
                    } else {
                        // On API 26 and 27 the relaunch must go through the reflected method, so
                        // it has to be non-null there. Other versions below 28 use recreate()
                        // inside the same callback setup.
                        val needsRelaunch = sdk == 26 || sdk == 27
                        val relaunchMethod: Method? = androidx.core.app.g_2.f
                        if ((!needsRelaunch || relaunchMethod != null) &&
                            (androidx.core.app.g_2.e != null || androidx.core.app.g_2.d != null)
                        ) {
                            try {
                                // If the token or the activity thread read from the activity is
                                // null, the block is skipped and execution reaches the plain
                                // recreate() at the end of the branch.
                                val token = androidx.core.app.g_2.c.get(activity)
                                if (token != null) {
                                    val activityThread = androidx.core.app.g_2.b.get(activity)
                                    if (activityThread != null) {
                                        val application: Application = activity.application
                                        val callbacks = androidx.core.app.f_2(activity)
                                        // Callbacks are registered before the relaunch, and a task
                                        // carrying them and the token is posted to the handler
                                        // first.
                                        application.registerActivityLifecycleCallbacks(callbacks)
                                        val handler: Handler = androidx.core.app.g_2.g
                                        handler.post(com.google.common.util.concurrent.b_2(4, callbacks, token))
                                        try {
                                            if (needsRelaunch) {
                                                relaunchMethod!!.invoke(
                                                    activityThread, token, null, null, 0, false, null, null, false, false
                                                )
                                            } else {
                                                activity.recreate()
                                            }
                                        } finally {
                                            // Posting from finally queues this second task even
                                            // when the relaunch throws. The exception then reaches
                                            // the outer catch, and the plain recreate() below
                                            // still runs.
                                            handler.post(com.google.common.util.concurrent.b_2(5, application, callbacks))
                                        }
                                        // Returning here prevents a second recreate() after a
                                        // successful relaunch.
                                        return
                                    }
                                }
                            } catch (t: Throwable) {
                                // Falls back to a plain recreate below.
                            }
                        }
                        activity.recreate()
                    }
                }
            }
            25 -> {
                val chart = target as ChartFragment
                var status: JSONObject = try {
                    // Unparseable text prints the stack trace and returns, leaving the chart's
                    // values and drawing untouched.
                    JSONObject(chart.responseJson)
                } catch (e: JSONException) {
                    e.printStackTrace()
                    return
                }

                try {
                    var jObjReq = status.toString()
                    // This text replacement applies to every "max" of exactly 0 in the response, at
                    // any nesting depth.
                    val newjsonstr = jObjReq.replace(Regex("\"max\":0(?![.\\deE])"), "\"max\":1")
                    jObjReq = newjsonstr

                    // If the rewritten text fails to parse, the catch keeps the status parsed
                    // before the rewrite.
                    status = JSONObject(jObjReq)

                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                val responseCode = if(status.has("Status")){
                    try {
                        status.get("Status") as Int
                    }catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }else{
                    // A response without "Status" ends the task with no chart update.
                    return
                }

                // Only status 200 is handled. Every other code does nothing.
                when(responseCode){
                    200 -> {
                        if (!status.has("Object")) {
                            return
                        }

                        val jObj: JSONObject
                        try {
                            jObj = status.getJSONObject("Object")

                            // The "itens" value is read as text and then parsed by Gson into an
                            // array of GraficValues.
                            val temp = jObj.getString("itens")

                            val lista = Gson().fromJson(temp, Array<GraficValues>::class.java)

                            // Gson returns null for empty input, in which case the chart keeps its
                            // current values.
                            if (lista != null) {
                                val listaitens = ArrayList(listOf(*lista))
                                // The list passes through rotateTwice once, before it is both
                                // stored in currentValues and drawn, so the stored values and the
                                // chart use the same order.
                                ChartFragment.rotateTwice(listaitens)
                                chart.currentValues = listaitens
                                chart.updateChart(listaitens)
                            }

                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            23 -> (
                target as SharedPreferencesAccountCredentialCacheWithMemoryCache
            ).getAccounts()
            0 -> (target as DeferredAction).invoke()
            12 -> {
                val exoPlayerImpl = target as S_2
                // Below 300000 this branch does nothing. At or above it, s.b() is called and j0 is
                // reset to 0, so the check starts again from zero.
                if (exoPlayerImpl.j0 >= 300000) {
                    exoPlayerImpl.s.b()
                    exoPlayerImpl.j0 = 0
                }
            }
            6 -> androidx.activity.m_2.a(target as androidx.activity.m_2)
            4 -> {
                val screen = target as OverviewScreen
                val layout_emoji_view = screen.viewHolder!!.animatedLayout as LinearLayout
                // A layout that is already hidden gets no animation and no listener.
                if (layout_emoji_view.visibility == View.VISIBLE) {
                    val animation1: Animation = AlphaAnimation(1.0f,0.0f)
                    animation1.interpolator = AccelerateInterpolator()
                    animation1.startOffset = 1000
                    // With a 1000 ms start offset and a 1000 ms duration, the fade from full
                    // opacity to none begins one second after it starts and ends after two.
                    animation1.duration = 1000
                    // The listener receives the screen and selector 0. The GamesFragment branch
                    // below builds the same listener with 1.
                    animation1.setAnimationListener(FadeOutListener(screen, 0))
                    (screen.viewHolder!!.animatedLayout as LinearLayout).animation = animation1
                    (screen.viewHolder!!.animatedLayout as LinearLayout).visibility = View.GONE
                }
            }
            2 -> (target as CashbackActivity).finish()
            27 ->{
                ((target as HomeFragment).views.d as RecyclerView).smoothScrollBy(0,
                    1
                )
            }
            21 -> persistQueue()
            26 -> {
                val home = target as GamesFragment
                val valores_name_home = home.homeViews.headerLayout as LinearLayout
                if (valores_name_home.visibility == View.VISIBLE) {
                    val animation = AlphaAnimation(1.0f, 0.0f)
                    animation.interpolator = AccelerateInterpolator()
                    animation.startOffset = 1000
                    animation.duration = 1000
                    // Same fade timing as the dialog branch, but the listener gets the fragment
                    // and selector 1.
                    animation.setAnimationListener(FadeOutListener(home, 1))
                    (home.homeViews.headerLayout as LinearLayout).animation = animation
                    (home.homeViews.headerLayout as LinearLayout).visibility = View.GONE
                }
            }
            22 -> {
                val timeout = target as com.google.firebase.messaging.A_2
                // Logs the action of the intent held in a before completing b with a null result.
                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " + timeout.a.action + " finishing."
                )
                timeout.b.trySetResult(null)
            }
            17 -> (target as androidx.media3.ui.d_2).f(false)
            28 -> (target as ClubsFragment).hideMenu()
            // Only changes the overlay's visibility. No animation is involved.
            3 -> (target as ProgressOverlay).overlayView.visibility = View.VISIBLE
            5 -> {
                val activityHelper = target as androidx.activity.i_2
                val runnable = activityHelper.b
                // A runnable in b runs at most once because b is cleared afterwards. If run()
                // throws, b keeps its value.
                if (runnable != null) {
                    runnable.run()
                    activityHelper.b = null
                }
            }
            20 -> {
                val tracker = target as SettleTracker
                // Clearing posted first lets scheduleSettle post a new settle step from within
                // this run.
                tracker.posted = false
                val sheetBehavior = tracker.behavior as SideSheetBehavior<*>
                val dragHelper = tracker.dragHelper
                // While the drag helper still reports settling in progress, another step is
                // scheduled with the same target state. Once it stops, a sheet left in
                // STATE_SETTLING is moved to the target state directly.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    tracker.scheduleSettle(tracker.targetState)
                } else if (sheetBehavior.state == SideSheetBehavior.STATE_SETTLING) {
                    sheetBehavior.state = tracker.targetState
                }
            }
            24 -> {
                val tracker = target as ContentCaptureTracker
                // When disabled, nothing is reported, and the previous snapshots and
                // changesPending stay as they were.
                if (tracker.isEnabled()) {
                    val owner = tracker.view
                    owner.a(true)

                    // Subtree and structure changes are both computed against previousRoot before
                    // that root is replaced at the end of this branch.
                    tracker.notifySubtreeChanges(owner.semanticsOwner.a(), tracker.previousRoot)
                    tracker.notifyStructureChanges(
                        owner.semanticsOwner.a(),
                        tracker.previousRoot
                    )

                    // Reports text changes of every current node against its previous copy.
                    val newNode = tracker.currentNodes()
                    val ids = newNode.keys
                    val metadata = newNode.metadata
                    // Each metadata Long packs eight one-byte slot markers, and the loop visits
                    // groups 0 through lastIndex. An empty metadata array skips the scan entirely.
                    val lastIndex = metadata.size - 2
                    val currentNodeIds = tracker.previousNodes
                    if (lastIndex >= 0) {
                        var group = 0
                        while (true) {
                            var slots = metadata[group]
                            // Skips groups without any occupied slot.
                            if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // For group < lastIndex the difference is negative, its inverse is
                                // non-negative and ushr 31 gives 0, so count is 8. For group ==
                                // lastIndex, inv() of 0 is -1, ushr 31 gives 1, and count is 7.
                                val count = 8 - ((group - lastIndex).inv() ushr 31)
                                for (slot in 0 until count) {
                                    // A low byte under 128 (high bit clear) marks an occupied
                                    // slot, and its key sits at index group*8+slot.
                                    if ((slots and 0xffL) < 128L) {
                                        val id = ids[(group shl 3) + slot]
                                        val oldNode = currentNodeIds.get(id) as N0_2?
                                        val current = newNode.get(id) as O0_2?
                                        val node = current?.a
                                        // A key with no current node is treated as a broken
                                        // invariant: Checks.fail is called and a
                                        // NullPointerException is thrown.
                                        if (node == null) {
                                            Checks.fail("no value for specified key")
                                            throw NullPointerException()
                                        }
                                        val nodeId = node.id
                                        val config = node.config
                                        // A node with no previous copy reports its text
                                        // unconditionally. When the text list is missing or empty,
                                        // the null value's toString() sends the string "null".
                                        if (oldNode == null) {
                                            for (entry in config) {
                                                val key = entry.key
                                                if (key == PropertyKeys.text) {
                                                    val list = config.props[PropertyKeys.text] as List<*>?
                                                    tracker.notifyTextChanged(
                                                        nodeId,
                                                        (if (list != null) {
                                                            list.firstOrNull() as androidx.compose.ui.text.f_2?
                                                        } else {
                                                            null
                                                        }).toString()
                                                    )
                                                }
                                            }
                                        } else {
                                            for (entry in config) {
                                                val key = entry.key
                                                if (key == PropertyKeys.text) {
                                                    // The old text is looked up in oldNode.a, and the
                                                    // first entry of each list is compared.
                                                    val oldList = PropertyLookup.getOrNull(oldNode.a, PropertyKeys.text) as List<*>?
                                                    val oldCd = if (oldList != null) {
                                                        oldList.firstOrNull() as androidx.compose.ui.text.f_2?
                                                    } else {
                                                        null
                                                    }
                                                    val newList = config.props[PropertyKeys.text] as List<*>?
                                                    val newCd = if (newList != null) {
                                                        newList.firstOrNull() as androidx.compose.ui.text.f_2?
                                                    } else {
                                                        null
                                                    }
                                                    // The comparison uses equals, so an unchanged text
                                                    // sends nothing, and a text that became absent sends
                                                    // "null".
                                                    if (oldCd != newCd) {
                                                        tracker.notifyTextChanged(
                                                            nodeId,
                                                            newCd.toString()
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Shifting by 8 moves the next slot's marker into the low
                                    // byte.
                                    slots = slots shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (group == lastIndex) {
                                break
                            }
                            group++
                        }
                    }
                    // The old map is cleared only after the comparison loop above has finished
                    // reading it. Clearing earlier would make every node look new.
                    currentNodeIds.clear()

                    // And now we add all of our new nodes to the old map.
                    val nodes = tracker.currentNodes()
                    val nodeIds = nodes.keys
                    val values = nodes.values
                    val nodeMetadata = nodes.metadata
                    val last = nodeMetadata.size - 2
                    if (last >= 0) {
                        var group = 0
                        while (true) {
                            var slots = nodeMetadata[group]
                            if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val count = 8 - ((group - last).inv() ushr 31)
                                for (slot in 0 until count) {
                                    if ((slots and 0xffL) < 128L) {
                                        val position = (group shl 3) + slot
                                        val id = nodeIds[position]
                                        val value = values[position] as O0_2
                                        // Each entry stores the node's value.a with the current
                                        // node map, replacing the old snapshot with this run's
                                        // state for the next comparison.
                                        currentNodeIds.set(id, N0_2(value.a, tracker.currentNodes()))
                                    }
                                    slots = slots shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (group == last) {
                                break
                            }
                            group++
                        }
                    }
                    tracker.previousRoot = N0_2(
                        owner.semanticsOwner.a(),
                        tracker.currentNodes()
                    )
                    // changesPending is cleared only after both loops and the new root are in
                    // place. An exception earlier in the branch leaves it set.
                    tracker.changesPending = false
                }
            }
            18 -> (target as androidx.media3.ui.o_2).o()
            10 ->  {
                val loader = target as androidx.emoji2.text.t_2
                synchronized(loader.d) {
                    // Without a callback in h there is nothing to notify, so the branch returns
                    // before any fetch work.
                    if (loader.h == null) {
                        return
                    }
                }
                val toDispatch: Throwable = try {
                    val result = loader.d()
                    val loaderResult = result.resultCode
                    if (loaderResult == 2) {
                        synchronized(loader.d) {}
                    }
                    // Any nonzero result code becomes a failure, with the code in the message, and
                    // is handed to onFailed below.
                    if (loaderResult != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($loaderResult)")
                    }
                    val emojiCompat = try {
                        // Each trace section is closed in its own finally, so the sections stay
                        // balanced even when opening the file or building the repository throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val typeface =
                            androidx.core.graphics.TypefaceCompat.createFromFontInfo(loader.a, null, arrayOf(result), 0)
                        val buffer = androidx.core.graphics.TypefaceCompatUtil.mmap(
                            loader.a, null,
                            result.uri
                        )
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            androidx.emoji2.text.MetadataRepo.create(
                                typeface,
                                buffer
                            )
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    synchronized(loader.d) {
                        // h is read again under the lock, so a callback cleared after the first
                        // check receives nothing. An exception thrown by onLoaded falls into the
                        // catch and is passed to onFailed as well.
                        loader.h?.onLoaded(emojiCompat)
                    }
                    // loader.b() runs on success here and on failure below. The return keeps the
                    // failure path from also running.
                    loader.b()
                    return
                } catch (t: Throwable) {
                    // The catch yields the throwable as the value of toDispatch, so every error in
                    // the block above reaches onFailed.
                    t
                }

                synchronized(loader.d) {
                    loader.h?.onFailed(toDispatch)
                }
                loader.b()
            }
            8 -> {
                val view = target as androidx.compose.ui.platform.D_2
                Trace.beginSection("measureAndLayout")
                try {
                    // The two steps run in this order, each in its own trace section. J is cleared
                    // only after both finish, so an exception from either leaves J set.
                    view.d.a(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    view.n()
                } finally {
                    Trace.endSection()
                }
                view.J = false
            }
            13 -> {
                val drmSessionReference = target as androidx.media3.exoplayer.drm.g_2
                // c acts as a once-only guard: a second run finds it true and does nothing.
                if (!drmSessionReference.c) {
                    val drmSession = drmSessionReference.b
                    if (drmSession != null) {
                        drmSession.d(drmSessionReference.a)
                    }
                    // The reference removes itself from d.n before c is set, whether or not b held
                    // a session.
                    drmSessionReference.d.n.remove(drmSessionReference)
                    drmSessionReference.c = true
                }
            }
            19 -> (target as CarouselLayoutManager).requestLayout()
            7 -> {
                target as androidx.compose.ui.platform.s_2
                // b1 is cleared before the check, so it stays false even when the state check
                // below throws.
                target.b1 = false
                val event = target.V0
                // The stored event must still be a hover exit. A null event throws from !!, and
                // any other action throws IllegalStateException.
                if (event!!.actionMasked != MotionEvent.ACTION_HOVER_EXIT) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                target.N(event)
            }
            15 -> {
                val exoPlayerImpl = target as androidx.media3.exoplayer.video.g_2
                // Each run decrements o: from 1 it reaches 0 and e.a() is called; from 0 it
                // reaches -1 and an IllegalStateException carrying "-1" is thrown.
                exoPlayerImpl.o -= 1
                if (exoPlayerImpl.o <= 0) {
                    if (exoPlayerImpl.o < 0) {
                        throw IllegalStateException(exoPlayerImpl.o.toString())
                    }
                    val captionDecoder = exoPlayerImpl.e
                    // checkNotNull throws IllegalStateException when e is null, so e.a() is never
                    // called on a missing value.
                    checkNotNull(captionDecoder)
                    captionDecoder.a()
                }
            }
            16 -> {
                val sphericalView = target as androidx.media3.exoplayer.video.spherical.i_2
                val surface = sphericalView.n
                if (surface != null) {
                    // Listeners are told through x() only when a surface exists.
                    for (listener in sphericalView.a) {
                        listener.x()
                    }
                }
                val surfaceTexture: SurfaceTexture? = sphericalView.k
                if (surfaceTexture != null) {
                    surfaceTexture.release()
                }
                surface?.release()
                // Both fields are nulled after release, so a repeated run finds nothing to notify
                // or release.
                sphericalView.k = null
                sphericalView.n = null
            }
            11 -> {
                val lifecycleOwner = target as androidx.lifecycle.C_2
                val startedCounter = lifecycleOwner.b
                val registry = lifecycleOwner.f
                // With b at 0, c is set and ON_PAUSE is dispatched. The second check then reads
                // the updated c, so when a is also 0, ON_STOP follows in the same run and d is
                // set.
                if (startedCounter == 0) {
                    lifecycleOwner.c = true
                    registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE)
                }
                if (lifecycleOwner.a == 0 && lifecycleOwner.c) {
                    registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP)
                    lifecycleOwner.d = true
                }
            }
            14 -> {
                val p = target as androidx.media3.exoplayer.drm.d_2
                p.d(null)
            }
            1 -> {
                target as TextInputController
                // show holds the last requested visibility, and start holds the last explicit
                // ordinal 0 or 1 command (true or false). Both stay null when no such command
                // occurs.
                var show: Boolean? = null
                // scheduledTask is cleared before the batch is read.
                target.scheduledTask = null
                val batch = target.commandQueue
                var start: Boolean? = null
                var i = 0
                val count = batch.size
                if (count > 0) {
                    val array = batch.content
                    do {
                        val command = array[i] as InputCommand
                        when (command.ordinal) {
                            0 -> {
                                show = true
                                start = show
                            }
                            1 -> {
                                show = false
                                start = show
                            }
                            // Ordinals 2 and 3 change show only when no ordinal 1 command has set
                            // start to false. For batch [1, 2], show stays false and start stays
                            // false.
                            2, 3 -> if (start != false) {
                                show = command == InputCommand.ShowKeyboard
                            }
                        }
                    } while (++i < count)
                }
                // The queue is emptied even when it held no commands.
                batch.clear()
                val started = start == true
                // When start is true, k() runs before the show or hide call. When start is false,
                // k() runs after it. A batch of only ordinal 2 or 3 commands never calls k().
                if (started) {
                    target.inputMethodManager.k()
                }
                if (show != null) {
                    if (show) {
                        target.inputMethodManager.g()
                    } else {
                        target.inputMethodManager.c()
                    }
                }
                if (start == false) {
                    target.inputMethodManager.k()
                }
            }
            else -> {
                val scheduler = target as TaskScheduler
                // Codes without their own branch wrap the scheduler in a SharedCallbackDispatch
                // built with 25 and run it on the scheduler's own executor, not on the thread
                // running this task.
                val task = androidx.media3.extractor.text.SharedCallbackDispatch(scheduler, 25)
                scheduler.executor.execute { task.execute() }
            }
        }
    }
}
