/*
 * Pairs a title with the navigation data it triggers.
 */
package com.garrevio.commons.http.solsato

data class Cta(
    val nav: Nav,
    val title: String,
)
