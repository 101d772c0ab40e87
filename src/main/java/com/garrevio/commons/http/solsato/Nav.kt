/*
 * Mutable navigation data; every field defaults, so Nav() needs no arguments.
 */
package com.garrevio.commons.http.solsato

data class Nav(
    var track: String? = "",
    var p: Int = 0,
    var t: Int = -1,
    var v: Int = -1,
    var embed: String? = "",
    var url: String? = "",
    var market: Boolean = false,
)
