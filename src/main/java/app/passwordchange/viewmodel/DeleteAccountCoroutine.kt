package app.passwordchange.viewmodel

import gb.ApiRequest
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import results.ErrorResult
import utils.async.AsyncCall.AsyncCallback

/**
 * Asks the server to delete the signed-in account, confirmed by the typed password, and hands
 * the answer to the view model. A reply whose status is accepted counts as done; its "message"
 * (or "error") text and "code" go into the result, -1 when the reply has no code.
 */
class DeleteAccountCoroutine(private val viewModel: PasswordChangeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isLoading.value = true
        viewModel.errorState.value = null
        val (ok, reply) = suspendCoroutine<Pair<Boolean, JSONObject?>> { continuation ->
            val request = ApiRequest(viewModel.context)
            request.jsonBody = JSONObject().put("password", viewModel.password.value.text).toString()
            request.successCallback = AsyncCallback { continuation.resume(true to it) }
            request.failureCallback = AsyncCallback { continuation.resume(false to it) }
            request.sendPostRequest("autenticacao/excluirconta")
        }
        val message = reply?.optString("message", reply.optString("error", "")) ?: ""
        viewModel.onDeleted(ok, ErrorResult(reply?.optInt("code", -1) ?: -1, message))
    }
}
