/*
 * Renders one of three section headers chosen by index: 0 gives an uppercased "Medalhas" title
 * padded on all sides, 1 gives "Dados Cadastrais" padded only on top and sides, and any other
 * value gives a bare white "ALTERAR DADOS" label.
 */
package badges.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import font.FontWeight

@Composable
public fun SectionHeaderContent(density: Density, index: Int) {
	// Any index other than 0 or 1, negatives included, falls to the else branch, which has no Box
	// and no padding.
	when (index) {
		0 -> Box(
			Modifier.fillMaxWidth()
				.padding(vertical = dimensionResource(2131165267))
				.padding(horizontal = dimensionResource(2131165267))
		) {
			// Font size is a dimension resource turned into sp with the passed density, and the
			// title weight is 800 from the local FontWeight class.
			Text(
				"Medalhas".uppercase(),
				style = TextStyle(
					color = Color(4281150765),
					fontSize = with(density) { dimensionResource(2131165244).toSp() },
					fontWeight = FontWeight(800),
					fontFamily = FontFamily(Font(2131296262))
				)
			)
		}
		// Unlike index 0, only top padding is set vertically, so no gap is left below this title.
		1 -> Box(
			Modifier.fillMaxWidth()
				.padding(top = dimensionResource(2131165267))
				.padding(horizontal = dimensionResource(2131165267))
		) {
			Text(
				"Dados Cadastrais".uppercase(),
				style = TextStyle(
					color = Color(4281150765),
					fontSize = with(density) { dimensionResource(2131165244).toSp() },
					fontWeight = FontWeight(800),
					fontFamily = FontFamily(Font(2131296262))
				)
			)
		}
		else ->
			Text(
				"ALTERAR DADOS",
				style = TextStyle(
					color = androidx.compose.ui.graphics.Color(-1),
					fontSize = with(density) { dimensionResource(2131165244).toSp() },
					fontWeight = FontWeight(900),
					fontFamily = FontFamily(Font(2131296262))
				)
			)
	}
}
