/*
 * Holds one Header and a mutable list of Items, both empty by default.
 */
package features.tickets.datas

import java.util.ArrayList

data class TicketsData(
    val header: Header = Header(),
    val items: java.util.ArrayList<Item> = ArrayList<Item>()
)
