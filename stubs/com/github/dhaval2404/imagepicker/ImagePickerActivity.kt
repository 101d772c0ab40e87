/*
 * Stands in for the image picker library's picking screen (com.github.dhaval2404:imagepicker), which is not served
 * here. It asks the system for an image (ACTION_GET_CONTENT), scales it down to fit the max result size, writes it as
 * JPEG into the cache folder, lowering the quality until it fits the size cap, and returns the file's URI as the
 * result data. There is no crop screen: the whole image is kept.
 */
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import java.io.ByteArrayOutputStream
import java.io.File

class ImagePickerActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_REQUEST)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val picked = data?.data
        if (requestCode != PICK_REQUEST || resultCode != RESULT_OK || picked == null) {
            setResult(RESULT_CANCELED)
        } else {
            try {
                setResult(RESULT_OK, Intent().setData(Uri.fromFile(save(picked))))
            } catch (e: Exception) {
                setResult(ImagePicker.RESULT_ERROR, Intent().putExtra(ImagePicker.EXTRA_ERROR, e.message))
            }
        }
        finish()
    }

    private fun save(source: Uri): File {
        val bitmap = contentResolver.openInputStream(source).use { BitmapFactory.decodeStream(it) }
            ?: throw IllegalArgumentException("Not an image: $source")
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
