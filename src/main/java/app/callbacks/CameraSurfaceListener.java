/*
 * Sets up the camera once CameraActivity's texture surface exists: it builds a CameraHelper wired
 * to the activity and its MainActivity, opens a camera through it and stores it on the activity.
 * It then picks previewSize from the SurfaceTexture output sizes of the camera chosen by
 * isBackCamera. Size changes and frame updates are ignored.
 */
package app.callbacks;

import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.view.TextureView;

import br.talvoria.flamengo.CameraActivity;
import br.talvoria.flamengo.MainActivity;
import camera.CameraHelper;

public final class CameraSurfaceListener implements TextureView.SurfaceTextureListener {
    public final CameraActivity activity;

    public CameraSurfaceListener(CameraActivity camera) {
        activity = camera;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        CameraActivity cameraActivity = activity;
        MainActivity mainActivity = cameraActivity.activity;
        CameraHelper helper = new CameraHelper();
        helper.activity = mainActivity;
        helper.cameraActivity = cameraActivity;
        // "camera" is the platform's camera service name, so this yields the system CameraManager.
        helper.cameraManager = (CameraManager) mainActivity.getSystemService("camera");
        helper.openCamera(1);
        // Stored before the size lookup, so a failure there still leaves cameraHelper set for the
        // click listener.
        cameraActivity.cameraHelper = helper;

        try {
            int index = cameraActivity.isBackCamera ? 0 : 1;
            CameraManager manager = helper.cameraManager;
            StreamConfigurationMap map = null;
            try {
                // Index 0 is taken for the back camera and 1 otherwise; an access error leaves map
                // null, and a shorter id list throws into the outer catch, so in both cases
                // previewSize keeps its earlier value.
                map = manager.getCameraCharacteristics(manager.getCameraIdList()[index])
                        .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            } catch (CameraAccessException cam) {
            }

            if (map != null) {
                Point unused = new Point();
                cameraActivity.activity.getWindowManager().getDefaultDisplay().getSize(unused);

                cameraActivity.previewSize = CameraActivity.chooseOptimalSize(map.getOutputSizes(SurfaceTexture.class), width, height);
            }
        } catch (Exception value) {
            value.printStackTrace();
        }
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the TextureView release the SurfaceTexture itself, since nothing
        // here renders into it afterwards.
        return true;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {}

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surface) {}
}
