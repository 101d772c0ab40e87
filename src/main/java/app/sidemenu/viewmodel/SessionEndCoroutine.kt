/*
 * Reports the end of a session with a POST to setEndSession and suspends until the request
 * finishes. The base URL is the part of ApiConfig.apiUrl before the first "/v", passed with "/" to
 * a_2.j. The body carries sId from AppHelper.retryCount, an end type and the current time
 * formatted in the device's default locale and time zone.
 */
package app.sidemenu.viewmodel

import android.app.Activity
import androidx.privacysandbox.ads.adservices.java.internal.a_2
import app.photo.ApiConfig
import app.util.AppHelper
import gb.ApiRequest
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import network.json.EmptyJsonCallback
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject
import utils.async.AsyncCall

class SessionEndCoroutine(
    private val viewModel: SideMenuViewModel,
    private val activity: Activity
) {
    suspend fun endSession() {
        // Initialize coordinator if needed
        if (viewModel.coordinator == null) {
            viewModel.coordinator = EmptyJsonCallback()
        }

        val currentTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            .format(Date())
        val apiUrl = ApiConfig.apiUrl
        // For a value such as root/v2 the first piece is root, and a URL without /v is kept whole.
        val apiUrls = apiUrl.split("/v".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        val jsonObject = JSONObject()
        try {
            jsonObject.put("sId", AppHelper.retryCount)
            jsonObject.put("endType", 3)
            jsonObject.put("end", currentTime)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // Suspend coroutine to wait for API response
        suspendCoroutine<Unit> { continuation ->
            val apiRequest = ApiRequest(activity).apply {
                baseUrl = a_2.j(apiUrls[0], "/")
                jsonBody = jsonObject.toString()
                acceptedStatusCodes = listOf(200, 403)

                // Handle success
                successCallback = AsyncCall.AsyncCallback {
                    continuation.resume(Unit)
                }

                // Handle failure
                failureCallback = AsyncCall.AsyncCallback { error ->
                    continuation.resumeWithException(Exception(error.toString()))
                }
            }

            apiRequest.sendPostRequest("setEndSession")
        }
    }
}
