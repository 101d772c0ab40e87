/*
 * Stands in for the image picker library com.github.dhaval2404:imagepicker, which is not served here. with(activity)
 * (or with(fragment), whose fragment then gets the result) gives a builder; start() opens ImagePickerActivity for result with request code 2404, which lets the user pick an
 * image and hands back a file URI of it, fitted to the result size and the compress cap, in the result intent's data.
 */
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment

class ImagePicker {
    companion object {
        const val REQUEST_CODE = 2404
        const val RESULT_ERROR = 64
        const val EXTRA_ERROR = "extra.error"
        internal const val EXTRA_MAX_SIZE = "extra.image_max_size"
        internal const val EXTRA_MAX_WIDTH = "extra.max_width"
        internal const val EXTRA_MAX_HEIGHT = "extra.max_height"

        @JvmStatic
        fun with(activity: Activity): Builder = Builder(activity)

        /** The picker for a fragment, which gets its result. */
        @JvmStatic
        fun with(fragment: Fragment): Builder = Builder(fragment.requireActivity(), fragment)
    }

    class Builder(private val activity: Activity, private val fragment: Fragment? = null) {
        private var maxSize = 0L
        private var maxWidth = 0
        private var maxHeight = 0

        /** The picking screen has no crop step: the whole image is kept. */
        fun crop(): Builder = this

        /** Caps the picked file at maxSize KB. */
        fun compress(maxSize: Int): Builder {
            this.maxSize = maxSize * 1024L
            return this
        }

        fun maxResultSize(width: Int, height: Int): Builder {
            maxWidth = width
            maxHeight = height
            return this
        }

        fun start() {
            val intent = Intent(activity, ImagePickerActivity::class.java)
                .putExtra(EXTRA_MAX_SIZE, maxSize)
                .putExtra(EXTRA_MAX_WIDTH, maxWidth)
                .putExtra(EXTRA_MAX_HEIGHT, maxHeight)
            if (fragment != null) fragment.startActivityForResult(intent, REQUEST_CODE) else activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }
}
