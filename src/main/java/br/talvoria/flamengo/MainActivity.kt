/*
 * Base activity for the app's screens. It locks portrait and light mode, and when AppHelper has no
 * email it restores the user stored in preferences. Its companion holds state shared by every
 * screen: the preferences store, the first live instance and the end-of-session record. Each
 * resume sends any saved end-of-session record while ImageLoader2.resumedOnce is false and then
 * calls initViewModel, and each pause calls stopPolling, so subclasses attach observers in one
 * hook and detach them in the other. It also keeps an audio list saved to shared preferences,
 * drives MediaPlayerService and offers dialog helpers.
 */
package br.talvoria.flamengo

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.StopPlayerReceiver
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.datatransport.runtime.scheduling.persistence.PreferencesStore
import com.google.gson.Gson
import data.Audio
import data.EndSessionData
import data.UserData
import app.photo.ApiConfig
import app.photo.ImageLoader2
import helpers.AppState
import app.auth.UserSession
import account.AccountViewModel as AuthViewModel
import app.auth.callbacks.DialogDismissHandler
import app.callbacks.DialogClickListener
import app.callbacks.MainAsyncCallback
import app.ui2.DialogShowListener
import app.profile2.DialogDismissListener
import app.util.AppHelper
import app.ui.observers.ScreenUpdateObserver
import badges.BadgeModel
import gb.ApiRequest
import player.PlayerServiceConnection
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

open class MainActivity : AppCompatActivity() {
 @JvmField var ready = true
 /** Set when the balance is to be asked for on the next show of the home tab. */
 var balancePending = false
 /**
  * Hook run from onPause. It is empty here, and subclasses override it to remove what
  * initViewModel attached.
  */
 open fun stopPolling() {
 }
 /**
  * Null until the first addAudio call. The whole list is written back as JSON on each addition.
  */
 var audioList: ArrayList<Audio>? = null

 /**
  * Appends only when no entry already has the same id, then saves the full list under
  * audioArrayList. A duplicate id changes neither the list nor the stored copy.
  */
 fun addAudio(data: Audio) {
  if (audioList == null) {
   audioList = ArrayList()
  }
  var do_: Boolean = true
  for(dataIt in audioList!!) { if(dataIt.id == data.id ) { do_ = false; } }
  if(do_) {
  audioList?.add(data)
  val plays = applicationContext.getSharedPreferences(
      "2132017203 .STORAGE", Context.MODE_PRIVATE
  )
  val editor = plays.edit()
  editor.putString("audioArrayList", Gson().toJson(audioList));
  // apply updates the in-memory preferences at once and writes to disk in the background, without
  // waiting.
  editor.apply();
  }
 }

    /**
     * Hook called from onResume before super.onResume. It is empty here.
     */
    open fun initViewModel() {}
    fun startViewModel(){
        // Does nothing unless AppState.launched. MyApplication calls this when the app
        // returns to the foreground.
        if(AppState.launched) {
            val session = UserSession(activity, prefs)
            val viewModel = ViewModelProvider(
                viewModelStore,
                defaultViewModelProviderFactory,
                defaultViewModelCreationExtras
            )[AuthViewModel::class.java]
            viewModel.session = session

            // Each call adds a ScreenUpdateObserver (code 5) on this lifecycle, and subclasses'
            // stopPolling removes all of this owner's observers on pause.
            viewModel.resultLiveData.observe(this,
                ScreenUpdateObserver(this, 5)
            )
            viewModel.loadProfile()
        }
    }

 @JvmField var flagC = false

 /** Set once a survey shown on this screen has been answered. */
 var surveyAnswered = false
 
 
 /**
  * The confirm button goes to DialogClickListener code 0 on this activity, and cancel goes to
  * DialogDismissHandler.
  */
 fun showErrorDialog() {
  val builder = AlertDialog.Builder(activity, R.style.AlertDialogTheme)
  builder.setMessage(resources.getString(R.string.erro_app))
  builder.setPositiveButton(resources.getString(R.string.confirmar), DialogClickListener(this, 0))
  builder.setNegativeButton(resources.getString(R.string.cancelar), DialogDismissHandler(17))
  builder.show()
 }

 override fun onCreate(savedInstanceState: Bundle?) {
  super.onCreate(savedInstanceState)
  super.setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );
  // prefs lives in the companion, so every new activity replaces the shared store with one built
  // on the application context. Subclasses call super.onCreate first, so prefs and activity are
  // set before their own setup runs.
  prefs = PreferencesStore(applicationContext)
  activity = this
  // Light mode is forced. The check skips the call when MODE_NIGHT_NO is already the default,
  // because changing the mode can recreate activities.
  if(AppCompatDelegate.getDefaultNightMode()!= AppCompatDelegate.MODE_NIGHT_NO){
   AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
  }
  // Only an activity created while instance is null registers stopReceiver and becomes the
  // application's currentActivity. Later activities leave both alone.
  if (instance == null) {
   instance = this
   if (!receiverRegistered) {
    val filter = IntentFilter("com.br.sportm.time.ACTION_STOP")
    ContextCompat.registerReceiver(this, stopReceiver, filter, ContextCompat.RECEIVER_EXPORTED)
    instance!!.receiverRegistered = true
   }
   MyApplication.instance!!.currentActivity = instance
  }
  try {
   // The permanent user key is tried before the temporary one. Any failure, including a null user
   // or bad JSON, is caught and only printed.
   if(AppHelper.getUserData().getEmail()==null || AppHelper.getUserData().getEmail().isEmpty()){
    val gson = Gson()
    if(prefs.z("prts:user:11FsERsC\$*sdaQ!2")){
     AppHelper.userData = gson.fromJson( prefs.A("prts:user:11FsERsC\$*sdaQ!2", "{}"), UserData::class.java)
    }
    else if(prefs.z("prts:usertemporary:11FsERsC\$*sdaQ!2")){
     AppHelper.userData = gson.fromJson( prefs.A("prts:usertemporary:11FsERsC\$*sdaQ!2", "{}"), UserData::class.java)
    }
   }
  }catch (e: Exception){
   e.printStackTrace()
  }
 }

 /**
  * Two clean-ups happen here. If the player service is running, it is stopped and unbound,
  * instance is cleared, and stopReceiver is unregistered when the activity held in instance had
  * registered it. Because the first block sets instance to null, the second block, which
  * unregisters for the activity held in instance, runs only when the first did not.
  */
 override fun onDestroy() {
  super.onDestroy()
  if (serviceState) {
   stopService(Intent(this, MediaPlayerService::class.java))
   val registered = instance?.receiverRegistered == true
   instance = null
   try {
    // unbindService throws IllegalArgumentException when this activity holds no binding for
    // serviceConnection. That case is caught and printed.
    unbindService(serviceConnection)
   } catch (e: IllegalArgumentException) {
    e.printStackTrace()
   }
   if (registered) {
    unregisterReceiver(stopReceiver)
   }
  }
  if (instance === this && receiverRegistered) {
   unregisterReceiver(stopReceiver)
   receiverRegistered = false
  }
 }

 /**
  * Pairs with initViewModel on resume, so each screen's observers live only while it is in the
  * foreground.
  */
 override fun onPause() {
  super.onPause()
   stopPolling();
 }

 override fun onRestoreInstanceState(savedInstanceState: Bundle) {
  super.onRestoreInstanceState(savedInstanceState)
  // Restores the flag written under ServiceState in onSaveInstanceState, so playAudio picks the
  // right branch after recreation.
  serviceState = savedInstanceState.getBoolean("ServiceState")
 }

 override fun onResume() {
  // reportEndSession runs only while ImageLoader2.resumedOnce is false, and this resume then sets
  // it, so later resumes skip it. initViewModel runs before super.onResume.
  if(!ImageLoader2.resumedOnce) {
   reportEndSession()
  }
  ImageLoader2.resumedOnce =true
  initViewModel();
  super.onResume()
 }

 override fun onSaveInstanceState(outState: Bundle) {
  outState.putBoolean("ServiceState", serviceState!!)
  super.onSaveInstanceState(outState)
 }

 /**
  * Set only on the activity held in instance, when it registers stopReceiver.
  */
 var receiverRegistered: Boolean = false
 /**
  * The chosen index is always saved under audioIndex first. When serviceState is false, the
  * service is started with action audio and bound; otherwise the PlayNewAudio broadcast is sent.
  * This method does not change serviceState.
  */
 fun playAudio(position: Int) {
  if (!serviceState!!) {
   val plays = applicationContext.getSharedPreferences(
       "2132017203 .STORAGE", Context.MODE_PRIVATE
   )
   val editor2 = plays.edit()
   editor2.putInt("audioIndex", position)
   editor2.apply()

   val playerIntent = Intent(this, MediaPlayerService::class.java)
   playerIntent.setAction("audio")
   startService(playerIntent)
   // Bound too: once connected, serviceState sends the next track to the running service.
   bindService(playerIntent, serviceConnection, Context.BIND_AUTO_CREATE)
  } else {

   val plays = applicationContext.getSharedPreferences(
       "2132017203 .STORAGE",
       Context.MODE_PRIVATE
   )
   val editor = plays.edit()
   editor.putInt("audioIndex", position)
   editor.apply()

   val broadcastIntent = Intent("com.br.sportm.time.PlayNewAudio")
   sendBroadcast(broadcastIntent)
  }
 }
 var serviceState: Boolean  = false
 /**
  * Sends the record saved by saveEndSession, if one exists, as a POST to setEndSession with
  * endType 1. The stored record is removed as soon as sendPostRequest has been called, without
  * waiting on requestCallback, so each record is sent at most once. The base URL is
  * ApiConfig.apiUrl cut before its first "/v" with a slash added, so "a/b/v2" becomes "a/b/".
  */
 fun reportEndSession(){
  if(prefs.z("prts_endsession")) {
   var pars: EndSessionData? = Gson().fromJson( prefs.A("prts_endsession", "" ), EndSessionData::class.java)
   var version = ApiConfig.apiUrl.split("/v")
   val obs = JSONObject()
   // Fields put before a JSONException stay in obs, and the request is still sent.
   try {
    obs.put("sId", pars!!.sId)
    obs.put("endType", 1)
    obs.put("end", pars!!.time)
   } catch (e: JSONException) {
    e.printStackTrace()
   }
   val request = ApiRequest(activity)
   request.jsonBody = obs.toString()
   request.operationCallback = requestCallback
         request.baseUrl = version[0] + "/"
   // 403 is accepted beside 200, so that status also counts as an expected reply.
   request.acceptedStatusCodes = listOf(200, 403)
   request.operationCode = 3234
   request.sendPostRequest("setEndSession")
   prefs.G("prts_endsession")
  }
 }

 /**
  * Used by bindService in playAudio and by unbindService in onDestroy.
  */
 val serviceConnection = PlayerServiceConnection(this, 2)
 /**
  * Receives the result of reportEndSession's request, which uses operationCode 3234.
  */
 @JvmField val requestCallback = MainAsyncCallback(this)
 val stopReceiver = StopPlayerReceiver(this, 6)
 /**
  * Set to this in onCreate. Dialogs and requests use it as their context, so they cannot run
  * before onCreate.
  */
 lateinit var activity: MainActivity
 fun showMessageDialog(text: String) {
  val builder = AlertDialog.Builder(activity, R.style.AlertDialogTheme)
  builder.setMessage(text)
  builder.setPositiveButton( resources.getString(R.string.ok), DialogDismissHandler(18) )
  builder.show()
 }

 /**
  * Uses the framework android.app dialog rather than the AppCompat one. Any exception from show is
  * caught and printed.
  */
 fun showAlert(error: String) {
  val builder: android.app.AlertDialog.Builder =
      android.app.AlertDialog.Builder(activity, R.style.AlertDialogTheme)
  builder.setMessage(error)
  builder.setPositiveButton(
      activity.resources.getString(R.string.ok),
      DialogClickListener(this, 1)
  )
  try {
   builder.show()
  } catch (r: Exception) {
   r.printStackTrace()
  }
 }



 /**
  * Loads the badge's html into a WebView inside a dialog. A DialogShowListener handles the
  * dialog's showing, and the showForm text closes it through a DialogDismissListener.
  */
 fun showWebDialog(bottomData: BadgeModel) {
  val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme_Web)
  val inflater = this.layoutInflater
  val layout_not_data = inflater.inflate(R.layout.layout_dialog_html, null)
  val showForm = layout_not_data.findViewById<TextView>(R.id.showForm)!!
  val htmlWebView = layout_not_data.findViewById<WebView>(R.id.openHTMLScreen)!!

  // 0x00000000 is fully transparent ARGB, so the dialog's own background shows through the page.
  htmlWebView.setBackgroundColor(0x00000000)
  htmlWebView.setVisibility(View.VISIBLE)
  htmlWebView.getSettings().setUseWideViewPort(true)
  htmlWebView.getSettings().setLoadWithOverviewMode(true)

  htmlWebView.loadData(bottomData.html, "text/html; charset=utf-8", null)

  builder.setView(layout_not_data)

  val dialog = builder.create()
  dialog.setOnShowListener(
      DialogShowListener(dialog, 2)
  )

  showForm.setOnClickListener(
      DialogDismissListener(dialog, 2)
  )
  dialog!!.show()
 }

 /**
  * Shared by all MainActivity instances. instance is set only while it is null, and it is cleared
  * in onDestroy only when serviceState is true.
  */
 companion object {
     lateinit var prefs: PreferencesStore

     @JvmField
     var instance: MainActivity? = null

     @JvmField
     var startMenu: StartMenuActivity? = null

     /**
      * Writes the record that reportEndSession later sends, as JSON under prts_endsession,
      * replacing any earlier record. It needs prefs, so a MainActivity must already have run
      * onCreate.
      */
     @JvmStatic
     fun saveEndSession() {
         val gson = Gson()
         // The end time uses the device locale with the pattern yyyy-MM-dd HH:mm:ss, next to the
         // current AppHelper.retryCount (the session id).
         val timeEnd = SimpleDateFormat(
             "yyyy-MM-dd HH:mm:ss",
             Locale.getDefault()
         ).format(Date())
         prefs.F("prts_endsession", gson.toJson(
             EndSessionData(timeEnd, AppHelper.retryCount)
         ))
     }
 }
}
