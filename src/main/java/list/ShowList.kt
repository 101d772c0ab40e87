package list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.eventhub.model.Item

/**
 * The event hub's items, one row each with its title, in the given modifier's bounds. A tap on a
 * row hands its item to onItemEvent.
 */
@Composable
fun showList(modifier: Modifier, items: List<Any?>, onItemEvent: (Any?) -> Unit) {
    Column(modifier = modifier) {
        for (entry in items) {
            val item = entry as Item
            Text(
                text = item.title,
                modifier = Modifier.clickable { onItemEvent(item) }
            )
        }
    }
}
