/*
 * Loads the side menu from main/getMenu in a coroutine and posts the outcome to SideMenuViewModel.
 * loadMenu first makes sure the view model has a coordinator. It then suspends on an ApiRequest
 * whose success and failure callbacks both receive the continuation, and it goes on with the
 * ApiResult they resume it with. A successful result goes to _selectedItem, and a failed one sends
 * its message to _error.
 */
package app.sidemenu.viewmodel

import android.app.Activity
import api.ActivityValidateCallback
import features.side_menu.ui.fragments.SideMenuCompatFragment
import gb.ApiRequest
import api.response.JsonResponseCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import network.json.ApiResult
import network.json.EmptyJsonCallback

class LoadMenuCoroutine(
    private val viewModel: SideMenuViewModel,
    private val activity: Activity,
    private val pushData: SideMenuCompatFragment.PushData
) {
    suspend fun loadMenu() {
        // Initialize coordinator if needed
        if (viewModel.coordinator == null) {
            viewModel.coordinator = EmptyJsonCallback()
        }

        val result = suspendCoroutine<ApiResult> { continuation ->
            val apiRequest = ApiRequest(activity).apply {
                validateCallback = ActivityValidateCallback(activity, 2)

                successCallback = JsonResponseCallback(continuation as Continuation<Any?>, activity)

                failureCallback = JsonResponseCallback(continuation as Continuation<Any?>, activity)
            }

            apiRequest.sendGetRequest("main/getMenu")
        }
        if (result.success) {
            val items = result.data
            if (items != null) {
                // The push lookup runs only when both push type and push id differ from -1. For
                // example, push type 38 with id 5 calls findItemsById(items, 5, 2, 0), and its
                // result, or null, goes to _menuItems.
                if (pushData.getPushType() != -1 && pushData.getPushId() != -1) {
                    val i2 = when (pushData.getPushType()) {
                        37 -> 1
                        38 -> 2
                        else -> 0
                    }

                    val pushItems = SideMenuViewModel.findItemsById(
                        items,
                        pushData.getPushId(),
                        i2,
                        0
                    )
                    if (pushItems != null) {
                        viewModel._menuItems.l(pushItems.toMutableList())
                    } else {
                        viewModel._menuItems.l(null)
                    }
                }
            }

            // Runs on every successful result after any push lookup, even when data is null.
            viewModel._selectedItem.l(items)
        } else {
            viewModel._error.l(result.message)
        }
    }
}
