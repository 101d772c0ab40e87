package com.garrevio.solsato.model

/**
 * Takeover model data.
 * @param id ID of this takeover.
 * @param bgImg Background image URL.
 * @param img Image URL.
 * @param title Takeover title.
 * @param message Content of the takeover.
 * @param cta CTA section details.
 * @param userViewsLimit Takeover view limit for a single user.
 * @param userClickLimit Takeover click limit for a single user.
 * @param startDate Start date of the takeover.
 * @param endDate End date of the takeover.
 * @param targetScope Scope intended for displaying the takeover.
 */
data class TakeoverModel(
  val id: Int = 0,
  val bgImg: String? = "",
  val img: String? = "",
  val title: String = "",
  val message: String = "",
  val cta: TakeoverCTA,
  val userViewsLimit: Int? = null,
  val userClickLimit: Int? = null,
  val startDate: String? = null,
  val endDate: String? = null,
  val targetScope: String? = null
)
