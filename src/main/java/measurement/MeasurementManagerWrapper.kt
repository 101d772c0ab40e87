/*
 * Turns the platform MeasurementManager's callback-based calls into suspend functions. The status,
 * source and trigger calls pass an inline executor, so callbacks run on whichever thread the
 * platform delivers them on. They also pass the continuation adapted to an OutcomeReceiver, so the
 * coroutine resumes with the result or throws the reported error. The web source, web trigger and
 * deletion calls run an AdServicesCalls preparation step and then throw NullPointerException
 * without calling the manager.
 */
package measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresPermission
import androidx.core.os.asOutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine
import outline.AdServicesCalls

class MeasurementManagerWrapper(context: Context) {

    /**
     * The !! throws NullPointerException at construction if getSystemService returns null, so a
     * built instance always holds a manager.
     */
    val measurementManager: MeasurementManager =
        context.getSystemService(MeasurementManager::class.java)!!

    @DoNotInline
    @RequiresPermission
    suspend fun getMeasurementApiStatus(): Int = suspendCancellableCoroutine { continuation ->
        measurementManager.getMeasurementApiStatus(
            { task -> task.run() },
            continuation.asOutcomeReceiver()
        )
    }

    @DoNotInline
    @RequiresPermission
    suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?) {
        // The result is typed as Any and then discarded, so the function itself returns Unit.
        suspendCancellableCoroutine<Any> { continuation ->
            measurementManager.registerSource(
                attributionSource,
                inputEvent,
                { task -> task.run() },
                continuation.asOutcomeReceiver(),
            )
        }
    }

    @DoNotInline
    @RequiresPermission
    suspend fun registerWebSource(
        webSourceRegistrationRequest: WebSourceRegistrationRequest
    ): Unit = suspendCancellableCoroutine {
        // Always fails before reaching the platform API.
        AdServicesCalls.prepareWebSourceRegistration()
        // The exception escapes the coroutine block, so callers see it thrown from this suspend
        // call and the request argument is never read.
        throw NullPointerException()
    }

    @DoNotInline
    @RequiresPermission
    suspend fun registerWebTrigger(
        webTriggerRegistrationRequest: WebTriggerRegistrationRequest
    ): Unit = suspendCancellableCoroutine {
        // Always fails before reaching the platform API.
        AdServicesCalls.prepareWebTriggerRegistration()
        throw NullPointerException()
    }

    @DoNotInline
    @RequiresPermission
    suspend fun registerTrigger(trigger: Uri) {
        // No cancellation handler is registered, so cancelling the caller ends this wait without
        // this code withdrawing the platform request.
        suspendCancellableCoroutine<Any> { continuation ->
            measurementManager.registerTrigger(
                trigger,
                { task -> task.run() },
                continuation.asOutcomeReceiver(),
            )
        }
    }

    /**
     * Unlike the other calls, this one carries no RequiresPermission annotation.
     */
    @DoNotInline
    suspend fun deleteRegistrations(deleteRequest: DeletionRequest): Unit =
        suspendCancellableCoroutine {
            // Always fails before reaching the platform API.
            AdServicesCalls.prepareDeletion()
            throw NullPointerException()
        }
}
