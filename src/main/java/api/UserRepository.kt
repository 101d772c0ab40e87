/*
 * Runs user-related server calls and local user loading as suspend functions, each wrapping a
 * callback-based ApiRequest or a preferences read in suspendCoroutine. Requests are configured
 * with parameters and success and failure callbacks, then sent, and whichever callback fires
 * resumes the caller with a result object. Photo upload first prepares the image locally and then
 * posts it. savePhoto then stores the returned image name on the saved user, and endSession posts
 * a session-end record to a base URL derived from the configured API URL.
 */
package api

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.net.Uri
import api.response.UserResponse
import app.auth.UserSession
import app.auth.callbacks.AsyncFailureHandler
import app.auth.callbacks.CallbackAdapter
import app.auth.callbacks.ResponseHandler
import app.login2.ChangePasswordCallback
import app.photo.ApiConfig
import app.photo.ImageLoader2
import app.util.AppHelper
import br.talvoria.flamengo.MainActivity
import com.google.gson.Gson
import core.SharedState
import gb.ApiRequest
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import logging.Logger2
import models.user.UserModel
import org.json.JSONException
import org.json.JSONObject
import utils.async.AsyncCall.AsyncCallback

/**
 * Implements AsyncCallback. Its onResponse ignores the payload.
 */
class UserRepository : AsyncCallback {

    override fun onResponse(json: JSONObject?) {

    }

    /**
     * Suspends until JsonResponseCallback kind 0, or a failure, resumes it with an ApiResponse2. page is sent as
     * the "page" parameter.
     */
    suspend fun getBadges(activity: Activity,page:Int): Any? {
        return suspendCoroutine { continuation ->
            val endpoint = "getBadges"
            val api = ApiRequest(activity).apply {
                appendNullableParam(page,"page")
                validateCallback = ActivityValidateCallback(activity,0)
                successCallback = JsonResponseCallback(0,continuation,activity)
                failureCallback = object : AsyncCallback {
                    override fun onResponse(json: JSONObject?) {
                        // A failed request resumes with ok = false and no message, unlike kind 0
                        // parse errors, which carry msgErro.
                        continuation.resume(ApiResponse2(ok = false))
                    }
                }
            }
            // Sending starts the request; the coroutine stays suspended until one of the callbacks
            // resumes it.
            api.sendGetRequest(endpoint)
        }
    }

    /**
     * Resumes with the saved user when either the user key or the temporary-user key holds a
     * non-empty string, and otherwise with ok = false and a fixed message. Which key is parsed
     * depends on the prts_temporarylogin_data flag in the prts_temporary preferences: true selects
     * the user key, false the temporary-user key.
     */
    suspend fun loadSavedUser(context: Context): Any? {
        return suspendCoroutine { continuation ->
            if ((MainActivity.prefs.contains("prts:user:11FsERsC$*sdaQ!2") && MainActivity.prefs.getString("prts:user:11FsERsC$*sdaQ!2", "") != "")
                || (MainActivity.prefs.contains("prts:usertemporary:11FsERsC$*sdaQ!2") && MainActivity.prefs.getString("prts:usertemporary:11FsERsC$*sdaQ!2", "") != "")
            ) {
                val temporary = context.getSharedPreferences("prts_temporary", Context.MODE_PRIVATE)
                val gson = Gson()
                val userModel: UserModel?
                val userJson = if (temporary.getBoolean("prts_temporarylogin_data", false)) {
                    MainActivity.prefs.getString("prts:user:11FsERsC$*sdaQ!2", "")
                } else {
                    MainActivity.prefs.getString("prts:usertemporary:11FsERsC$*sdaQ!2", "")
                }
                userModel = gson.fromJson(userJson, UserModel::class.java)
                continuation.resume(ApiResponse2(ok = true,userModel = userModel))
            } else {
                continuation.resume(ApiResponse2(ok = false,message = "Sem Usuario Salvo"))
            }
        }
    }

    /**
     * Suspends until the ResponseHandler created with kind 2 is resumed. Success reaches it
     * through CallbackAdapter 1, while failure or an IOException goes through CallbackAdapter 2.
     * mode matters only for camera shots: 1 passes the rotated bitmap through
     * ImageLoader2.transformBitmap before it is saved.
     */
    suspend fun uploadPhoto(context: Context, uri: Uri, mode: Int,isCamera:Boolean): Any? {
        return suspendCoroutine { continuation ->

            if(isCamera){
                // A camera shot is rewritten in place: it is decoded, turned upright by its EXIF
                // orientation and recompressed as JPEG at quality 100 over the same file, after
                // the "file:" prefix is stripped to get a path.
                val uriString = uri.toString()
                val imagePath = if (uriString.startsWith("file:")) uriString.replace("file:", "") else uriString
                val myFile = File(imagePath)
                var photo:Bitmap
                // An unreadable EXIF header leaves ei null, and orientation then falls back to
                // ORIENTATION_UNDEFINED.
                val ei: ExifInterface? = try {
                    ExifInterface(myFile.absolutePath)
                } catch (e: IOException) {
                    Logger2.error(e.message)
                    e.printStackTrace()
                    null
                }
                val orientation = ei?.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED
                ) ?: ExifInterface.ORIENTATION_UNDEFINED
                val rotatedBitmap = ImageLoader2.applyExifOrientation(
                    BitmapFactory.decodeFile(myFile.path),
                    orientation
                )
                var out: OutputStream?
                out = try {
                    // This must come after decodeFile above, because opening the stream truncates
                    // the file.
                    FileOutputStream(myFile)
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                    null
                }
                photo = if (mode == 1) {
                    ImageLoader2.transformBitmap(rotatedBitmap)
                } else {
                    rotatedBitmap
                }
                if (out != null) photo.compress(Bitmap.CompressFormat.JPEG, 100, out)
                try {
                    out?.flush()
                    out?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            val callback = ResponseHandler(continuation, 2)
            Logger2.debug()
            // The upload path is computed again from uri, so for camera shots it points at the
            // file just rewritten.
            var path = uri.toString()
            if(path.startsWith("file:")) path = path.replace("file:", "")
            var f = File(path)
            val filename: String = f.name
            val options = BitmapFactory.Options()
            // With inJustDecodeBounds only the dimensions are read, not the pixels. If the file
            // cannot be decoded they are -1, so the resize below is skipped and the file is sent
            // as is.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(f.path, options)
            val imageWidth: Int = options.outWidth
            val imageHeight: Int = options.outHeight
            Logger2.debug("Original width: $imageWidth Original height: $imageHeight")
            try {
                // Images wider than 500 px are scaled to width 500, with the height scaled by the
                // same ratio. For 1000x800: newWidth 500, percentWidthReduction 500/1000*100-100 =
                // -50, newHeight 800 - 800*50/100 = 400.
                if (imageWidth > 500) {
                    val file_size: Long = f.length() / 1024
                    val megabytes = file_size / 1024
                    val size_result = if (megabytes == 0L) "$file_size KB" else "$megabytes MB"
                    Logger2.debug("@File size $size_result")
                    var newWidth = imageWidth
                    while (newWidth > 500) {
                        newWidth--
                    }
                    val percentWidthReduction = newWidth.toDouble() / imageWidth * 100.0 - 100.0
                    val newHeight = (imageHeight - imageHeight * Math.abs(percentWidthReduction) / 100.0).toInt()
                    Logger2.debug("New width: " + newWidth.toString() + "\n" + "New height: " + newHeight.toString() + "")
                    var bitmap: Bitmap
                    bitmap = BitmapFactory.decodeFile(f.path)
                    bitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
                    val baos = ByteArrayOutputStream()
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos)
                    val data = baos.toByteArray()
                    // The scaled JPEG, at quality 70, replaces f as the file to upload. It is
                    // written to temporary.jpg in the cache directory, overwriting any earlier
                    // one.
                    f = File(context.cacheDir.toString() + "/" + File.separator + "temporary.jpg")
                    f.createNewFile()
                    if (!f.exists()) f.mkdir()
                    val fos = FileOutputStream(f)
                    try { fos.write(data) } finally { fos.close() }
                    baos.close()
                    val file_size2: Long = data.size / 1024.toLong()
                    val megabytes2 = file_size2 / 1024
                    val size_result2 = if (megabytes2 == 0L) "$file_size2 KB" else "$megabytes2 MB"
                    Logger2.debug("New file size $size_result2")
                }
                Logger2.debug(f.path)
                val api = ApiRequest(context)
                // The server receives the original file name even when the cached copy is sent.
                api.fileFieldName = filename
                api.file = f
                api.successCallback = CallbackAdapter(callback, 1)
                api.failureCallback = CallbackAdapter(callback, 2)
                api.sendPostRequest("uploadFotoUser")
            } catch (ex: IOException) {
                ex.printStackTrace()
                // An IOException while resizing or writing goes through the failure adapter with
                // an empty JSONObject, so the caller still resumes.
                CallbackAdapter(callback, 2).onResponse(JSONObject())
            }
        }
    }

    /** Uploads the picture as the user's photo; the photo the server then names goes on the saved user. */
    suspend fun savePhoto(activity: Activity, uri: Uri, isCamera: Boolean): UserResponse {
        // Mode 0 skips transformBitmap for camera shots.
        val response = uploadPhoto(activity, uri, 0, isCamera) as UserResponse
        // Only a successful upload changes the stored user: its img takes the returned userImage
        // and the user is saved back through UserSession.
        if (response.ok) UserSession(activity, MainActivity.prefs).run { user.img = response.userImage; saveUser(user) }
        return response
    }

    /**
     * Suspends until ChangePasswordCallback kind 1 or AsyncFailureHandler kind 1 resumes it with
     * the outcome of posting a session-end record.
     */
    suspend fun endSession(context: Context): Any? {
        return suspendCoroutine { continuation ->
            val dateFormat = SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss",
                Locale.getDefault()
            ).format(Date())
            // Splits the configured API URL at "/v" and keeps the part before the first match, so
            // a URL of the form base/v2/... yields base, to which a slash is appended below.
            // Without any "/v" the whole URL is kept.
            val array = ApiConfig.apiUrl.split("/v".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            val jsonString = JSONObject()
            try {
                // The record carries AppHelper.retryCount as sId, endType 3 and the current local
                // time formatted as yyyy-MM-dd HH:mm:ss.
                jsonString.put("sId", AppHelper.retryCount)
                jsonString.put("endType", 3)
                jsonString.put("end", dateFormat)
            } catch (e: JSONException) {
                // A JSONException here only logs; the request is still sent with whatever fields
                // were added.
                e.printStackTrace()
            }

            val api = ApiRequest(context).apply {
                baseUrl = "${array[0]}/"
                jsonBody = jsonString.toString()
                // Status 403 is listed alongside 200 as accepted for this call.
                acceptedStatusCodes = listOf(200, 403)
                successCallback = ChangePasswordCallback(continuation, 1)
                failureCallback = AsyncFailureHandler(continuation, 1)
            }

            // Envia a requisição POST
            api.sendPostRequest("setEndSession")
        }
    }

}
