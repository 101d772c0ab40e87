/*
 * Pauses the media service when a call rings or is answered, and resumes it when the line goes
 * idle. isStarted records that the pause came from a call, so playback resumes only if it was
 * playing when the call began.
 */
package app.callbacks;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import br.talvoria.flamengo.MediaPlayerService;

public final class PhoneCallStateListener extends PhoneStateListener {

    public final MediaPlayerService service;

    public PhoneCallStateListener(MediaPlayerService service) {
        this.service = service;
    }

    @Override
    public void onCallStateChanged(int callState, String incomingNumber) {

        switch (callState) {
            case TelephonyManager.CALL_STATE_OFFHOOK:
            case TelephonyManager.CALL_STATE_RINGING:
                // Ringing and off-hook share this branch. A player that is already paused is left
                // alone, and isStarted is not set.
                if (service.mediaPlayer != null && service.mediaPlayer.isPlaying()) {
                    service.pausePlayback();
                    service.isStarted = true;
                }

                break;
            case TelephonyManager.CALL_STATE_IDLE:
                if (service.mediaPlayer != null && service.isStarted) {
                    // Cleared before resuming, so a later idle event does not resume playback
                    // again.
                    service.isStarted = false;
                    service.resumePlayback();
                }
        }
    }
}
