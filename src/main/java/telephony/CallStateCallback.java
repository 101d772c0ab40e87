package telephony;

import android.telephony.TelephonyCallback;

/**
 * Hands the phone's call state (0 idle, 1 ringing, 2 in a call) to a listener, on the systems
 * (API 31 on) where call state comes through a TelephonyCallback.
 */
public final class CallStateCallback extends TelephonyCallback implements TelephonyCallback.CallStateListener {
    public final TelephonyCallback.CallStateListener listener;

    public CallStateCallback(TelephonyCallback.CallStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCallStateChanged(int state) {
        listener.onCallStateChanged(state);
    }
}
