package app.photo

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.g_2
import br.talvoria.flamengo.R
import picker.ImageContractPresenter

// Offers taking a photo or picking one from the gallery and holds the picker presenter.
class ImagePickerController(
    val activity: Activity,
    val activityResultLauncher: ActivityResultLauncher<in Intent>,
) {
    /**
     * Set only by initPresenter; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mPresenter: ImageContractPresenter

    // Tracks which source the user last chose so the permission listener knows which action to retry ("foto" | "galeria").
    var pendingSource: String = ""

    fun initPresenter() {
        mPresenter = ImageContractPresenter(CameraPickerView(this))
    }

    /**
     * DialogClickListener indexes this array with which and compares the text against the same
     * string resources, so order and text must stay in step.
     */
    fun showSourceDialog() {
        val options: Array<CharSequence> = arrayOf(
            activity.getString(R.string.takePhoto),
            activity.getString(R.string.fromGallery),
            activity.getString(R.string.cancel)
        )
        val builder: g_2 = g_2(activity)
        // kind 0 selects the picker branch of DialogClickListener.
        val listener = DialogClickListener(0, options, this)
        val params = builder.a
        params.q = options
        params.s = listener
        builder.e()
    }
}
