/*
 * Pairs a Nav target with the title shown for it.
 */
package app.eventhub.model

data class Cta(
    val nav: Nav,
    val title: String
)
