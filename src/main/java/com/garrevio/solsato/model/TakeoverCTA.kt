package com.garrevio.solsato.model

/**
 * CTA section details.
 *
 * @param title Title for CTA button.
 * @param nav Navigation data for tracking.
 */
data class TakeoverCTA(
  val title: String = "",
  val nav: NavData,
)
