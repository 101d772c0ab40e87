package androidx.media3.extractor.text

import cashback.StatementViewModel
import org.json.JSONObject
import utils.async.AsyncCall

/**
 * Server replies handed to the view model that waits for them; kind selects which one. Kind 7:
 * the cashback history reply becomes the statement's items.
 */
class CallbackDispatcher(@JvmField val target: Any, @JvmField val kind: Int) : AsyncCall.AsyncCallback {
    override fun onResponse(response: JSONObject?) {
        when (kind) {
            7 -> (target as StatementViewModel).items.l(response)
        }
    }
}
