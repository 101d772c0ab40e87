package ssoscreen

import androidx.compose.runtime.MutableState

/**
 * Sets the SSO screen's admin-page flag: kind 2 shows the admin page (its module is then
 * installed and loaded), kind 1 closes it again.
 */
class FlagSetter(private val state: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = kind == 2
    }
}
