package utils.camera;

import android.hardware.camera2.CameraDevice;

import java.io.File;

/**
 * What a camera screen hears from its camera helper: the device's state changes and the file a
 * taken picture was saved to.
 */
public interface CustomCamera2$Listener {
    void onOpened(CameraDevice cameraDevice);

    void onDisconnected(CameraDevice cameraDevice);

    void onError(CameraDevice cameraDevice);

    void onImageSaved(File file);
}
