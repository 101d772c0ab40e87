/*
 * Implements the picker view contract on top of ImagePickerController, whose activity supplies
 * context and storage and whose activityResultLauncher starts every outside screen. showImage
 * opens CameraActivity on a file Uri tagged with requestCode 101. hideProgress opens a GET_CONTENT
 * image chooser tagged 102, so whoever registered the launcher receives both results. openGallery
 * asks for permissions through Dexter, and PermissionsListener calls back into the presenter once
 * they are granted. hasStoragePermission checks the same permission set that openGallery requests.
 */
package app.photo

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.widget.Toast
import androidx.appcompat.app.g_2
import androidx.core.content.ContextCompat
import app.auth.callbacks.DialogDismissHandler
import br.talvoria.flamengo.CameraActivity
import br.talvoria.flamengo.R
import com.karumi.dexter.Dexter
import com.karumi.dexter.DexterBuilder
import picker.`ImageContract$View`
import java.io.File
import java.io.IOException
import java.util.Calendar

// Image picker view working through the controller's activity and result launcher.
class CameraPickerView(val owner: ImagePickerController) : `ImageContract$View` {
    // Free storage in whole megabytes of the app pictures directory.
    override fun getRequestCode(): Int {
        // Example: 3,221,225,472 free bytes divided by 1,048,576 gives 3072, and any remainder is
        // dropped; a null directory throws from the !!.
        val dir: File = owner.activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        return (dir.freeSpace / 1048576L).toInt()
    }

    override fun showImage(file: File?) {
        val intent = Intent(owner.activity, CameraActivity::class.java)
        // If no activity resolves the intent, nothing is launched and the caller gets no signal.
        if (intent.resolveActivity(owner.activity.getPackageManager()) != null) {
            val imageUri = Uri.fromFile(file)
            intent.setData(imageUri)
            intent.putExtra("requestCode", 101)
            owner.activityResultLauncher.launch(intent)
        }
    }

    override fun showProgress() {
        val progressDialog: g_2 = g_2(
            owner.activity,
            R.style.AppCompatAlertDialogStyle
        )
        progressDialog.d(R.string.global_entry_type_product)
        progressDialog.a(R.string.txt_paywall_retry)
        progressDialog.c(
            owner.activity.getString(R.string.cta_close),
            DialogDismissHandler(6)
        )
        progressDialog.e()
    }

    override fun openCamera() {
        val entryPointName: String = owner.activity.getResources().getString(R.string.global_entry_type_product)
        Toast.makeText(owner.activity, entryPointName, Toast.LENGTH_SHORT).show()
    }

    override fun getOutputFile(): File? {
        val now = Calendar.getInstance().getTime()
        // The name is the current epoch time in milliseconds plus ".jpeg", so two calls within the
        // same millisecond produce the same name.
        val imageFileName = now.getTime().toString() + ".jpeg"
        val storageDir: File? = owner.activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        try {
            val imageFile = File(storageDir!!.absolutePath, imageFileName)
            // If the file already exists, createNewFile leaves it as is and the same File is still
            // returned; a null storage directory throws NullPointerException, which this catch
            // does not handle.
            imageFile.createNewFile()
            return imageFile
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
    }

    override fun openGallery() {
        val permission: DexterBuilder.Permission = Dexter.withActivity(owner.activity)
        // Storage permission is only needed below Android 11.
        val permissions: Array<String> = if (Build.VERSION.SDK_INT < 30) {
            arrayOf("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")
        } else {
            arrayOf("android.permission.CAMERA")
        }
        // onSameThread makes Dexter deliver the listener callbacks on the thread that calls check.
        permission.withPermissions(*permissions).withListener(
            PermissionsListener(
                owner, this
            )
        ).withErrorListener(androidx.media3.extractor.text.SharedCallbackDispatch(this, 14)).onSameThread().check()
    }

    override fun hasStoragePermission(): Boolean {
        val permissions: Array<String> = if (Build.VERSION.SDK_INT < 30) {
            arrayOf("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")
        } else {
            arrayOf("android.permission.CAMERA")
        }
        val activity = owner.activity
        for (permission in permissions) {
            // Returns false at the first permission whose check gives -1, so later permissions are
            // not checked.
            if (ContextCompat.checkSelfPermission(activity, permission) == -1) return false
        }
        return true
    }

    /** Tells the user the permission the picker needs was refused; OK closes the dialog. */
    fun showPermissionDeniedDialog() {
        val builder = g_2(owner.activity, R.style.AppCompatAlertDialogStyle)
        builder.a(R.string.error_permission_denied)
        builder.setPositiveButton(R.string.general_ok, DialogDismissHandler(7))
        builder.e()
    }

    override fun hideProgress() {
        val intent = Intent("android.intent.action.GET_CONTENT")
        intent.setType("image/*")
        intent.addFlags(1)
        intent.putExtra("requestCode", 102)
        // The "requestCode" extra travels inside the intent; the launcher itself is given no
        // request code.
        owner.activityResultLauncher.launch(intent)
    }
}
