// Stand-in for Compose ui-text's shrunk LocaleList (N0.c_2): the locales a text is set in; a.s() is the
// system's current list.
package N0

import java.util.Locale

class c_2(@JvmField val locales: List<Locale>) {
    class Provider {
        fun s(): c_2 = c_2(listOf(Locale.getDefault()))
    }

    companion object {
        @JvmField
        val a = Provider()
    }
}
