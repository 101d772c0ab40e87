/*
 * Reacts to the outcome of configuring a camera capture session for CameraActivity: on failure it
 * shows a long toast and finishes the activity, and on success it starts a repeating request built
 * from the activity's captureRequestBuilder.
 */
package app.callbacks;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.widget.Toast;

import br.talvoria.flamengo.CameraActivity;

public final class CameraSessionStateCallback extends CameraCaptureSession.StateCallback {

    public final CameraActivity activity;

    public CameraSessionStateCallback(CameraActivity camera) {
        activity = camera;
    }

    @Override
    public final void onConfigureFailed(CameraCaptureSession cameracapturesession) {
        Toast.makeText(this.activity.activity, this.activity.getResources().getString(2132017387), Toast.LENGTH_LONG).show();
        this.activity.finish();
    }

    @Override
    public final void onConfigured(CameraCaptureSession cameracapturesession) {
        try {
            CaptureRequest request = activity.captureRequestBuilder.build();
            // A null handler delivers cameraStateHolder's callbacks on the calling thread's
            // looper; an access error is only printed, leaving the activity open with no repeating
            // request.
            cameracapturesession.setRepeatingRequest(request, activity.cameraStateHolder, null);
        } catch (CameraAccessException cameraAccessException) {
            cameraAccessException.printStackTrace();
        }
    }
}
