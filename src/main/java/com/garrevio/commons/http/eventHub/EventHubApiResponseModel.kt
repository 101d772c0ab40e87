/*
 * Gson-mapped shape of the EventHub reply: a status plus an object holding an optional header,
 * with its call-to-action, and a list of items that can each carry a Nav target.
 */
package com.garrevio.commons.http.eventHub

import com.google.gson.annotations.SerializedName

data class EventHubApiResponseModel(
    @SerializedName("object")
    val obj: Object? = null,
    val status: Int? = -1
) {
    /**
     * The JSON key "object" reaches this type through the obj property, renamed with
     * SerializedName.
     */
    data class Object(
        val header: Header? = null,
        val items: List<Item>? = emptyList()
    ) {
        data class Header(
            val bg: String? = "",
            val cta: Cta? = null,
            val id: Int? = -1,
            val img: String? = "",
            val text: String? = ""
        )

        data class Item(
            val id: Int = -1,
            val img: String = "",
            val nav: Nav? = null,
            val title: String = ""
        )

        data class Cta(
            val nav: Nav? = null,
            val title: String? = ""
        )

        /**
         * Shared by Item and Cta; numbers default to -1 and strings to empty when built in Kotlin.
         */
        data class Nav(
            val embed: String = "",
            val p: Int = -1,
            val t: Int = -1,
            val v: Int = -1,
            val track: String = "",
            val url: String = ""
        )
    }
}
