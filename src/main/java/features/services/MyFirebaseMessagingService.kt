/*
 * Turns each incoming push message into either a silent action or a visible system notification.
 * onMessageReceived takes title and body from the notification payload, falling back to data keys,
 * parses the other data fields into a Bundle, and branches on the numeric "t" code. Codes above
 * 999 start an activity or send a version request without posting anything. Lower codes build a
 * notification, optionally with a Glide-loaded picture, whose tap target depends on
 * SecondaryUserViewModel.isInForeground. onNewToken forwards refreshed tokens, and the companion
 * object holds one lazily created Volley queue shared by all messages.
 */
package features.services

import com.android.volley.DefaultRetryPolicy
import app.util.AppHelper
import app.photo.ImageLoader2 as ResultUtils
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import core.SharedState
import br.talvoria.flamengo.MainActivity
import br.talvoria.flamengo.PrepareSplash
import br.talvoria.flamengo.R
import br.talvoria.flamengo.StartMenuActivity
import br.talvoria.flamengo.WinBadgeActivity
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.bumptech.glide.Glide
import com.google.android.datatransport.runtime.scheduling.persistence.PreferencesStore
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.photo.ApiConfig
import app.photo.JsonPostRequest
import app.photo.SecondaryUserViewModel
import app.photo.SplashResponseListener
import logging.Logger2
import java.util.Hashtable
import java.util.Random
import java.util.concurrent.ExecutionException
import org.json.JSONException
import org.json.JSONObject

class MyFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * Everything runs in one pass. Fields are read with defaults, copied into bundle under short
     * keys, and then t decides between the silent branch and the notification branch. Only bundle,
     * dataMap, t, idPush and embed carry data from the parsing part into the branches.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        Logger2.debug(message.from)

        if (message.data.isNotEmpty() == true)
            Logger2.debug(message.data)

        if (message.notification != null)
            Logger2.debug(message.notification?.body)

        // Notification-payload values win. They become "" when absent, so the data-key fallbacks
        // below run only when the notification block lacks a title or body.
        var titulo = message.notification?.title ?: ""
        var body = message.notification?.body ?: ""

        if (titulo.isEmpty()) {
            var mtemp = ""

            // "title" is preferred over "tit". An empty "title" also falls through: data
            // {title:"", tit:"Hi"} gives titulo "Hi", and with neither key titulo stays "".
            if (message.data?.isNotEmpty() == true && message.data?.containsKey("title") == true)
                mtemp = message.data?.get("title").toString()

            titulo = if (mtemp.isEmpty()) {
                if (message.data?.isNotEmpty() == true && message.data?.containsKey("tit") == true)
                    message.data?.get("tit").toString()
                else
                    ""
            } else {
                mtemp
            }
        }

        if (body.isEmpty()) {
            var mtemp = ""

            // The body resolves the same way: "body" first, then "m", else "".
            if (message.data?.isNotEmpty() == true && message.data?.containsKey("body") == true)
                mtemp = message.data?.get("body").toString()

            body = if (mtemp.isEmpty()) {
                if (message.data?.isNotEmpty() == true && message.data?.containsKey("m") == true)
                    message.data?.get("m").toString()
                else
                    ""
            } else {
                mtemp
            }
        }

        // When absent, img stays "", and the picture step later skips it through its isNullOrEmpty
        // check.
        val imagePush: String =
            if (message.data?.isNotEmpty() == true && message.data?.containsKey("img") == true)
                message.data?.get("img").toString()
            else
                ""

        // t, idPush, v and embed must be decimal integer strings when present, since toInt() is
        // applied directly. A missing t gives 0, which selects the plain notification route.
        val t: Int =
            if (message.data?.isNotEmpty() == true && message.data?.containsKey("t") == true)
                message.data?.get("t").toString().toInt()
            else
                0

        val idPush: Int =
            if (message.data?.isNotEmpty() == true && message.data?.containsKey("idPush") == true)
                message.data?.get("idPush").toString().toInt()
            else
                0

        // v and embed default to -1 rather than 0. This lets a sent 0 stay distinguishable from
        // absence.
        val v: Int =
            if (message.data?.isNotEmpty() == true && message.data?.containsKey("v") == true)
                message.data?.get("v").toString().toInt()
            else
                -1

        val embed: Int =
            if (message.data?.isNotEmpty() == true && message.data?.containsKey("embed") == true)
                message.data?.get("embed").toString().toInt()
            else
                -1

        val url: String =
            if (message.data?.isNotEmpty() == true && message.data?.containsKey("url") == true)
                message.data?.get("url").toString()
            else
                ""

        // The bundle always stores the title under "tit" and the body under "m", whichever source
        // key supplied them. The builder section below reads them back from here.
        val bundle = Bundle()
        bundle.putString("img", imagePush)
        bundle.putString("m", body)
        bundle.putString("tit", titulo)
        bundle.putInt("t", t)
        bundle.putInt("idPush", idPush)
        bundle.putInt("embed", embed)
        bundle.putString("url", url)
        bundle.putInt("v", v)

        val context = applicationContext as Context

        // A fresh I_2 is built for each message. Its fields b, c and d are cast below to Context,
        // NotificationManager and Notification.Builder, so they must hold those types.
        val appHelperObj = androidx.media3.exoplayer.audio.I_2(context)

        // Only non-empty text is stored, under the exact keys "contentText" and "contentTittle"
        // that the lookups below use.
        val dataMap = Hashtable<String, String>()

        if (body.length != 0)
            dataMap["contentText"] = body

        if (titulo.length != 0)
            dataMap["contentTittle"] = titulo

        // Codes of 1000 and above never post a notification. Each one either starts an activity
        // directly, sends a request, or does nothing.
        if (t > 999) {
            Logger2.debug()

            // Only the 1003 case uses this nested bundle.
            val newBundle = Bundle().apply {
                putInt("t", t)
                putInt("idPush", idPush)
            }

            // The when yields the intent to start, or null. Code 1001 does its work inline and
            // yields null, as does any unlisted code such as 1005, so nothing is started for them.
            val intentUnsubscribe: Intent? = when (t) {
                // Code 1000 starts PrepareSplash whether or not the app is in the foreground.
                1000 -> {
                    Intent(context, PrepareSplash::class.java).apply {
                        putExtra("1000", true)
                        putExtra("idSilent", idPush)
                    }
                }
                1001 -> {
                    val queue = requestQueue(context)

                    val urlPath = "${ApiConfig.apiBaseUrl}getVersion"

                    val osv = Build.VERSION.SDK_INT

                    val myDevice = Build.MODEL
                    val manufacturer = Build.MANUFACTURER
                    // The match is case-sensitive. If the model already begins with the
                    // manufacturer, only the capitalized model is sent. Otherwise the capitalized
                    // manufacturer is prefixed, so maker Acme with model X1 gives that result
                    // followed by " X1".
                    val phoneModel: String =
                        if (myDevice.startsWith(manufacturer, ignoreCase = false)) {
                            ResultUtils.capitalize(myDevice)
                        } else {
                            "${ResultUtils.capitalize(manufacturer)} $myDevice"
                        }

                    // The user id is looked up under the user key first. The temporary-user key is
                    // tried only when the z check on the first key fails or its stored value is
                    // "". Both values are parsed as JSON objects carrying "id".
                    val encryptedPreferences = PreferencesStore(context.applicationContext)

                    // userid stays "" when no key yields JSON with a non-null "id". Malformed JSON
                    // is caught and logged without aborting the request.
                    var userid = ""

                    if (encryptedPreferences.z("prts:user:11FsERsC\$*sdaQ!2")) {
                        if (encryptedPreferences.A("prts:user:11FsERsC\$*sdaQ!2", "") != "") {
                            try {
                                val userObj =
                                    JSONObject(
                                        encryptedPreferences.A(
                                            "prts:user:11FsERsC\$*sdaQ!2",
                                            ""
                                        )
                                    )

                                // JSONObject.NULL is treated as missing, so a null id becomes ""
                                // rather than the text getString would return for it.
                                userid = if (userObj.has("id") && userObj.get("id") != JSONObject.NULL)
                                    userObj.getString("id")
                                else
                                    ""
                            } catch (exception: JSONException) {
                                Logger2.error()
                            }
                        } else if (encryptedPreferences.z("prts:usertemporary:11FsERsC\$*sdaQ!2")) {
                            if (encryptedPreferences.A(
                                    "prts:usertemporary:11FsERsC\$*sdaQ!2",
                                    ""
                                ) != ""
                            ) {
                                try {
                                    val userObj =
                                        JSONObject(
                                            encryptedPreferences.A(
                                                "prts:usertemporary:11FsERsC\$*sdaQ!2",
                                                ""
                                            )
                                        )

                                    userid =
                                        if (userObj.has("id") && userObj.get("id") != JSONObject.NULL)
                                            userObj.getString("id")
                                        else
                                            ""
                                } catch (exception: JSONException) {
                                    Logger2.error()
                                }
                            }
                        }
                    } else if (encryptedPreferences.z("prts:usertemporary:11FsERsC\$*sdaQ!2")) {
                        if (encryptedPreferences.A(
                                "prts:usertemporary:11FsERsC\$*sdaQ!2",
                                ""
                            ) != ""
                        ) {
                            try {
                                val userObj =
                                    JSONObject(
                                        encryptedPreferences.A(
                                            "prts:usertemporary:11FsERsC\$*sdaQ!2",
                                            ""
                                        )
                                    )

                                userid = if (userObj.has("id") && userObj.get("id") != JSONObject.NULL)
                                    userObj.getString("id")
                                else
                                    ""
                            } catch (exception: JSONException) {
                                Logger2.error()
                            }
                        }
                    }

                    // The request body holds os (always 2), appv, osv, dev and, conditionally,
                    // idUser.
                    val object1 = JSONObject()

                    // If getPackageInfo throws, no field has been put yet, so an empty object is
                    // posted. A JSONException part-way leaves only the fields already added.
                    try {
                        val versionName =
                            context.packageManager.getPackageInfo(context.packageName, 0).versionName

                        object1.put("os", 2)
                        object1.put("appv", versionName)
                        object1.put("osv", osv)
                        object1.put("dev", phoneModel)

                        if (userid.isNotEmpty()) {
                            // idUser is attached only when a user id exists and
                            // AppHelper.retryCount is zero or below.
                            if (AppHelper.retryCount <= 0)
                                object1.put("idUser", userid)
                        }
                    } catch (exception: JSONException) {
                        Logger2.error()
                    } catch (nameException: PackageManager.NameNotFoundException) {
                        Logger2.error()
                    }

                    val url0 = urlPath
                    object1.toString()
                    Logger2.debug()

                    // Response and error handling use separate SplashResponseListener instances,
                    // each bound to the same appHelperObj.
                    val responseListener = SplashResponseListener(appHelperObj)
                    val errorListener = SplashResponseListener(appHelperObj)

                    val jsonObjectRequest =
                        JsonPostRequest(
                            url0,
                            object1,
                            appHelperObj,
                            responseListener,
                            errorListener
                        )

                    jsonObjectRequest.run {
                        // Each attempt times out after 8000 ms, with Volley's default retry count
                        // and backoff multiplier.
                        setRetryPolicy(DefaultRetryPolicy(8000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT))
                    }

                    // Add the request to the RequestQueue.
                    queue.add(jsonObjectRequest)

                    // Returning null skips the activity-start step after the when.
                    null
                }
                1002 -> {
                    // Codes 1002 and 1003 act only while SecondaryUserViewModel.isInForeground is
                    // true. Otherwise the message is dropped without any visible effect.
                    if (SecondaryUserViewModel.isInForeground) {
                        Intent(context, PrepareSplash::class.java).apply {
                            putExtra("1002", true)
                            putExtra("idSilent", idPush)
                        }
                    } else {
                        null
                    }
                }
                1003 -> {
                    if (SecondaryUserViewModel.isInForeground) {
                        Intent(context, WinBadgeActivity::class.java).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                            // The wrapper bundle is merged with putExtras, so the intent gains one
                            // extra, "pushBundle", holding t and idPush.
                            Bundle().apply {
                                putBundle("pushBundle", newBundle)
                            }.also { myBundle ->
                                putExtras(myBundle)
                            }

                            putExtra("1003", true)
                            putExtra("idSilent", idPush)
                            // The badges won, as the screen reads them (a JSON array).
                            putExtra("badges", message.data?.get("badges"))
                        }
                    } else {
                        null
                    }
                }
                else -> {
                    null
                }
            }

            // The start goes through appHelperObj.b as a Context. FLAG_ACTIVITY_NEW_TASK is needed
            // because an activity started from a non-activity context must open in a new task.
            if (intentUnsubscribe != null) {
                intentUnsubscribe.run {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                    // Start the activity.
                    (appHelperObj.b as Context).startActivity(this)
                }
            }
        } else {
            // Codes of 999 and below, including the default 0 and negatives such as -1002, always
            // post a notification.
            val notificationBuilder = appHelperObj.d as Notification.Builder

            // These setters run first, and the block below then overwrites them. The title becomes
            // tit, the text becomes m, and the style becomes DecoratedCustomViewStyle. So after
            // this block, only the ordering of the later calls decides what shows.
            if (dataMap.containsKey("contentText") && dataMap["contentText"].toString().length != 0) {
                notificationBuilder.run {
                    setContentText(dataMap["contentText"].toString())

                    setStyle(
                        Notification.BigTextStyle().bigText(dataMap["contentText"].toString())
                    )
                }
            }

            if (dataMap.containsKey("contentTittle") && dataMap["contentTittle"].toString().length != 0) {
                notificationBuilder.run {
                    setContentTitle(dataMap["contentTittle"].toString())
                }
            }

            notificationBuilder.run {
                setSmallIcon(R.drawable.backgroundnotif2)
                setColorized(true)
                setColor(Color.WHITE)
                var tit: String
                // An empty or missing title falls back to the notificationsTitleGeneric string
                // resource. An empty body is simply left empty.
                if (bundle.containsKey("tit")) {
                    if (bundle.getString("tit")!!.length > 0) {
                        tit = bundle.getString("tit").toString()
                    } else {
                        tit = context.getString(R.string.notificationsTitleGeneric)
                    }
                } else {
                    tit = context.getString(R.string.notificationsTitleGeneric)
                }

                var m = ""
                if (bundle.containsKey("m")) {
                    if (bundle.getString("m")!!.length > 0) {
                        m = bundle.getString("m").toString()
                    } else {
                        m = ""
                    }
                } else {
                    m = ""
                }

                setAutoCancel(true)
                setContentTitle(tit)
                setStyle(Notification.DecoratedCustomViewStyle())
                setContentText(m)
                setPriority(Notification.PRIORITY_MAX)
            }

            // The picture style set here replaces the decorated style set above, and the bitmap is
            // also used as the large icon.
            if (bundle.containsKey("img") && !bundle.getString("img").isNullOrEmpty()) {
                // get() blocks until Glide finishes loading. Push callbacks run on a worker thread
                // rather than the main thread, which allows this wait. If loading fails, bitmap
                // stays null and null is passed to both setters.
                val futureTarget = Glide.with(context)
                    .asBitmap()
                    .load(bundle.getString("img"))
                    .submit()

                var bitmap: Bitmap? = null
                try {
                    bitmap = futureTarget.get()
                } catch (e: ExecutionException) {
                    e.printStackTrace()
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }

                notificationBuilder.run {
                    setLargeIcon(bitmap)
                    setStyle(Notification.BigPictureStyle().bigPicture(bitmap))
                }

                // The target is released only after the bitmap has been handed to the builder.
                Glide.with(context).clear(futureTarget)
            }

            appHelperObj.w()

            val mNotificationManager = appHelperObj.c as NotificationManager
            // Codes -1002, 0 and 28 simply open the app. Any other code below 1000, for example 5,
            // takes the else route, which also carries url, v and embed.
            if (t == -1002 || t == 0 || t == 28) {
                Logger2.debug()

                // t is written as 0 here, whatever value arrived.
                val newBundle = Bundle().apply {
                    putInt("t", 0)
                    putInt("idPush", idPush)
                }

                // In the foreground, StartMenuActivity opens with forePush set. In the background,
                // the launch goes through PrepareSplash.
                val intentUnsubscribe: Intent? = if (SecondaryUserViewModel.isInForeground) {
                    Intent(context, StartMenuActivity::class.java).apply {
                        putExtra("forePush", true)
                    }
                } else {
                    Intent(context, PrepareSplash::class.java)
                }

                // The let only yields the intent. The chain then turns it into a PendingIntent and
                // attaches it as the tap action.
                context.let {
                    intentUnsubscribe
                }?.run {
                    putExtras(newBundle)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    // A unique action makes each intent differ under Intent.filterEquals. Without
                    // it, request code 0 would make a later push reuse an earlier push's
                    // PendingIntent.
                    setAction(System.currentTimeMillis().toString())

                    // Create the back stack with StartMenuActivity as parent and add the Intent
                    TaskStackBuilder.create(context)
                        .run {
                            // addParentStack adds StartMenuActivity's declared parent chain, and
                            // addNextIntentWithParentStack then adds the target's own chain and
                            // the target itself, which shapes what Back returns to.
                            addParentStack(StartMenuActivity::class.java)

                            addNextIntentWithParentStack(intentUnsubscribe)

                            // On API 31 and later a mutability flag is mandatory, so
                            // FLAG_IMMUTABLE is used there. Older versions use
                            // FLAG_UPDATE_CURRENT.
                            if (Build.VERSION.SDK_INT >= 31)
                                getPendingIntent(
                                    0,
                                    PendingIntent.FLAG_IMMUTABLE
                                )
                            else
                                getPendingIntent(
                                    0,
                                    PendingIntent.FLAG_UPDATE_CURRENT
                                )
                        }
                }?.run {
                    // The notification is then posted under a random int id, so a new push
                    // normally appears beside earlier ones rather than replacing them.
                    notificationBuilder.setContentIntent(this)
                }

                // Builds the notification and issues it.
                mNotificationManager.notify(Random().nextInt(), notificationBuilder.build())

            } else {
                Logger2.debug()

                // This bundle carries t unchanged plus url, v and embed, for the screen that
                // handles the tap.
                val newBundle = Bundle().apply {
                    putInt("t", t)
                    putInt("idPush", idPush)

                    var urlD: String

                    if (bundle.containsKey("url")) {
                        if (bundle.getString("url")!!.length > 0) {
                            urlD = bundle.getString("url").toString()
                        } else {
                            urlD = ""
                        }
                    } else {
                        urlD = ""
                    }

                    putString("url", urlD)

                    var vD: Int

                    // v was stored as an Int, so a -1 here means v was absent or sent as -1. The
                    // String fallback then resolves to -1 as well. For example, v=3 gives vD 3.
                    if (bundle.getInt("v", -1) == -1) {
                        vD = bundle.getString("v", "-1").toInt()
                    } else {
                        vD = bundle.getInt("v", -1)
                    }

                    putInt("v", vD)
                    // embed is stored as a String here but as an Int in the outer bundle, so
                    // readers of this bundle must use getString.
                    putString("embed", embed.toString())
                }

                // In the foreground, the data arrives nested under "pushBundle" together with
                // screenKey 4. In the background, newBundle's keys become top-level extras of
                // PrepareSplash, so the two receivers read different layouts.
                val intentUnsubscribe: Intent? = if (SecondaryUserViewModel.isInForeground) {
                    Intent(context, StartMenuActivity::class.java).apply {
                        putExtra("forePush", true)

                        Bundle().apply {
                            putBundle("pushBundle", newBundle)
                            putInt(
                                "screenKey",
                                4
                            )
                        }.run {
                            putExtras(this)
                        }
                    }
                } else {
                    Intent(context, PrepareSplash::class.java).apply {
                        putExtras(
                            newBundle
                        )
                    }
                }

                context.let {
                    intentUnsubscribe
                }?.run {
                    // No putExtras is needed here, because both intents already received their
                    // data when they were created.
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    setAction(System.currentTimeMillis().toString())

                    // Create the back stack with StartMenuActivity as parent and add the Intent
                    TaskStackBuilder.create(context)
                        .run {
                            addParentStack(StartMenuActivity::class.java)

                            addNextIntentWithParentStack(intentUnsubscribe)

                            if (Build.VERSION.SDK_INT >= 31)
                                getPendingIntent(
                                    0,
                                    PendingIntent.FLAG_IMMUTABLE
                                )
                            else
                                getPendingIntent(
                                    0,
                                    PendingIntent.FLAG_UPDATE_CURRENT
                                )
                        }
                }?.run {
                    notificationBuilder.setContentIntent(this)
                }

                // Builds the notification and issues it.
                mNotificationManager.notify(Random().nextInt(), notificationBuilder.build())

            }
        }

        Logger2.debug()
    }

    /**
     * The token is forwarded only when MainActivity.startMenu is set. Otherwise this call drops
     * it.
     */
    override fun onNewToken(s: String) {
        Logger2.debug()
        // The shell registers a new token as it registers the first one.
        MainActivity.startMenu?.setUserApns(1, s)
    }

    companion object {
        /**
         * Held in the companion object, the queue lives as long as the process. It is built from
         * the application context, so no activity is kept alive through it.
         */
        private var sharedQueue: RequestQueue? = null

        // One queue serves every silent version check.
        @Synchronized
        private fun requestQueue(context: Context): RequestQueue =
            sharedQueue ?: Volley.newRequestQueue(context.applicationContext).also { sharedQueue = it }
    }


}
