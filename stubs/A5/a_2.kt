// Stand-in for firebase's shrunk LibraryVersion (A5.a_2): a library's name and version.
package A5

data class a_2(@JvmField val name: String, @JvmField val version: String)
