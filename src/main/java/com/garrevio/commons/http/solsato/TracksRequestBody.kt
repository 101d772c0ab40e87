package com.garrevio.commons.http.solsato

import com.google.gson.annotations.SerializedName

/**
 * Gson omits a null click unless serializeNulls is on; "_" applies only when parsing.
 */
data class TracksRequestBody(
    /** PageViews Tracking */
    @SerializedName("pageviews")
    val pageViews: List<Int>,
    /** Click Tracking, also read from "_" */
    @SerializedName(alternate = ["_"], value = "click")
    val click: Int? = null
)
