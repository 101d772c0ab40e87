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
        view.setContent { SkipBanner({ calls.add("skip") }, { calls.add("admin") }) }
        view.root.click("Pular")
        view.root.click("Logo")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("skip", "admin"), calls)
    }

    @Test
    fun contextMenuOpensWhereTheBoxIsPressed() {
        val state = ContextMenuState()
        val view = ComposeView(RuntimeEnvironment.getApplication())
        view.setContent { ContextMenuComposable(state, {}, Modifier) { Text("Copiar") } }
        assertEquals(emptyList<String>(), view.root.texts())
        view.root.tap(Offset(40f, 60f))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Offset(40f, 60f), state.status.value.offset)
        assertEquals(listOf("Copiar"), view.root.texts())
    }
}
