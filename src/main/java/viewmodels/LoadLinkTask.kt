/*
 * Turns the callback-style ApiRequest into one suspension, then posts either a link or an error
 * message taken from the reply.
 */
package viewmodels

import android.content.Context
import gb.ApiRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import utils.async.AsyncCall.AsyncCallback

/**
 * Asks the server for the page of the web tab [menuType] and posts its link, or the failure's
 * message, to the view model. [completion] is unused.
 */
class LoadLinkTask(
    private val viewModel: LinkViewModel,
    private val context: Context,
    private val menuType: Int,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Whichever callback the request fires resumes the continuation, with a flag that tells
        // success from failure, plus the reply.
        val (ok, reply) = suspendCoroutine<Pair<Boolean, JSONObject?>> { continuation ->
            val request = ApiRequest(context)
            request.appendNullableParam(menuType, "type")
            request.successCallback = AsyncCallback { continuation.resume(true to it) }
            request.failureCallback = AsyncCallback { continuation.resume(false to it) }
            request.sendGetRequest("getLink")
        }
        // The link may sit inside an "Object" wrapper or at the top level; "url" wins over "link",
        // and a null reply leaves the link empty.
        val body = reply?.optJSONObject("Object") ?: reply
        val link = body?.optString("url", body.optString("link", "")) ?: ""
        if (ok && link.isNotEmpty()) {
            viewModel.linkData.value = link
        } else {
            // A successful reply with no link counts as a failure too; the message is read from
            // the reply's top level, and an empty or missing one falls back to the fixed text.
            viewModel.errorData.value = reply?.optString("Message", "")?.ifEmpty { null } ?: "Não foi possível abrir a página"
        }
    }
}
