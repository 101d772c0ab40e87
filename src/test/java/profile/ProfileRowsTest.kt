/*
 * Renders UserInfoItem for a user into a ComposeView and reads back its texts. Variant 1 is the
 * e-mail row and variant 2 the phone row.
 */
package profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.platform.ComposeView
import models.user.UserModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import profile.ui.UserInfoItem

@RunWith(RobolectricTestRunner::class)
class ProfileRowsTest {
    /**
     * UserInfoItem returns content that runs in a LazyItemScope, so an empty anonymous scope is
     * passed in to invoke it outside a list.
     */
    private val scope = object : LazyItemScope {}

    private fun texts(user: UserModel, variant: Int): List<String> {
        val view = ComposeView(RuntimeEnvironment.getApplication())
        view.setContent { UserInfoItem(user, variant)(scope) }
        return view.root.texts()
    }

    @Test
    fun phoneRowShowsTheMaskedNumberAndAnEmptyPhoneStaysEmpty() {
        val user = UserModel("Ana", "ana@example.com")
        user.celular = "21987654321"
        // The 11 digits are masked as a two-digit area code in parentheses followed by a 5-4
        // split.
        assertEquals(listOf("TELEFONE", "(21) 98765-4321"), texts(user, 2))
        user.celular = ""
        assertEquals(listOf("TELEFONE", ""), texts(user, 2))
        assertEquals(listOf("E-MAIL", "ana@example.com"), texts(user, 1))
    }
}
