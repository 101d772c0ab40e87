/*
 * Serves as one callback object for several unrelated listener interfaces, and each method casts
 * the stored self to the one host type it expects. An instance therefore works only for the
 * interface that matches the object it was built with. Call-state changes pause and resume a media
 * service, and activity results and update responses close or restart screens. The push-token task
 * stores the token, and touch-exploration changes adjust accessibility. Only validate branches on
 * kind, which picks the host type.
 */
package app.callbacks

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityManagerCompat
import androidx.media3.exoplayer.audio.I_2
import app.photo.ImageLoader2
import app.util.AppHelper
import br.talvoria.flamengo.MatchHistoryActivity
import br.talvoria.flamengo.MediaPlayerService
import br.talvoria.flamengo.OptInActivity
import br.talvoria.flamengo.PalpiteDetailActivity
import br.talvoria.flamengo.PalpitesListActivity
import br.talvoria.flamengo.PlayerActivity
import br.talvoria.flamengo.PlaylistActivity
import br.talvoria.flamengo.R
import br.talvoria.flamengo.ShareCampoActivity
import br.talvoria.flamengo.SplashActivity
import br.talvoria.flamengo.UpdateAppActivity
import br.talvoria.flamengo.WinBadgeActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import textfield.AutoCompleteDelegate
import logging.Logger2
import org.json.JSONException
import org.json.JSONObject
import android.telephony.TelephonyCallback
import utils.async.AsyncCall

/**
 * Shared callback implementation; [kind] selects the target used by [validate].
 */
class CallbackAdapter(
  private val self: Any,
  private val kind: Int,
) : AsyncCall.ValidateCallback,
  TelephonyCallback.CallStateListener,
  ActivityResultCallback<Any?>,
  OnCompleteListener<Any?>,
  AsyncCall.AsyncCallback,
  AccessibilityManagerCompat.TouchExplorationStateChangeListener {
  /**
   * State 0 is idle, 1 is ringing and 2 is off-hook, matching TelephonyManager's call states;
   * isStarted marks playback that a call paused, so only that playback is resumed when the call
   * ends.
   */
  override fun onCallStateChanged(state: Int) {
    val service = self as MediaPlayerService
    if (state != 0) {
      // Pause while a call is ringing or active
      if ((state == 1 || state == 2) && service.mediaPlayer?.isPlaying == true) {
        service.pausePlayback()
        service.isStarted = true
      }
    } else if (service.mediaPlayer != null && service.isStarted) {
      // Resume playback
      service.isStarted = false
      service.resumePlayback()
    }
  }

  override fun onActivityResult(result: Any?) {
    val activityResult = result as ActivityResult
    // Passes the launched activity's result code and data on unchanged as this activity's result,
    // then closes it.
    val activity = self as OptInActivity
    activity.setResult(activityResult.resultCode, activityResult.data)
    activity.finish()
  }

  override fun validate(json: JSONObject, flag: Boolean): Boolean {
    // Kinds 1, 2, 8 and any other unlisted value fall to the else branch and treat self as a
    // WinBadgeActivity.
    when (kind) {
      0 -> {
        return ImageLoader2.handleResponse((self as MatchHistoryActivity).activity, json)
      }

      3 -> {
        return ImageLoader2.handleResponse((self as PalpiteDetailActivity).activity, json)
      }

      4 -> {
        return ImageLoader2.handleResponse((self as PalpitesListActivity).activity, json)
      }

      5 -> {
        return ImageLoader2.handleResponse((self as PlayerActivity).activity, json)
      }

      6 -> {
        return ImageLoader2.handleResponse((self as PlaylistActivity).activity, json)
      }

      7 -> {
        return ImageLoader2.handleResponse((self as ShareCampoActivity).activity, json)
      }

      9 -> {
        // Here self is a Bundle; its idPush int, which is 0 when the key is absent, is added to
        // the JSON, and the incoming flag is returned unchanged even if put fails.
        val bundle = self as Bundle
        val flagResult = flag
        try {
          json.put("idPush", bundle.getInt("idPush"))
        } catch (e: JSONException) {
          e.printStackTrace()
        }
        return flagResult
      }

      else -> {
        return ImageLoader2.handleResponse((self as WinBadgeActivity).activity, json)
      }
    }
  }

  override fun onComplete(task: Task<Any?>) {
    val activity = self as SplashActivity
    // saveGcmToken runs on both paths, so the splash flow continues whether or not a token was
    // obtained.
    if (!task.isSuccessful) {
      val exception = task.exception
      Logger2.log(exception)
      activity.saveGcmToken()
      return
    }
    val token = task.result as String
    ImageLoader2.saveToken(token)
    AppHelper.getUserData().setGcm(token)
    I_2.e = token
    activity.saveGcmToken()
  }

  override fun onTouchExplorationStateChanged(enabled: Boolean) {
    val delegate = self as AutoCompleteDelegate
    val textView = delegate.autoCompleteTextView
    // Applies only to a non-editable text view: while touch exploration is on, the delegate's view
    // is hidden from accessibility services, otherwise it is exposed.
    if (textView != null && textView.inputType == InputType.TYPE_NULL) {
      val newValue =
        if (enabled) ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO else ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES
      delegate.view.importantForAccessibility = newValue
    }
  }

  override fun onResponse(json: JSONObject) {
    val activity = self as UpdateAppActivity
    try {
      val message = if (json.has("Message")) json.getString("Message") else ""
      // A 403 status keeps the user on this screen with a long toast of the server Message, or the
      // generic error text when Message is absent or empty.
      if (activity.statusCode == 403) {
        val text = if (message == "") activity.resources.getString(R.string.error_generic) else message
        Toast.makeText(activity, text, Toast.LENGTH_LONG).show()
        return
      }
      // Any other status ends this task and relaunches SplashActivity with CLEAR_TOP.
      activity.finishAndRemoveTask()
      val intent = Intent(activity, SplashActivity::class.java)
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
      activity.startActivity(intent)
    } catch (e: JSONException) {
      e.printStackTrace()
    }
  }

}
