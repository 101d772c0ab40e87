/*
 * Application class that runs startup setup and follows whether the whole process is in the
 * foreground through ProcessLifecycleOwner. When the app goes to the background it saves an
 * end-of-session record. When the app returns, it has the current screen send that record and
 * reload its profile. Both happen only once AppState.launched is set. The companion keeps the
 * application instance, its context and a lazily built VersionFetcher, and onEvent opens the badge
 * screen for a code.
 */
package br.talvoria.flamengo

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.compose.ui.platform.r0_2
import app.bridge.VersionFetcher
import app.callbacks.MsalInitCoroutine
import app.photo.ImageLoader2
import app.photo.SecondaryUserViewModel
import app.photo.ViewHelper
import com.garrevio.commons.util.GeneralEventsHandler
import helpers.AppInitializer
import helpers.AppState
import kotlinx.coroutines.launch
import logging.Logger2
import org.koin.core.context.startKoin
import reflection.ClassLookup

class MyApplication : Application(), LifecycleObserver, GeneralEventsHandler {

    var handler: ViewHelper? = null
    /**
     * Filled by the first MainActivity that takes MainActivity.instance, or taken from that
     * instance in onAppForegrounded. This class never clears it.
     */
    var currentActivity: MainActivity? = null
 companion object {
  @JvmField
  var appSettings: VersionFetcher? = null

  @JvmField
  var instance: MyApplication? = null

  @JvmField
  var appContext: Context? = null

  @JvmStatic
  fun getAppSettings(): VersionFetcher {
   if (appSettings == null) {
    val fetcher = VersionFetcher(6, false)
    fetcher.payload = null
    fetcher.enabled = false
    appSettings = fetcher
   }
   return appSettings!!
  }
 }


 override fun onCreate() {
  super.onCreate()
  if (instance == null) {
   instance = this
  }
  appContext = applicationContext
     AppInitializer.initialize(this)
     // The admin module is optional and only initialized when it is packaged
     val environmentUtils = ClassLookup.findClass("com.garrevio.admin.utils.EnvironmentUtils")
     if (environmentUtils != null) {
         // objectInstance is non-null only for a Kotlin object declaration, so a plain class found
         // under that name is skipped.
         val environment = environmentUtils.kotlin.objectInstance
         if (environment != null) {
             environmentUtils.getDeclaredMethod("initialize", Context::class.java).invoke(environment, this)
         }
     }
     val processLifecycle = ProcessLifecycleOwner.get().lifecycle
     // ProcessLifecycleOwner sends ON_START when the first activity starts and ON_STOP shortly
     // after the last one stops, not once per activity.
     processLifecycle.addObserver(this)
     if (handler == null) {
         handler = ViewHelper(0)
     }
  // The process lifecycle's scope lasts as long as the process, so this setup is not tied to any
  // activity.
  processLifecycle.coroutineScope.launch { MsalInitCoroutine(this@MyApplication).initialize() }
     startKoin(r0_2(this, 28))
 }
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        SecondaryUserViewModel.isInForeground = false
        if (AppState.launched) {
            try {
                checkNotNull(currentActivity)
                MainActivity.saveEndSession()
            } catch (e: Exception) {
                Logger2.reportError()
            }
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        // One of the app's screens is shown: a push opens its screen at once.
        SecondaryUserViewModel.isInForeground = true
        if (AppState.launched) {
            if (currentActivity != null) {
                currentActivity!!.reportEndSession()
                currentActivity!!.startViewModel()
            } else {
                instance!!.currentActivity = MainActivity.instance!!
                MainActivity.instance!!.reportEndSession()
                MainActivity.instance!!.startViewModel()
            }
        }
    }

 /**
  * FLAG_ACTIVITY_NEW_TASK is needed because this starts an activity from the application context,
  * outside any task.
  */
 override fun onEvent(code: String) {
  val intent = Intent(this, WinBadgeActivity::class.java)
  intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
  intent.putExtra("badges", code)
  startActivity(intent)
 }

}
