/*
 * Captures a photo from a camera preview and returns it to the caller as an activity result.
 * onResume starts a background HandlerThread and opens the camera through CameraHelper, either at
 * once or, if the TextureView is not ready yet, through textureListener. onOpened then sizes the
 * preview surface and starts a preview capture session on it. When the helper reports a saved
 * file, onImageSaved sends back its Uri with a camera marker and the caller's request code, or
 * takes the picture again if the file is empty. onPause closes the device and stops the background
 * thread, so each resume starts a fresh thread.
 */
package br.talvoria.flamengo;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.widget.RelativeLayout;

import androidx.media3.exoplayer.audio.I_2;

import camera.CameraHelper;

import java.io.File;
import java.util.Collections;

import app.callbacks.CameraCaptureCallback;
import app.callbacks.CameraClickListener;
import app.callbacks.CameraSessionStateCallback;
import app.callbacks.CameraSurfaceListener;

import logging.Logger2;

import utils.camera.CustomCamera2$Listener;

public class CameraActivity extends MainActivity implements CustomCamera2$Listener
{

    public I_2 viewBindings;
    public CameraHelper cameraHelper;

    /**
     * Chooses the "cam" extra in the result: true gives 1, false gives 2.
     */
    public boolean isBackCamera = true;

	/**
	 * Data Uri of the launching intent, read in onCreate and passed back to
	 * CameraHelper.takePicture when a saved file turns out empty.
	 */
	public Uri intentUri;

    /**
     * Created in onResume and cleared in onPause once the thread has joined; onImageSaved hands it
     * to takePicture, so it only holds a handler between those two calls.
     */
    public Handler backgroundHandler;
    public HandlerThread backgroundThread;
    /**
     * onOpened reads it without a check, so it has to hold a size by the time the device opens.
     */
    public Size previewSize;
    public CaptureRequest.Builder captureRequestBuilder;

    /**
     * Picks the size whose width-to-height ratio is within 0.2 of width/height and whose height is
     * nearest; if none qualifies, the nearest height alone decides. Null or empty choices give
     * null, and on equal height gaps the earlier entry stays because the test is strict. Example:
     * for 1080x1920 (ratio 0.5625) and choices 1920x1080, 720x1280, 1080x1920, ratio 1.78 is
     * rejected, 720x1280 has gap 640, and 1080x1920 wins with gap 0.
     */
    public static Size chooseOptimalSize(Size[] choices, int width, int height)
    {

		Size bestSize = null;
		double targetRatio = (double) width / height;

		if(choices == null)
			return null;

		double minHeightDiff = Double.MAX_VALUE;

		// Tenta encontrar um tamanho com uma razão de aspecto próxima
		for(Size size : choices)
		{

			double aspectRatio = (double) size.getWidth() / size.getHeight();

			// Se a razão de aspecto do tamanho for parecida com a razão de aspecto do viewport
			if(!(Math.abs(aspectRatio - targetRatio) > 0.2))
			{

				// Escolhe o tamanho que tem a menor diferença na altura em relação ao viewport
				if(Math.abs(size.getHeight() - height) < minHeightDiff)
				{
					bestSize = size;
					minHeightDiff = Math.abs(size.getHeight() - height);
				}
			}
		}

		// Se nenhuma correspondência for encontrada, escolhe o mais próximo em altura
		if(bestSize == null)
		{
			minHeightDiff = Double.MAX_VALUE;
			for(Size size : choices)
			{
				if(Math.abs(size.getHeight() - height) < minHeightDiff)
				{
					bestSize = size;
					minHeightDiff = Math.abs(size.getHeight() - height);
				}
			}
		}

		return bestSize;

	}

    /**
     * Given this activity; installed on the TextureView in onResume when its surface is not yet
     * available.
     */
    public final CameraSurfaceListener textureListener = new CameraSurfaceListener(this);

    public final CameraCaptureCallback cameraStateHolder = new CameraCaptureCallback();

    @Override
    public final void onError(CameraDevice cameraDevice)
    {

        cameraDevice.close();

	}

    @Override
    public final void onDisconnected(CameraDevice cameraDevice)
    {

        cameraDevice.close();

	}

    @Override
    public final void onOpened(CameraDevice cameraDevice)
    {

        try
        {
            // The buffer is sized to previewSize before the Surface wraps it, so frames arrive at
            // that size; the same Surface is both the request target and the session's only
            // output, as Camera2 requires request targets to be session outputs.
            SurfaceTexture surfaceTexture = ((TextureView) viewBindings.b).getSurfaceTexture();

            surfaceTexture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
            Surface previewSurface = new Surface(surfaceTexture);

            captureRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            captureRequestBuilder.addTarget(previewSurface);

            cameraDevice.createCaptureSession(Collections.singletonList(previewSurface), new CameraSessionStateCallback(this), null);
		}
        catch(CameraAccessException ex)
        {
            // An access failure leaves no usable preview, so the device is closed and the activity
            // ends without setting a result.
            ex.printStackTrace();
            cameraDevice.close();
            finish();
		}

	}

    @Override
    public final void onImageSaved(File file)
    {
		// A null or missing file does nothing: the activity stays open with no result set.
		if(file != null)
		{
			try
			{
				// Verificar se o arquivo existe antes de acessá-lo
				if(file.exists())
				{
					// A zero-length file counts as a failed save and triggers another takePicture
					// on the background handler instead of returning.
					if(file.exists() && file.length() > 0)
					{
						// The result carries the file Uri as data, "cam" set to 1 or 2, and the
						// caller's "requestCode" extra echoed back, -1 when the launching intent
						// lacks it.
						Intent intent = new Intent();
						intent.setData(Uri.fromFile(file));

						if(this.isBackCamera)
						{
							intent.putExtra("cam", 1);
							intent.putExtra("requestCode", this.getIntent().getIntExtra("requestCode", -1));
						}
						else
						{
							intent.putExtra("cam", 2);
							intent.putExtra("requestCode", this.getIntent().getIntExtra("requestCode", -1));
						}
						activity.setResult(RESULT_OK, intent);

						activity.finish(); // Fecha a activity
					}
					else
						cameraHelper.takePicture(intentUri, (TextureView) viewBindings.b, backgroundHandler);
				}
			}
			catch(SecurityException e)
			{
				// Tratar a exceção de SecurityException se houver problemas de permissão
				Logger2.error(new Object[] {"Error accessing file: " + e.getMessage()});
			}
		}
	}

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_camera);
        // The three views are stored on viewBindings and cast back to their types wherever they
        // are used.
        viewBindings = new I_2(23, false);
        viewBindings.b = (TextureView) findViewById(R.id.camera);
        viewBindings.c = (RelativeLayout) findViewById(R.id.cancel);
		viewBindings.d = (RelativeLayout) findViewById(R.id.activity_camera_change);
		intentUri = activity.getIntent().getData();


        ((RelativeLayout) viewBindings.c).setOnClickListener(new CameraClickListener(this, 0));
        // Cancel gets CameraClickListener code 0 and the switch view code 1; a failure while
        // wiring the latter ends the activity.
        try
        {
            ((RelativeLayout) viewBindings.d).setOnClickListener(new CameraClickListener(this, 1));
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            finish();
        }

    }

    @Override
    public final void onPause()
    {

        super.onPause();
        // Without a helper there is no device to close, and the activity finishes instead.
        if(cameraHelper != null)
        {
            if(cameraHelper.cameraDevice != null)
                cameraHelper.cameraDevice.close();
        }
        else
            finish();

        // quitSafely lets messages already due still run, and join waits for the thread to end
        // before the handler is dropped; if the join is interrupted, both fields keep their old
        // values.
        backgroundThread.quitSafely();
        try
        {
            backgroundThread.join();
            backgroundThread = null;
            backgroundHandler = null;
        }
        catch(InterruptedException e)
        {
            e.printStackTrace();
        }

    }

    @Override
    public final void onResume()
    {

        super.onResume();

        // Started before the camera opens so backgroundHandler is ready for any takePicture call
        // from onImageSaved.
        backgroundThread = new HandlerThread("Camera Background");
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());

        // If the surface is ready, the helper is built and opened now with argument 1, using the
        // "camera" system service; otherwise opening is left to textureListener.
        if(((TextureView) viewBindings.b).isAvailable())
        {
            CameraHelper helper = new CameraHelper();
            helper.activity = activity;
            helper.listener = this;
            helper.cameraManager = (CameraManager) activity.getSystemService("camera");
            helper.openCamera(1);
            cameraHelper = helper;
        }
        else
        {
            ((TextureView) viewBindings.b).setSurfaceTextureListener(textureListener);
        }

    }

}
