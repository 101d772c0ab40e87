/*
 * Bundles several unrelated roles into one class, chosen by the constructor and the kind tag, with
 * payload and enabled reinterpreted for each role. As a nested-scroll connection it hands leftover
 * scroll and fling to a ScrollDeltaProvider. As an ElementReader it joins integers into a
 * StringBuilder, and as a builder it collects keys into a SparseBooleanArray for a FlagSet. As a
 * release helper it recycles resources or posts them to a main-looper Handler, and as an insets
 * listener it lays out a bottom sheet. requestVersion and fetchVersionAsync answer at once from a
 * JSONObject held in payload, or else POST getVersion with the body from buildDeviceInfo. Most
 * methods cast payload to their own type, so calling one on an instance built for another role
 * fails the cast.
 */
package app.bridge

import android.app.Activity
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.SparseBooleanArray
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import androidx.core.view.WindowInsetsCompat as u0_2
import androidx.media3.common.FlagSet
import androidx.media3.common.util.a_2
import gb.ApiRequest
import app.util.AppHelper
import com.bumptech.glide.load.engine.E_2
import com.bumptech.glide.load.engine.Resource
import com.google.android.datatransport.runtime.scheduling.persistence.PreferencesStore
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener
import com.google.android.material.internal.ViewUtils.RelativePadding
import com.google.android.material.internal.ViewUtils
import com.google.firebase.crashlytics.internal.metadata.QueueFile.ElementReader
import com.google.firebase.crashlytics.internal.metadata.i_2
import gestures.ScrollDeltaProvider
import org.json.JSONException
import org.json.JSONObject
import app.photo.ApiConfig
import app.photo.ImageLoader2
import app.photo.JsonValidateCallback
import utils.AsyncOperation.IAsyncOpCallback
import utils.async.AsyncCall.AsyncCallback

class VersionFetcher : ElementReader, OnApplyWindowInsetsListener, NestedScrollConnection
{
    // Role tag fixed at construction; only toString tests it, for kind 0, and the one-argument
    // constructor uses it to choose between a Handler and a SparseBooleanArray.
    @JvmField
    val kind: Int
    // Role-specific object: a ScrollDeltaProvider, StringBuilder, SparseBooleanArray, Handler,
    // BottomSheetBehavior or JSONObject, cast by each method to the type it expects.
    @JvmField
    var payload: Any? = null
    // Its meaning depends on the role: scrolling switched on, next element is the first, FlagSet
    // already built, a release is running, gesture insets wanted, or the flag handed back with a
    // held version response.
    @JvmField
    var enabled = false

    constructor(kind: Int, payload: Any?, enabled: Boolean)
    {
        this.kind = kind
        this.payload = payload
        this.enabled = enabled
    }

    // Leaves payload null, so after this constructor the version requests send a network call,
    // while read() would fail on the null builder.
    constructor(kind: Int, flag: Boolean)
    {
        this.kind = kind
        this.enabled = flag
    }

    constructor(kind: Int)
    {
        this.kind = kind
        // Kind 4 gets a Handler on the main looper for release(); every other kind gets an empty
        // SparseBooleanArray for addKey() and build().
        payload = when (kind)
        {
            TYPE_HANDLE_MESSAGE -> Handler(Looper.getMainLooper(), E_2(0))
            else -> SparseBooleanArray()
        }
    }

    constructor(sb: StringBuilder?)
    {
        kind = TYPE_STRING_BUILDER
        payload = sb
        // enabled true marks that nothing has been appended yet, so read() writes the first value
        // without a separator.
        enabled = true
    }

    override suspend fun onPostFling(
        consumed: Velocity,
        available: Velocity
    ): Velocity
    {
        // doFlingAnimation returns the velocity it did not use, so the difference is what this
        // connection consumed: for available (0, 1000) and (0, 300) left over, the result is (0,
        // 700). When disabled it consumes nothing.
        return if (enabled)
        {
            val velocityLeft = (payload as ScrollDeltaProvider).doFlingAnimation(available)
            available - velocityLeft
        }
        else Velocity.Zero
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset
    {
        var result = Offset.Zero
        if (enabled)
        {
            val logic = payload as ScrollDeltaProvider
            // Leftover scroll is only taken while the state is not already scrolling; otherwise
            // Offset.Zero reports nothing consumed.
            if (!logic.scrollableState.isScrollInProgress())
            {
                // The available offset is reduced to one axis and passed through reverseIfNeeded
                // before dispatchRawDelta, and the consumed amount goes back through
                // reverseIfNeeded and toOffset, so the result is in the same terms as available.
                result = logic.toOffset(
                    logic.reverseIfNeeded(
                        logic.scrollableState.dispatchRawDelta(
                            logic.reverseIfNeeded(logic.toSingleAxis(available))
                        )
                    )
                )
            }
        }
        return result
    }

    override fun read(
        element: i_2,
        s: Int
    )
    {
        // The element argument is unused; only s is appended. For reads of 3 then 7 the builder
        // gains "3, 7", because the first read clears enabled instead of writing a separator.
        val sb = payload as StringBuilder?
        if (enabled) enabled = false else sb!!.append(", ")
        sb!!.append(s)
    }

    fun addKey(key: Int)
    {
        // build() sets enabled, so any addKey or build after building passes false to a_2.k.
        a_2.k(!enabled)
        val sparseBooleans = payload as SparseBooleanArray
        sparseBooleans.append(key, true)
    }

    fun build(): FlagSet
    {
        a_2.k(!enabled)
        enabled = true
        return FlagSet(payload as SparseBooleanArray)
    }

    fun requestVersion(
        context: Activity,
        operationCode: Int,
        callback: IAsyncOpCallback
    )
    {
        // A JSONObject already in payload skips the network call; the callback gets it with
        // enabled under the same operationCode.
        val obj = payload as JSONObject?
        if (obj == null)
        {
            val apiRequest = ApiRequest(
                context,
            )
            apiRequest.baseUrl = ApiConfig.apiBaseUrl

            apiRequest.acceptedStatusCodes =
                retryStatusCodes().asList()
            // The validate callback receives this instance and 1; fetchVersionAsync uses 0 for the
            // same endpoint.
            apiRequest.validateCallback = JsonValidateCallback(this, 1)
            // The request body is the buildDeviceInfo object serialized to a string.
            apiRequest.jsonBody = buildDeviceInfo(context).toString()
            apiRequest.operationCode = operationCode
            apiRequest.operationCallback = callback
            apiRequest.sendPostRequest("getVersion")
        }
        else
        {
            callback.onOperationComplete(operationCode, obj, enabled)
        }
    }

    fun fetchVersionAsync(context: Activity, callback: AsyncCallback)
    {
        // Same check as requestVersion, but a held object is delivered through onResponse, without
        // the enabled flag.
        val obj = payload as JSONObject?
        if (obj == null)
        {
            val apiRequest = ApiRequest(context)
            apiRequest.baseUrl = ApiConfig.apiBaseUrl
            apiRequest.acceptedStatusCodes =
                retryStatusCodes().asList()
            apiRequest.validateCallback = JsonValidateCallback(this, 0)
            apiRequest.jsonBody = buildDeviceInfo(context).toString()
            // The caller's callback becomes the success callback here, with no operation code
            // attached.
            apiRequest.successCallback = callback
            apiRequest.sendPostRequest("getVersion")
        }
        else
        {
            callback.onResponse(obj)
        }
    }

    // Synchronized so enabled, meaning a release is running, is tested and set in one step. While
    // recycle() runs, a release reached from inside it is posted to the Handler instead of nested;
    // exclusively always posts. A null resource is accepted only on the posted path.
    @Synchronized
    fun release(resource: Resource<*>?, exclusively: Boolean)
    {
        if (enabled || exclusively)
        {
            (payload as Handler).obtainMessage(TYPE_PENDING_REQUEST, resource).sendToTarget()
        }
        else
        {
            // Setting enabled around recycle() is what makes a release reached from inside
            // recycle() take the posting branch.
            enabled = true
            resource!!.recycle()
            enabled = false
        }
    }

    override fun onApplyWindowInsets(
        view: View,
        insets: u0_2,
        initialPadding: RelativePadding
    ): u0_2
    {
        // The sheet's top inset is stored from the system-bar top on every call, before any flag
        // is checked.
        val systemBarInsets = insets.getInsets(7)
        val gestureInsets = insets.getInsets(32)
        val behavior = payload as BottomSheetBehavior<*>
        behavior.w = systemBarInsets.top
        val isLayoutRtl = ViewUtils.isLayoutRtl(view)
        var bottomPadding = view.paddingBottom
        var leftPadding = view.paddingLeft
        var rightPadding = view.paddingRight
        // Each padding side is replaced only when the sheet asks for that side; otherwise the
        // current padding stays, and top padding is never changed here.
        if (behavior.o)
        {
            // Bottom padding adds insetBottom to the padding the view started with rather than its
            // current padding, so repeated inset passes do not pile up.
            behavior.v = insets.systemWindowInsetBottom
            bottomPadding = behavior.v + initialPadding.bottom
        }
        if (behavior.p)
        {
            // Start and end swap in right-to-left layouts: with start 16, end 8 and a left inset
            // of 24, RTL gives 8 + 24 = 32 on the left.
            leftPadding = (if (isLayoutRtl) initialPadding.end else initialPadding.start) + systemBarInsets.left
        }
        if (behavior.q)
        {
            rightPadding =
                (if (isLayoutRtl) initialPadding.start else initialPadding.end) + systemBarInsets.right
        }
        val mlp = view.layoutParams as MarginLayoutParams
        var marginChanged = false
        // Margins are written only when they differ, and layoutParams is reassigned only if one
        // changed, since assigning it is what makes the view lay out again.
        if (behavior.s && mlp.leftMargin != systemBarInsets.left)
        {
            mlp.leftMargin = systemBarInsets.left
            marginChanged = true
        }
        if (behavior.t && mlp.rightMargin != systemBarInsets.right)
        {
            mlp.rightMargin = systemBarInsets.right
            marginChanged = true
        }
        if (behavior.u && mlp.topMargin != systemBarInsets.top)
        {
            mlp.topMargin = systemBarInsets.top
            marginChanged = true
        }
        if (marginChanged)
        {
            view.layoutParams = mlp
        }
        view.setPadding(leftPadding, view.paddingTop, rightPadding, bottomPadding)
        // The gesture inset bottom is stored only for a listener built with enabled true.
        if (enabled)
        {
            behavior.m = gestureInsets.bottom
        }
        // The peek height is recomputed when bottom padding or gesture insets were applied; the
        // insets go back as received.
        if (behavior.o || enabled)
        {
            behavior.Q()
        }
        return insets
    }

    override fun toString(): String
    {
        // Only kind 0 overrides the default text: FALL_THROUGH when enabled, otherwise the
        // payload's text, which is "null" for a null payload.
        return if (kind == 0) { if (enabled) FALL_THROUGH else payload.toString() } else super.toString()
    }

    companion object
    {
        private const val FALL_THROUGH = "FALL_THROUGH"
        // Upper bound for AppHelper.retryCount at which the user id is still sent.
        private const val DEFAULT_NUM_CONSUMED = 0
        private const val TYPE_STRING_BUILDER = 5
        private const val TYPE_HANDLE_MESSAGE = 4
        // Message what used when release() posts a resource to the Handler.
        private const val TYPE_PENDING_REQUEST = 1

        @JvmStatic
        fun buildDeviceInfo(act: Activity): JSONObject
        {
            val objParams = JSONObject()
            try
            {
                // Any failure here, such as a missing package, lands in the outer catch, and the
                // object is returned as filled so far, which is empty if this call throws.
                val pInfo = act.packageManager.getPackageInfo(
                    act.packageName,
                    0
                )
                val version = pInfo.versionName
                objParams.put("os", 2)
                objParams.put("v", version)
                objParams.put("osv", Build.VERSION.SDK_INT)
                objParams.put("dev", ImageLoader2.deviceName())
                val appPreferences = PreferencesStore(
                    act.applicationContext
                )
                // The id comes from the first stored-user preference when it exists and is
                // non-empty; if it is empty or absent, the second preference is tried. A present
                // first entry that fails to parse or lacks an id does not fall back.
                var id = ""
                if (appPreferences.z("prts:user:11FsERsC\$*sdaQ!2"))
                {
                    if (appPreferences.A("prts:user:11FsERsC\$*sdaQ!2", "") != "")
                    {
                        try
                        {
                            val current_user = appPreferences.A("prts:user:11FsERsC\$*sdaQ!2", "")
                            val u = JSONObject(current_user)
                            // A JSON null id is skipped, so id stays empty and idUser is left out.
                            if (u.has("id") && u["id"] != JSONObject.NULL)
                            {
                                id = u.getString("id")
                            }
                        }
                        catch (e: JSONException)
                        {
                            // A malformed entry is logged and leaves id empty; the other fields
                            // are still returned.
                            ImageLoader2.logException(e)
                        }
                    }
                    else if ((appPreferences.z("prts:usertemporary:11FsERsC\$*sdaQ!2")) && (appPreferences.A("prts:usertemporary:11FsERsC\$*sdaQ!2", "") != ""))
                    {
                        try
                        {
                            val current_user =
                                appPreferences.A("prts:usertemporary:11FsERsC\$*sdaQ!2", "")
                            val u =
                                JSONObject(current_user)
                            if (u.has("id") && u["id"] != JSONObject.NULL)
                            {
                                id = u.getString("id")
                            }
                        }
                        catch (e: JSONException)
                        {
                            ImageLoader2.logException(e)
                        }
                    }
                }
                else if ((appPreferences.z("prts:usertemporary:11FsERsC\$*sdaQ!2")) && (appPreferences.A("prts:usertemporary:11FsERsC\$*sdaQ!2", "") != ""))
                {
                    try
                    {
                        val current_user =
                            appPreferences.A("prts:usertemporary:11FsERsC\$*sdaQ!2", "")
                        val u =
                            JSONObject(current_user)
                        if (u.has("id") && u["id"] != JSONObject.NULL)
                        {
                            id = u.getString("id")
                        }
                    }
                    catch (e: JSONException)
                    {
                        ImageLoader2.logException(e)
                    }
                }
                // idUser is added only with a non-empty id while AppHelper.retryCount is at most
                // 0.
                if ((id.isNotEmpty())
                    && (AppHelper.retryCount <= DEFAULT_NUM_CONSUMED)
                )
                {
                    objParams.put("idUser", id)
                }
            }
            catch (ex: Exception)
            {
                ex.printStackTrace()
            }
            return objParams
        }

        @JvmStatic
        fun retryStatusCodes(): Array<Int>
        {
            // A new array on each call; both request methods turn it into the list of accepted
            // status codes.
            return arrayOf(200, 425, 403, 666)
        }
    }
}

// The bottom-sheet role is the sheet's own insets listener, so it works on BottomSheetBehavior's
// private state. The shrunk names it uses stand for these fields and for updatePeekHeight(false),
// reached through reflection.
private fun sheetField(name: String) =
    BottomSheetBehavior::class.java.getDeclaredField(name).apply { isAccessible = true }

private var BottomSheetBehavior<*>.w: Int
    get() = sheetField("insetTop").getInt(this)
    set(value) = sheetField("insetTop").setInt(this, value)

private var BottomSheetBehavior<*>.v: Int
    get() = sheetField("insetBottom").getInt(this)
    set(value) = sheetField("insetBottom").setInt(this, value)

private var BottomSheetBehavior<*>.m: Int
    get() = sheetField("gestureInsetBottom").getInt(this)
    set(value) = sheetField("gestureInsetBottom").setInt(this, value)

private val BottomSheetBehavior<*>.o: Boolean get() = sheetField("paddingBottomSystemWindowInsets").getBoolean(this)
private val BottomSheetBehavior<*>.p: Boolean get() = sheetField("paddingLeftSystemWindowInsets").getBoolean(this)
private val BottomSheetBehavior<*>.q: Boolean get() = sheetField("paddingRightSystemWindowInsets").getBoolean(this)
private val BottomSheetBehavior<*>.s: Boolean get() = sheetField("marginLeftSystemWindowInsets").getBoolean(this)
private val BottomSheetBehavior<*>.t: Boolean get() = sheetField("marginRightSystemWindowInsets").getBoolean(this)
private val BottomSheetBehavior<*>.u: Boolean get() = sheetField("marginTopSystemWindowInsets").getBoolean(this)

/**
 * Looks up the private updatePeekHeight on every call and invokes it with false.
 */
private fun BottomSheetBehavior<*>.Q() {
    BottomSheetBehavior::class.java.getDeclaredMethod("updatePeekHeight", Boolean::class.javaPrimitiveType)
        .apply { isAccessible = true }
        .invoke(this, false)
}
