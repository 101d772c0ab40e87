/*
 * Header record with background, image, text, id and an optional Cta.
 */
package app.eventhub.model

data class Header(
    val bg: String,
    val cta: Cta?,
    val id: Int,
    val img: String,
    val text: String
)
