/*
 * Broadcast receiver built with a type number whose onReceive leaves both the context and the
 * intent untouched.
 */
package app.ui2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class ModeBroadcastReceiver(private val type: Int): BroadcastReceiver(){


    private fun skipReceive(context: Context, intent: Intent){

    }


    override fun onReceive(context: Context, intent: Intent) {
        // No mode reacts to the broadcast
    }

}
