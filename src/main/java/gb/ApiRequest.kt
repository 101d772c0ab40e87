/*
 * Builds HTTP GET and POST requests with OkHttp from fields the caller sets on an instance, and
 * turns JSON responses into callback calls. The caller fills in query parameters with appendParam,
 * headers, and either jsonBody or file with fileFieldName, sets callbacks, then calls
 * sendGetRequest or sendPostRequest. Each send takes a number from the shared requestCounter that
 * tags its log lines, then enqueues the call with an ObjectHolder. The static handleResponse
 * parses a response body, checks its status field against acceptedStatusCodes and the optional
 * validateCallback, and picks which callback to run. If building a request throws, notifyResult
 * posts an error payload to a Handler on the context's main looper.
 */
package gb

import br.talvoria.flamengo.R
import app.core.ObjectHolder
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import core.SharedState
import com.google.common.util.concurrent.RateLimiter
import handlers.HandlerCallback
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.twitter.sdk.android.tweetcomposer.UiUtils
import app.photo.ApiConfig
import app.photo.ImageLoader2
import logging.Logger2
import utils.AsyncOperation.IAsyncOpCallback
import utils.async.AsyncCall.AsyncCallback
import utils.async.AsyncCall.ValidateCallback
import java.io.File
import java.net.URLEncoder
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject

class ApiRequest {
    val context: Context?

    var url: String? = null

    /**
     * When set, its return value replaces the accepted-status result as the validated flag in
     * handleResponse.
     */
    @JvmField var validateCallback: ValidateCallback? = null

    // Callbacks for success and failure
    @JvmField var successCallback: AsyncCallback? = null
    @JvmField var failureCallback: AsyncCallback? = null
    /**
     * When set, handleResponse reports every outcome here and never calls successCallback or
     * failureCallback.
     */
    @JvmField var operationCallback: IAsyncOpCallback? = null

    /**
     * Passed back unchanged to operationCallback so one callback can tell several operations
     * apart.
     */
    @JvmField var operationCode: Int = -1
    var identifier: Int = -1
    var apiKey: String = ""

    /**
     * Compared with the JSON body's status field, not the HTTP status code; by default only 200
     * counts as accepted.
     */
    @JvmField var acceptedStatusCodes: List<Int> = listOf(200)

    @JvmField var baseUrl: String = ApiConfig.apiUrl
    /**
     * A non-empty value switches sendPostRequest from a JSON body to a multipart upload of file.
     */
    @JvmField var fileFieldName: String? = null
    val fileMediaType: MediaType = "File/*".toMediaType()
    @JvmField var file: File? = null
    val throttler: RateLimiter = RateLimiter.b()
    /**
     * Grows with each appendParam call and is never cleared here, so reusing an instance keeps
     * earlier parameters.
     */
    var queryParams = ""
    @JvmField var jsonBody: String = ""

    /**
     * Headers set by the caller are kept; addDefaultHeaders overwrites Content-Type and User-Agent
     * but leaves an existing X-SMApiKey.
     */
    @JvmField val headers = HashMap<String, String>()

    constructor(context: Context?) {
        this.context = context
    }

    /**
     * The numeric key is stored as its decimal string, for example 42 becomes "42".
     */
    constructor(identifier: Int, apiKey: Int, context: Context?): this(context) {
        this.identifier = identifier
        this.apiKey = apiKey.toString()
    }

    constructor(identifier: Int, context: Context?, apiKey: String): this(context) {
        this.identifier = identifier
        this.apiKey = apiKey
    }

    /**
     * Also writes a Crashlytics log line and sets the custom key "id" to the tag.
     */
    constructor(context: Context?, tag: Int) : this(context) {
        this.identifier = tag

        FirebaseCrashlytics.getInstance().log("TRACK")
        FirebaseCrashlytics.getInstance().setCustomKey("id", tag.toString())
    }

    /**
     * Null values add nothing; others go through toString, so 5 is added as "5".
     */
    fun <T> appendNullableParam(param: T?, key: String) {
        if (null != param) {
            appendParam(key, param.toString())
        }
    }

    /**
     * Only the value is URL-encoded, not the key. The first pair has no separator and later ones
     * start with "&": appendParam("a", "x y") then appendParam("b", "1") gives "a=x+y&b=1".
     */
    fun appendParam(key: String, param: String?) {
        if (null != param) {
            if(queryParams.isEmpty()) {
                queryParams = String.format(Locale.getDefault(), "%s=%s", key, URLEncoder.encode(param, "UTF-8"))
            }
            else {
                queryParams += String.format(Locale.getDefault(), "&%s=%s", key, URLEncoder.encode(param, "UTF-8"))
            }
        }
    }

    // Only logs a warning when there is no active connection; the request still goes on
    fun ensureNetworkAvailable() {
        if (null != context) {
            val activeNetworkInfo = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                return
            }
        }
        SharedState.logger.tag("AsyncCall")
        Logger2.logWarning(context!!.resources.getString(R.string.asyncop_conn_needed))
    }

    companion object {
        @JvmField
        val requestCounter = AtomicInteger(1)

        @JvmStatic
        fun buildErrorMessage(asyncCall: ApiRequest, responseCode: Int): String? {
            if (null == asyncCall.context || responseCode == 200) {
                return null
            }

            return asyncCall.context.resources.getString(R.string.challenges_list_conn_error) + "\n\nCódigo de erro: " + responseCode
        }

        @JvmStatic
        fun handleResponse(asyncCall: ApiRequest, currentRequestCount: Int, response: String) {
            try {
                val jsonObj = JSONObject(response)
                ImageLoader2.logResponse(asyncCall.context, jsonObj)

                // "Status" is checked before "status". With neither present the status is -1,
                // which is accepted only if -1 is listed. A non-integer value throws JSONException
                // and ends in the catch block.
                val jsonStatus = if(jsonObj.has("Status")) jsonObj.getInt("Status") else if(jsonObj.has("status")) jsonObj.getInt("status") else -1

                var isAccepted = false

                // Once a match is found the flag stays true, so this amounts to a membership test
                // on the list.
                for(i in asyncCall.acceptedStatusCodes) {
                    if(isAccepted || i == jsonStatus) {
                        isAccepted = true;
                    }
                }

                var validated = isAccepted
                if (null != asyncCall.validateCallback) {
                    validated = asyncCall.validateCallback?.validate(jsonObj, isAccepted)!!
                }

                Logger2.log(currentRequestCount.toString(), response)

                // Dispatch order: operationCallback gets every result along with the validated
                // flag; without it, successCallback runs when validated and failureCallback
                // otherwise. With no callbacks set, nothing is reported.
                if(response.isNotEmpty()) {
                    if(null != asyncCall.operationCallback) {
                        asyncCall.operationCallback?.onOperationComplete(asyncCall.operationCode, jsonObj, validated)
                    }
                    else if(validated) {
                        if(null != asyncCall.successCallback) {
                            asyncCall.successCallback?.onResponse(jsonObj)
                        }
                    }
                    else if (null != asyncCall.failureCallback) {
                        asyncCall.failureCallback?.onResponse(jsonObj)
                    }
                }
                else {
                    if (null != asyncCall.operationCallback) {
                        asyncCall.operationCallback?.onOperationComplete(asyncCall.operationCode, JSONObject(), false)
                    }
                    else if (null != asyncCall.failureCallback) {
                        asyncCall.failureCallback?.onResponse(JSONObject())
                    }
                }
            }
            catch (e: JSONException) {
                Logger2.logWarning()
                e.printStackTrace()

                if(null != asyncCall.operationCallback) {
                    asyncCall.operationCallback?.onOperationComplete(asyncCall.operationCode, JSONObject(), false)
                }
                else if(null != asyncCall.failureCallback) {
                    asyncCall.failureCallback?.onResponse(JSONObject())
                }
            }
        }
    }

    /**
     * The argument is a path appended to baseUrl. For example, path "/x" with queryParams "a=1"
     * yields baseUrl + "/x?a=1".
     */
    fun sendGetRequest(url: String) {
        throttler.a()
        val currentRequestCount = requestCounter.getAndIncrement()

        try {
            this.url = baseUrl + url;

            if(queryParams.isNotEmpty()) {
                this.url = baseUrl + url + "?" + queryParams;
            }

            // A missing connection is only logged here, so the request is still sent.
            ensureNetworkAvailable()

            // Must run before the header loop so that the default headers are copied into the
            // request.
            addDefaultHeaders()

            Logger2.log(currentRequestCount.toString(), this.url)

            // A new OkHttpClient is built for every send.
            val client = OkHttpClient()
            val req = Request.Builder()

            for ((key, value) in headers) {
                req.addHeader(key, value)
            }

            Logger2.log(currentRequestCount.toString(), headers.toString())

            req.method("GET", null)
            req.url(this.url!!)

            val request: Request = req.build()
            val call = client.newCall(request)
            // Sends asynchronously; this instance and the request number travel with the
            // ObjectHolder.
            FirebasePerfOkHttpClient.enqueue(call, ObjectHolder(this, currentRequestCount, 13))
        }
        catch (e: Exception) {
            ImageLoader2.logError("Error! ")
            ImageLoader2.logError(String.format("Error: [%s] %s", currentRequestCount.toString(), e.message))

            val stringBuilder = JSONObject()
            try {
                stringBuilder.put("error", context!!.resources.getString(R.string.challenges_list_conn_error))
                notifyResult(currentRequestCount, stringBuilder.toString())
            }
            catch (e1: JSONException) {
                ImageLoader2.logError(e1)
                notifyResult(currentRequestCount, "")
            }
        }
    }

    /**
     * Follows the same steps as sendGetRequest; only the body differs.
     */
    fun sendPostRequest(url: String) {
        throttler.a()
        val currentRequestCount = requestCounter.getAndIncrement()

        try {
            this.url = baseUrl + url;

            if(queryParams.isNotEmpty()) {
                this.url = baseUrl + url + "?" + queryParams;
            }

            ensureNetworkAvailable()

            addDefaultHeaders()

            Logger2.log(currentRequestCount.toString(), this.url)

            val client = OkHttpClient()
            val req = Request.Builder()

            for ((key, value) in headers) {
                req.addHeader(key, value)
            }

            Logger2.log(currentRequestCount.toString(), headers.toString())

            var body: RequestBody
            // A multipart upload is used when fileFieldName is non-empty. If file is null the
            // method returns without sending, logging or calling any callback.
            if (null != fileFieldName && !fileFieldName!!.isEmpty()) {
                if (null == file) {
                    return
                }

                val builder = MultipartBody.Builder()
                builder.setType(MultipartBody.FORM)
                // The part's filename is the file's own name, and its media type comes from
                // fileMediaType.
                builder.addFormDataPart(fileFieldName!!, file!!.name, RequestBody.create(fileMediaType, file!!))
                body = builder.build()

                Logger2.log(currentRequestCount.toString(), fileFieldName)
            } else {
                // jsonBody is sent as-is; with its default empty value the POST has an empty body.
                body = jsonBody.toRequestBody("application/json; charset=utf-8".toMediaType())

                Logger2.log(currentRequestCount.toString(), jsonBody)
            }

            req.method("POST", body)
            req.url(this.url!!)

            val request: Request = req.build()
            val call = client.newCall(request)
            FirebasePerfOkHttpClient.enqueue(call, ObjectHolder(this, currentRequestCount, 13))
        } catch (e: Exception) {
            ImageLoader2.logError("Error! ")
            ImageLoader2.logError(String.format("Error: [%s] %s", currentRequestCount.toString(), e.message))

            val stringBuilder = JSONObject()
            try {
                stringBuilder.put("error", context!!.resources.getString(R.string.challenges_list_conn_error))
                notifyResult(currentRequestCount, stringBuilder.toString())
            } catch (e1: JSONException) {
                ImageLoader2.logError(e1)
                notifyResult(currentRequestCount, "")
            }
        }
    }

    fun notifyResult(currentRequestCount: Int, result: String?) {
        // Creating the Handler on the main looper means the message is handled on the main thread;
        // the bundle carries the request number and the result string.
        val mHandler = Handler(context!!.mainLooper, HandlerCallback(this, 24))

        val data = Bundle()
        data.putInt("currentRequestCount", currentRequestCount)
        data.putString("responseData", result)

        val msg: Message = Message()
        msg.data = data
        mHandler.sendMessage(msg)
    }

    fun addDefaultHeaders() {
        // Set on every call, replacing any value the caller put in the map.
        headers["Content-Type"] = "application/json; charset=utf-8"
        headers["User-Agent"] = Build.MODEL
        if(!headers.containsKey("X-SMApiKey")) {
            // Built only when the header is absent, so a caller-set key, or one set by an earlier
            // send on this instance, is reused. A non-empty apiKey takes the buildKeyWithPath
            // branch; otherwise buildKey is called with -1.
            headers["X-SMApiKey"] = if(!apiKey.isEmpty()) UiUtils.buildKeyWithPath(identifier, context!!, apiKey) else UiUtils.buildKey(identifier, -1, context!!)
        }
    }
}
