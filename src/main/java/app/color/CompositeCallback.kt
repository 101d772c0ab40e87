/*
 * Implements many unrelated callback interfaces in one class, with each interface answered by its
 * own method. The kind given to the constructor chooses the branch in invoke and in validate. The
 * class turns transport log messages into exactly sized byte arrays, counts text length, passes
 * easing fractions through unchanged, applies one of two sign-preserving transfer curves, hands
 * component creation to FirebasePerfRegistrar.a, and logs task results, storing a successful token
 * in I_2.e.
 */
package app.color

import android.net.Uri
import android.text.Editable
import androidx.activity.result.ActivityResultCallback
import androidx.compose.animation.core.Easing
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.fragment.app.Fragment as G_2
import androidx.media3.exoplayer.audio.I_2

import br.talvoria.flamengo.MainActivity

import com.google.android.datatransport.Transformer
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.perf.FirebasePerfRegistrar
import com.google.protobuf.u_2

import app.logging.Logger
import app.photo.ImageLoader2

import java.io.IOException

import org.json.JSONObject

import utils.async.AsyncCall.AsyncCallback
import utils.async.AsyncCall.ValidateCallback
import androidx.appcompat.widget.FragmentsHolderController.FragmentListener

import z5.t_2

class CompositeCallback(val kind: Int) :
    DoubleFunction, ComponentFactory<Any>, ActivityResultCallback<List<Uri>?>,
    OnFailureListener, FragmentListener, ValidateCallback,
    OnCompleteListener<String>, AsyncCallback, TextInputLayout.LengthCounter, Easing,
    Transformer<t_2, ByteArray> {

    /**
     * Sizes the buffer from message.l(null), then has message.e write into a stream built over
     * that buffer.
     */
    override fun apply(transportLog: t_2): ByteArray {
        val message: u_2 = transportLog
        try {
            val size = message.l(null)
            return ByteArray(size).also { bytes ->
                val stream = com.google.protobuf.i_2(bytes, size)
                message.e(stream)
                // The write must fill the buffer exactly. Any leftover difference between size and
                // stream.f is treated as an error, not as a short array.
                if (size - stream.f != 0) {
                    throw IllegalStateException("Did not write as much data as expected.")
                }
            }
        } catch (ex: IOException) {
            // IOException is wrapped in an unchecked exception, so callers of apply never have to
            // declare or catch it.
            throw RuntimeException(
                ("Serializing ${t_2::class.java.name}"
                    + " to a byte array threw an IOException (should never happen)."),
                ex
            )
        }
    }

    /**
     * A null Editable counts as length 0 instead of throwing.
     */
    override fun countLength(text: Editable?): Int {
        return text?.length ?: 0
    }

    /**
     * Identity easing: a fraction of 0.3 stays 0.3.
     */
    override fun transform(value: Float): Float {
        return value
    }

    /**
     * Kind 0 and kind 1 share the constants 0.05213 and 0.94787, and 0.41667 is 1/2.4, so kind 0
     * runs kind 1's curve backwards. Any other kind returns c unchanged.
     */
    override fun invoke(c: Double): Double {
        return when (kind) {
            0 -> {
                var magnitude = if (c < 0.0) -c else c
                val divisor: Double
                // Below the threshold the curve is linear: the magnitude is only divided by
                // 0.07739938.
                if (magnitude >= 0.0031308049535603718) {
                    magnitude = Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095
                    divisor = 0.9478672985781991
                } else {
                    divisor = 0.07739938080495357
                }
                // Because copySign is used, a negative input gives the mirrored output; -x maps to
                // minus the result for x.
                Math.copySign(magnitude / divisor, c)
            }

            1 -> {
                val magnitude = if (c < 0.0) -c else c
                // For example, 0.5 gives (0.4739 + 0.0521)^2.4, about 0.214, and -0.5 gives about
                // -0.214.
                Math.copySign(
                    if (magnitude >= 0.04045) Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4)
                    else magnitude * 0.07739938080495357,
                    c
                )
            }

            else -> c
        }
    }

    override fun validate(path: JSONObject?, isDirectory: Boolean): Boolean {
        return when (kind) {
            7 -> {
                ImageLoader2.validateResponse(MainActivity.startMenu, path)
            }

            else -> {
                ImageLoader2.validateResponse(MainActivity.startMenu, path)
            }
        }
    }

    override fun onFragmentSelected(deleting: G_2) {
    }

    override fun create(container: ComponentContainer): Any {
        return FirebasePerfRegistrar.a(container)
    }

    override fun onResponse(json: JSONObject?) {
    }

    override fun onActivityResult(uris: List<Uri>?) {
        if (uris != null) {
            for (uri in uris) {
            }
        }
    }

    /**
     * A failed task logs its exception and leaves I_2.e as it was. Only a successful result is
     * stored.
     */
    override fun onComplete(task: Task<String>) {
        if (!task.isSuccessful) {
            Logger.logFailure(arrayOf<Any?>(task.exception))
        } else {
            val token = task.result
            I_2.e = token
            Logger.logSuccess(arrayOf<Any?>(token))
        }
    }

    override fun onFailure(exception: Exception) {
        // Failures are ignored
    }
}
