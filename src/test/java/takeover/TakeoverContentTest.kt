/*
 * Renders TakeoverContent in a ComposeView under Robolectric. It checks that the model's title,
 * subtitle and CTA title appear in that order, and that pressing the CTA hands the callback the
 * same model together with true.
 */
package takeover

import androidx.compose.ui.platform.ComposeView
import com.garrevio.solsato.model.NavData
import com.garrevio.solsato.model.TakeoverCTA
import com.garrevio.solsato.model.TakeoverModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import takeover.ui.TakeoverContent

@RunWith(RobolectricTestRunner::class)
class TakeoverContentTest {

    @Test
    fun theButtonShowsTheCtaTitleAndPassesTheModelOn() {
        val model = TakeoverModel(7, "", "https://example.com/t.png", "Novo uniforme", "Garanta o seu", TakeoverCTA("Comprar", NavData()))
        // Every callback is recorded, so the check below also proves it fired exactly once.
        val pressed = mutableListOf<Pair<TakeoverModel, Boolean>>()
        val view = ComposeView(RuntimeEnvironment.getApplication())
        view.setContent { TakeoverContent(model) { m, b -> pressed.add(m to b) } }
        assertEquals(listOf("Novo uniforme", "Garanta o seu", "Comprar"), view.root.texts())
        view.root.click("Comprar")
        assertEquals(listOf(model to true), pressed)
    }
}
