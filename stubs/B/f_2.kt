// Stand-in for Compose's shrunk default lazy-layout key (f_2): the key of an item that has none of
// its own, equal for equal indexes.
package B

data class f_2(@JvmField val a: Int)
