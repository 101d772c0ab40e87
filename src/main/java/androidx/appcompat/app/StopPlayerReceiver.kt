package androidx.appcompat.app

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent

/**
 * The app's broadcast receivers, one body per kind. Kind 6 is MainActivity's ACTION_STOP receiver:
 * it stops the audio player service.
 */
class StopPlayerReceiver(private val owner: Any, private val kind: Int) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        when (kind) {
            6 -> {
                val host = owner as Context
                host.stopService(Intent().setComponent(ComponentName(host, "br.talvoria.flamengo.MediaPlayerService")))
            }
        }
    }
}
