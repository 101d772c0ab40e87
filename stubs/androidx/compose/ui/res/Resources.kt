// Stand-in for Compose UI's resource readers (androidx.compose.ui.res): strings and dimensions come
// from LocalContext's resources; a painter resource keeps its drawable id.
package androidx.compose.ui.res

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp

/** A drawable resource to be painted. */
data class ResourcePainter(val id: Int)

fun stringResource(id: Int, composer: Composer): String = composer.consume(LocalContext).getString(id)

@Composable
fun stringResource(id: Int): String = stringResource(id, currentComposer)

@Composable
fun stringResource(id: Int, vararg formatArgs: Any): String = currentComposer.consume(LocalContext).getString(id, *formatArgs)

fun dimensionResource(id: Int, composer: Composer): Dp {
    val resources = composer.consume(LocalContext).resources
    return Dp(resources.getDimension(id) / resources.displayMetrics.density)
}

@Composable
fun dimensionResource(id: Int): Dp = dimensionResource(id, currentComposer)

@Composable
fun colorResource(id: Int): Color = Color(currentComposer.consume(LocalContext).getColor(id))

@Composable
fun painterResource(id: Int): ResourcePainter = ResourcePainter(id)
