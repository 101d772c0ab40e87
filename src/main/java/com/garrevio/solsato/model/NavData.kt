package com.garrevio.solsato.model

/**
 * Navigation data for tracking purposes.
 *
 * @param track Tracking value.
 * @param p Defaults to 0.
 * @param t Defaults to -1.
 * @param v Defaults to -1.
 * @param embed Type of embed in the client.
 * @param url Web url.
 * @param isMarket Market flag, mutable.
 */
class NavData(
  val track: String = "",
  val p: Int = 0,
  val t: Int = -1,
  val v: Int = -1,
  val embed: String = "",
  val url: String = "",
  var isMarket: Boolean = false
)
