/*
 * Handles clicks for a CameraActivity by action code: action 0 switches cameras through the
 * activity's CameraHelper, and any other value starts a preview on the activity's texture view
 * with its intent URI and background handler.
 */
package app.callbacks;

import android.view.TextureView;
import android.view.View;

import br.talvoria.flamengo.CameraActivity;

public final class CameraClickListener implements View.OnClickListener {

    public final int action;
    public final CameraActivity activity;

    public CameraClickListener(CameraActivity cameraActivity, int v) {
        action=v;
        activity=cameraActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // cameraHelper is set by CameraSurfaceListener once the surface is available;
                // until then this click finishes the activity.
                if (activity.cameraHelper == null) {
                    activity.finish();
                    return;
                }
                // The open device is closed before openCamera, then isBackCamera is flipped so the
                // next click takes the other branch.
                if (activity.isBackCamera) {
                    activity.cameraHelper.cameraDevice.close();
                    activity.cameraHelper.openCamera(0);
                } else {
                    activity.cameraHelper.cameraDevice.close();
                    activity.cameraHelper.openCamera(1);
                }
                activity.isBackCamera = !activity.isBackCamera;
                break;
            default:
                // There is no null check here, so this branch expects cameraHelper to be set
                // already.
                activity.cameraHelper.startPreview(activity.intentUri, (TextureView) activity.viewBindings.b, activity.backgroundHandler);
                break;
        }
    }
}
