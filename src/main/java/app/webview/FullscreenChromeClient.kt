/*
 * Shows web page fullscreen content by placing the view the WebView supplies over the activity's
 * decor view, and removes it again on hide. onShowCustomView saves the system UI flags, the
 * orientation and the callback, and onHideCustomView restores and clears them, so every hide must
 * follow a show. customView being non-null is the shared marker for fullscreen mode: it gates the
 * video poster and decides whether a show call shows or hides. The kind value picks between two
 * branches whose code is identical, so it does not change behaviour.
 */
package app.webview

import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity

class FullscreenChromeClient(owner: FragmentActivity, val kind: Int) :
    WebChromeClient() {
    /**
     * Set only while fullscreen content is attached and cleared on hide.
     */
    var customView: View? = null

    var customViewCallback: WebChromeClient.CustomViewCallback? = null
    var savedOrientation = 0
    var savedSystemUiVisibility = 0
    val activity: Activity = owner

    /**
     * Outside fullscreen this returns null, so no poster is shown; inside it, the poster is
     * decoded from a drawable resource by its numeric id.
     */
    override fun getDefaultVideoPoster(): Bitmap? {
        when (kind) {
            0 -> return if (customView == null) {
                null
            } else BitmapFactory.decodeResource(activity.applicationContext.resources, 2130837573)

            else -> {
                return if (customView == null) {
                    null
                } else BitmapFactory.decodeResource(activity.applicationContext.resources, 2130837573)

            }
        }
    }

    /**
     * Steps run in this order: detach the view, restore the UI flags, restore the orientation,
     * notify the WebView through the callback, then drop the callback.
     */
    override fun onHideCustomView() {
        when (kind) {
            0 -> {
                (activity.window.decorView as FrameLayout).removeView(customView)
                customView = null
                activity.window.decorView.systemUiVisibility = savedSystemUiVisibility
                activity.requestedOrientation = savedOrientation
                // Throws a NullPointerException if no show stored a callback first, for instance
                // on a second hide in a row.
                customViewCallback!!.onCustomViewHidden()
                customViewCallback = null
                // Overrides the orientation restored just above, so the activity always ends in
                // portrait after leaving fullscreen.
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }

            else -> {
                (activity.window.decorView as FrameLayout).removeView(customView)
                customView = null
                activity.window.decorView.systemUiVisibility = savedSystemUiVisibility
                activity.requestedOrientation = savedOrientation
                customViewCallback!!.onCustomViewHidden()
                customViewCallback = null
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
    }

    /**
     * If content is already shown, a second show hides it and does not attach the new view or keep
     * its callback.
     */
    override fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback) {
        when (kind) {
            0 -> {
                activity.requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR
                if (customView != null) {
                    onHideCustomView()
                } else {
                    customView = view
                    savedSystemUiVisibility = activity.window.decorView.systemUiVisibility
                    // This is read after the SENSOR request above, so the saved value is
                    // SCREEN_ORIENTATION_SENSOR.
                    savedOrientation = activity.requestedOrientation
                    customViewCallback = callback
                    (activity.window.decorView as FrameLayout).addView(customView, FrameLayout.LayoutParams(-1, -1))
                    // Hides the status and navigation bars while laying content out behind them,
                    // and IMMERSIVE keeps the bars hidden until the user swipes.
                    activity.window.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE
                }
            }

            else -> {
                activity.requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR
                if (customView != null) {
                    onHideCustomView()
                } else {
                    customView = view
                    savedSystemUiVisibility = activity.window.decorView.systemUiVisibility
                    savedOrientation = activity.requestedOrientation
                    customViewCallback = callback
                    (activity.window.decorView as FrameLayout).addView(customView, FrameLayout.LayoutParams(-1, -1))
                    activity.window.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE
                }
            }
        }
    }
}
