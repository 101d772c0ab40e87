/*
 * Describes one side-menu entry deserialized with Gson, where each entry nests its child entries
 * in items to form a menu tree.
 */
package features.side_menu.data

import com.google.gson.annotations.SerializedName

/**
 * Only expanded, height and isOpened are var, so these are the only fields that can change after
 * construction.
 */
data class SideMenuItem(
    val type: Int? = -1,
    val id: Int? = -1,
    val img: String? = "",
    val embed: Int? = -1,
    val link: String? = "",
    val title: String? = "",
    val t: String? = "",
    val track: String? = null,
    val items: List<SideMenuItem> = listOf(),
    var expanded: Boolean = false,
    var height: Int? = null,
    @SerializedName("var") val `var`: String? = "",
    var isOpened: Boolean = false
)
