/*
 * Describes one listed entry by id, image, title and Nav target.
 */
package app.eventhub.model

data class Item(
    val id: Int,
    val img: String,
    val nav: Nav,
    val title: String
)
