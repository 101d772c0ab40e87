/*
 * Each call reads the view model's items once, keeps the BadgeData entries in their order and adds
 * one lazy item per row of up to three badges, so the rows show the items as they were when the
 * list content was built.
 */
package ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.account.UserViewModel2
import coil.compose.AsyncImage
import data.BadgeData

/**
 * The badges list's content ([kind] 3): the view model's badges in rows of three, each its image
 * (faded while not owned) and name; a tap hands the badge to [onItemClick].
 */
class GridContentLambda(
    private val density: Density,
    private val viewModel: UserViewModel2,
    private val onItemClick: (BadgeData) -> Any?,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // A null items value counts as an empty list and gives no rows; entries of any other type
        // are dropped and take no slot.
        val badges = (viewModel.itemsState.value ?: emptyList<Any?>()).filterIsInstance<BadgeData>()
        // chunked(3) keeps the order and leaves a short last row: 7 badges give rows of 3, 3 and
        // 1, and SpaceEvenly puts the single badge in the middle.
        badges.chunked(3).forEach { row ->
            scope.item {
                Row(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
                    row.forEach { badge ->
                        Column(modifier = Modifier.clickable { onItemClick(badge) }, horizontalAlignment = Alignment.CenterHorizontally) {
                            // Only owned == 1 draws the image at full opacity; 0 or any other
                            // value draws it at 0.4.
                            AsyncImage(badge.img, badge.nome, Modifier.size(80.dp), alpha = if (badge.owned == 1) 1f else 0.4f)
                            Text(badge.nome ?: "", color = Color.White, fontSize = 12.sp, textAlign = TextAlign.Center)
                        }
                    }
                }
            }
        }
    }
}
