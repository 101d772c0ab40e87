/*
 * Subclasses the camera2 capture callback overriding nothing, so the base no-op handlers apply.
 */
package app.callbacks;

import android.hardware.camera2.CameraCaptureSession;

public final class CameraCaptureCallback extends CameraCaptureSession.CaptureCallback {
}
