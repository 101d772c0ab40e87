// Stand-in for a shrunk Compose saveable class (Y.h_2) whose one instance (a) the saver factory touches before
// it builds a saver; nothing else of it is used.
package Y

object h_2 {
    @JvmField
    val a: h_2 = this
}
