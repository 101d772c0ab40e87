/*
 * Renders one badge item in a ComposeView for a badge set as unowned. It checks that the badge's
 * image URL is the first argument of the element named asyncImage. It also checks that a click on
 * the node labelled Badge icon hands the badge to the click lambda exactly once.
 */
package badges

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.PlainElement
import badges.ui.BadgeItemContent
import data.BadgeData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BadgeItemContentTest {

    @Test
    fun anUnownedBadgeShowsItsImageAndStillReportsItsClick() {
        val badge = BadgeData("https://example.com/b.png", "", "Sócio")
        badge.setOwned(0)
        val clicked = mutableListOf<BadgeData>()
        val view = ComposeView(RuntimeEnvironment.getApplication())
        view.setContent { BadgeItemContent(badge) { clicked.add(it) } }
        val image = view.root.all().flatMap { it.modifier.elements() }.filterIsInstance<PlainElement>().first { it.name == "asyncImage" }
        assertEquals("https://example.com/b.png", image.args[0])
        view.root.click("Badge icon")
        assertEquals(listOf(badge), clicked)
    }
}
