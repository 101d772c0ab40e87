/*
 * Draws a clickable badge image whose colors pass through a color-matrix filter, built on each
 * composition: owned badges (owned == 1) keep full color and all others turn grayscale.
 */
package badges.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.res.dimensionResource
import data.BadgeData
import java.util.Arrays
import image.async.p_2

@Composable
public fun BadgeItemContent(data: BadgeData, onBadgeClick: (BadgeData) -> Unit) {
	var result = data.img


	var colorMat: FloatArray = floatArrayOf(
		1f, 0f, 0f, 0f, 0f,
		0f, 1f, 0f, 0f, 0f,
		0f, 0f, 1f, 0f, 0f,
		0f, 0f, 0f, 1f, 0f
	)
	// Saturation: full color for owned badges, grayscale otherwise
	var norm: Float = if (data.owned == 1) 1f else 0f
	// The 4x5 matrix is cleared and its diagonal set to 1, giving identity; of these writes only
	// colorMat[18], the alpha scale, survives the RGB writes below.
	Arrays.fill(colorMat, 0, 20, 0f)
	colorMat[0] = 1f
	colorMat[12] = 1f
	colorMat[6] = 1f
	colorMat[18] = 1f
	// Each RGB row blends norm times identity with remain times the luminance weights 0.213,
	// 0.715, 0.072. With norm 1, remain is 0 and the matrix stays identity; with norm 0, every row
	// becomes 0.213, 0.715, 0.072, so R, G and B get one shared luminance and show gray.
	val remain = 1 - norm
	colorMat[0] = norm + (0.213f * remain)
	colorMat[1] = 0.715f * remain
	colorMat[2] = 0.072f * remain
	colorMat[5] = 0.213f * remain
	colorMat[6] = norm + (0.715f * remain)
	colorMat[7] = 0.072f * remain
	colorMat[10] = 0.213f * remain
	colorMat[11] = 0.715f * remain
	colorMat[12] = norm + (0.072f * remain)
	var targetMat: ColorFilter? = ColorFilter.Companion.colorMatrix(ColorMatrix(colorMat))

	p_2.d(

		result,
		"Badge icon",
		Modifier.size(dimensionResource(2131165683)).clickable { onBadgeClick(data) },
		null,
		targetMat
	)
}
