/*
 * Navigation data: tracking string, URL and four integer fields.
 */
package app.eventhub.model

data class Nav(
    val embed: Int,
    val p: Int,
    val t: Int,
    val v: Int,
    val track: String,
    val url: String
)
