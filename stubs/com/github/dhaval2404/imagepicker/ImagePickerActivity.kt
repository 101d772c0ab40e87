/*
 * Stands in for the image picker library's picking screen (com.github.dhaval2404:imagepicker), which is not served
 * here. It offers the gallery (ACTION_GET_CONTENT) and the camera (ACTION_IMAGE_CAPTURE, whose photo comes back as a
 * bitmap), scales the picked image down to fit the max result size, writes it as JPEG into the cache folder, lowering
 * the quality until it fits the size cap, and returns the file's URI as the result data. There is no crop screen: the
 * whole image is kept. handleUri does the same for an image picked elsewhere.
 */
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import java.io.ByteArrayOutputStream
import java.io.File

class ImagePickerActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val gallery = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
            val chooser = Intent.createChooser(gallery, null)
                .putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(Intent(MediaStore.ACTION_IMAGE_CAPTURE)))
            startActivityForResult(chooser, PICK_REQUEST)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != PICK_REQUEST || resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED)
        } else {
            try {
                setResult(RESULT_OK, Intent().setData(Uri.fromFile(save(data))))
            } catch (e: Exception) {
                setResult(ImagePicker.RESULT_ERROR, Intent().putExtra(ImagePicker.EXTRA_ERROR, e.message))
            }
        }
        finish()
    }

    /** Saves the image behind [uri] as a picked one would be and returns it as the result. */
    fun handleUri(context: android.content.Context, uri: Uri) {
        try {
            setResult(RESULT_OK, Intent().setData(Uri.fromFile(save(Intent().setData(uri)))))
        } catch (e: Exception) {
            setResult(ImagePicker.RESULT_ERROR, Intent().putExtra(ImagePicker.EXTRA_ERROR, e.message))
        }
        finish()
    }

    private fun save(data: Intent): File {
        val source = data.data
        // A gallery pick comes as a URI, a camera photo as the "data" bitmap.
        val bitmap = (if (source != null) contentResolver.openInputStream(source).use { BitmapFactory.decodeStream(it) }
            else data.extras?.get("data") as Bitmap?)
            ?: throw IllegalArgumentException("No image in the result")
        val maxWidth = intent.getIntExtra(ImagePicker.EXTRA_MAX_WIDTH, 0)
        val maxHeight = intent.getIntExtra(ImagePicker.EXTRA_MAX_HEIGHT, 0)
        val scaled = fit(bitmap, maxWidth, maxHeight)
        val maxSize = intent.getLongExtra(ImagePicker.EXTRA_MAX_SIZE, 0L)
        var quality = 100
        var bytes: ByteArray
        do {
            val out = ByteArrayOutputStream()
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, out)
            bytes = out.toByteArray()
            quality -= 10
        } while (maxSize > 0 && bytes.size > maxSize && quality > 0)
        val file = File(cacheDir, "IMG_" + System.currentTimeMillis() + ".jpg")
        file.writeBytes(bytes)
        return file
    }

    private fun fit(bitmap: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap {
        var scale = 1f
        if (maxWidth > 0 && bitmap.width > maxWidth) {
            scale = maxWidth.toFloat() / bitmap.width
        }
        if (maxHeight > 0 && bitmap.height * scale > maxHeight) {
            scale = maxHeight.toFloat() / bitmap.height
        }
        if (scale == 1f) {
            return bitmap
        }
        val width = Math.max(1, Math.round(bitmap.width * scale))
        val height = Math.max(1, Math.round(bitmap.height * scale))
        return Bitmap.createScaledBitmap(bitmap, width, height, true)
    }

    companion object {
        private const val PICK_REQUEST = 1
    }
}
