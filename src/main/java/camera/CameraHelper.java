package camera;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Handler;
import android.view.TextureView;

import br.talvoria.flamengo.CameraActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import logging.Logger2;

import utils.camera.CustomCamera2$Listener;

/**
 * Opens one of the device's cameras for a camera screen and saves what its preview shows. The
 * screen hears of the device and of the saved file through listener (or, when that is unset, the
 * camera screen itself).
 */
public final class CameraHelper {
    public Activity activity;
    public CameraActivity cameraActivity;
    public CustomCamera2$Listener listener;
    public CameraManager cameraManager;
    public CameraDevice cameraDevice;

    private CustomCamera2$Listener target() {
        return listener != null ? listener : cameraActivity;
    }

    /**
     * Opens the camera at this index of the manager's id list. Without the camera permission, or
     * with no camera at that index, nothing opens.
     */
    public void openCamera(int index) {
        try {
            String[] ids = cameraManager.getCameraIdList();
            if (index < 0 || index >= ids.length
                    || activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            cameraManager.openCamera(ids[index], new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    cameraDevice = camera;
                    target().onOpened(camera);
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    target().onDisconnected(camera);
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    target().onError(camera);
                }
            }, null);
        } catch (CameraAccessException | SecurityException e) {
            Logger2.error(new Object[] {"Camera not opened: " + e.getMessage()});
        }
    }

    /**
     * Saves the frame the preview shows now as a JPEG, on the handler's thread, and reports the
     * file: the file uri's path when the screen was given one, else a new file in the cache.
     */
    public void takePicture(Uri uri, TextureView textureView, Handler handler) {
        final Bitmap frame = textureView.getBitmap();
        Runnable save = () -> {
            File file = uri != null && "file".equals(uri.getScheme()) && uri.getPath() != null
                    ? new File(uri.getPath())
                    : new File(activity.getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                if (frame != null) {
                    frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
            } catch (IOException e) {
                Logger2.error(new Object[] {"Picture not saved: " + e.getMessage()});
                return;
            }
            activity.runOnUiThread(() -> target().onImageSaved(file));
        };
        if (handler != null) {
            handler.post(save);
        } else {
            save.run();
        }
    }

    /** The shutter: what the preview shows now is saved, as takePicture does. */
    public void startPreview(Uri uri, TextureView textureView, Handler handler) {
        takePicture(uri, textureView, handler);
    }
}
