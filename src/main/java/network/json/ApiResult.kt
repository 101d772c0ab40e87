package network.json

import features.side_menu.data.SideMenuItem

/**
 * The outcome of the side menu request: the menu items when it succeeded, else the message to show.
 */
data class ApiResult(
    val success: Boolean,
    val data: List<SideMenuItem>?,
    val message: String? = null
)
