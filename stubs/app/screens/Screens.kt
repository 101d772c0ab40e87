// Stand-in for the Compose internals that open a registry entry on a screen host: EntryCallback (kind 0)
// hands the entry to the host when it is called.
package app.screens

import app.registry.RegistryEntry

fun interface ScreenHost {
    fun open(entry: RegistryEntry)
}

class EntryCallback(@JvmField val kind: Int, @JvmField val host: ScreenHost, @JvmField val entry: RegistryEntry) : () -> Unit {
    override fun invoke() = host.open(entry)
}
