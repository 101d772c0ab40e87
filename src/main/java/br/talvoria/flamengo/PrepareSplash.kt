package br.talvoria.flamengo

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/**
 * What a push notification opens: it starts the app again at its launcher screen (the splash),
 * as a fresh task that carries the notification's extras, and closes. The splash reads those
 * extras to load the version at once ("1000", "1002") and to route the push.
 */
class PrepareSplash : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val launch = packageManager.getLaunchIntentForPackage(packageName)
        if (launch != null) {
            launch.putExtras(intent)
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(launch)
        }
        finish()
    }
}
