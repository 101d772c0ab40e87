/*
 * Makes sure the view model has a documents helper, then wraps one callback-based ApiRequest to
 * "getDocs" in a suspending call. The success or failure callback resumes the coroutine, and the
 * resumed value is treated as a DocsResponse whose documents go into avatarState.
 */
package app.account2

import android.app.Activity
import androidx.media3.common.a_2
import api.JsonResponseCallback
import api.response.DocsResponse
import api.response.JsonResponseCallback as ResponseCallback
import api.ActivityValidateCallback
import gb.ApiRequest
import kotlin.coroutines.suspendCoroutine

/**
 * Requests the documents from the API and publishes them.
 */
class LoadDocumentsJob(
    private val viewModel: UserViewModel,
    private val activity: Activity
) {
    suspend fun run() {
        if (viewModel.documentsHelper == null) {
            viewModel.documentsHelper = a_2(29)
        }
        // run stays suspended until one of the two callbacks resumes cont.
        val response = suspendCoroutine<Any?> { cont ->
            val request = ApiRequest(activity)
            request.validateCallback = ActivityValidateCallback(activity, 27)
            request.successCallback = JsonResponseCallback(1, cont, activity)
            request.failureCallback = ResponseCallback(0, cont, activity)
            request.sendGetRequest("getDocs")
        } as DocsResponse
        // A response without docs leaves avatarState unchanged.
        response.docs?.let { docs ->
            viewModel.avatarState.value = docs
        }
    }
}
