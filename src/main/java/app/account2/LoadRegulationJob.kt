/*
 * Requests "getRegulamento" for the given type, suspending until the success or failure callback
 * resumes the coroutine. The result is passed to onResult only when the DocsResponse carries a
 * regulation.
 */
package app.account2

import android.app.Activity
import androidx.media3.common.a_2
import api.JsonResponseCallback
import api.response.DocsResponse
import api.response.JsonResponseCallback as ResponseCallback
import badges.BadgeModel
import gb.ApiRequest
import kotlin.coroutines.suspendCoroutine

/**
 * Requests the regulation of the given [type] and passes it to [onResult] when present.
 */
class LoadRegulationJob(
    private val viewModel: UserViewModel,
    private val activity: Activity,
    private val type: Int,
    private val onResult: (BadgeModel) -> Unit
) {
    suspend fun run() {
        if (viewModel.documentsHelper == null) {
            viewModel.documentsHelper = a_2(29)
        }
        val response = suspendCoroutine<Any?> { cont ->
            val request = ApiRequest(activity)
            // The type is sent as the "t" parameter.
            request.appendNullableParam(type, "t")
            // Both 200 and 202 count as accepted responses.
            request.acceptedStatusCodes = listOf(200, 202)
            request.successCallback = JsonResponseCallback(2, cont, activity)
            request.failureCallback = ResponseCallback(1, cont, activity)
            request.sendGetRequest("getRegulamento")
        } as DocsResponse
        // If no regulation is present, onResult is never called.
        response.regulation?.let { onResult(it) }
    }
}
