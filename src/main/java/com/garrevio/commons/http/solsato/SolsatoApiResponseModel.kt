package com.garrevio.commons.http.solsato

import com.google.gson.annotations.SerializedName

/**
 * Only bgImg is renamed; other properties match JSON keys by name.
 */
data class SolsatoApiResponseModel(
    /** Background img. */
    @SerializedName("bg_img")
    val bgImg: String,
    /** CTA button. */
    val cta: Cta,
    /** ID of takeover. */
    val id: Int,
    val img: String,
    val message: String,
    val title: String,
)
