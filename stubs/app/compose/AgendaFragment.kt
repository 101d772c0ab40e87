// Stand-in for the shrunk holder (app.compose.AgendaFragment) of Compose runtime's default frame clock
// initializer, which MainThread hands to a lazy: the frame clock of the main thread's dispatcher.
package app.compose

import androidx.compose.ui.platform.Z_2

object AgendaFragment {
    @JvmField
    val initializer: Function0<Any?> = { Z_2.x.value[Z_2.FrameClock] }
}
