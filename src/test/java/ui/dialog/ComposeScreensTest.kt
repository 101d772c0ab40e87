/*
 * Renders app composables in a ComposeView under Robolectric and drives them through the view's
 * root node: clicks by text or description, a tap at an offset, and lists of shown texts. Handlers
 * record their calls in a list. Where a click or a state change needs work to run before a check,
 * the main looper is idled first.
 */
package ui.dialog

import androidx.compose.runtime.currentComposer
import androidx.compose.material3.Text
import androidx.compose.ui.geometry.Offset
import app.login.SkipBanner
import contextmenu.ContextMenuComposable
import contextmenu.ContextMenuState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import org.junit.Assert.assertEquals
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.DescriptionElement
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import eventhub.ui.SubcomposeStateContentLambda
import badges.ui.BadgeItemContent
import app.ui3.showInfoCard
import data.BadgeData
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ComposeScreensTest {
    @Test
    fun skipBannerRunsItsHandlers() {
        val calls = ArrayList<String>()
        val view = ComposeView(RuntimeEnvironment.getApplication())
        // The skip handler comes first and the admin handler second; the expected list follows the
        // click order below.
        view.setContent { SkipBanner({ calls.add("skip") }, { calls.add("admin") }) }
        view.root.click("Pular")
        view.root.click("Logo")
        // Lets pending main-thread work run before the recorded calls are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("skip", "admin"), calls)
    }

    @Test
    fun contextMenuOpensWhereTheBoxIsPressed() {
        val state = ContextMenuState()
        val view = ComposeView(RuntimeEnvironment.getApplication())
        view.setContent { ContextMenuComposable(state, {}, Modifier) { Text("Copiar") } }
        // Before a press, no text of the menu's content is shown.
        assertEquals(emptyList<String>(), view.root.texts())
        view.root.tap(Offset(40f, 60f))
        shadowOf(Looper.getMainLooper()).idle()
        // The press position is stored in the state's status, and the menu content appears.
        assertEquals(Offset(40f, 60f), state.status.value.offset)
        assertEquals(listOf("Copiar"), view.root.texts())
    }

    @Test
    fun imageSlotFollowsThePainterState() {
        val image = object : SubcomposeAsyncImageScope {
            override val painter = AsyncImagePainter("https://example.org/capa.png")
            override val contentDescription: String? = "Capa"
            override val alignment = Alignment.Center
            override val contentScale = ContentScale.Fit
            override val alpha = 1f
            override val colorFilter: ColorFilter? = null
            override val clipToBounds = true
        }
        // The painter starts out loading, so the first lambda given to
        // SubcomposeStateContentLambda draws "Carregando".
        image.painter.state = AsyncImagePainter.State.Loading(null)
        val slots = SubcomposeStateContentLambda({ _, _, _, _ -> Text("Carregando") }, null, null)
        val view = ComposeView(RuntimeEnvironment.getApplication())
        view.setContent { slots(image, currentComposer, 0) }
        assertEquals(listOf("Carregando"), view.root.texts())
        // Once the state is Success and the looper has run, the loading text is gone. The content
        // description "Capa" is then found as a DescriptionElement among the nodes' modifiers.
        image.painter.state = AsyncImagePainter.State.Success(image.painter, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), view.root.texts())
        assertEquals(listOf("Capa"), view.root.all().flatMap { it.modifier.elements() }.filterIsInstance<DescriptionElement>().map { it.description })
    }

    @Test
    fun badgePressHandsOverItsBadge() {
        val badge = BadgeData("https://example.org/badge.png", "Primeiro jogo", "Estreante")
        val pressed = ArrayList<BadgeData>()
        val view = ComposeView(RuntimeEnvironment.getApplication())
        view.setContent { BadgeItemContent(badge) { pressed.add(it) } }
        // The icon is found by its description, and the callback receives the shown badge.
        view.root.click("Badge icon")
        assertEquals(listOf(badge), pressed)
    }

    @Test
    fun infoCardShowsItsTextsAndRunsTheFooterAction() {
        val calls = ArrayList<String>()
        val view = ComposeView(RuntimeEnvironment.getApplication())
        view.setContent {
            // Only the primary action runs on the button click, and close is not called.
            showInfoCard("https://example.org/bg.png", "https://example.org/logo.png", "Festa da torcida", "Participar", false,
                { calls.add("primary") }, { calls.add("close") })
        }
        assertEquals(listOf("Festa da torcida", "Participar"), view.root.texts())
        view.root.click("Participar")
        assertEquals(listOf("primary"), calls)
    }
}
