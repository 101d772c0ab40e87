package utils

import org.json.JSONObject

/**
 * Requests that report back to one callback, telling their replies apart by an operation id.
 */
class AsyncOperation {
    /**
     * Gets each reply of a request sent with an operation id: the id, the reply (null when there
     * is none) and whether it was accepted.
     */
    interface IAsyncOpCallback {
        fun onOperationComplete(opId: Int, response: JSONObject?, success: Boolean)
    }
}
