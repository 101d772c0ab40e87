// Stands in for androidx.lifecycle's shrunk process lifecycle owner (C_2): a the started count, b the resumed
// count, c whether a pause was sent, d whether a stop was sent, f the registry the events go to.
package androidx.lifecycle

class C_2 : LifecycleOwner {
    @JvmField
    var a = 0

    @JvmField
    var b = 0

    @JvmField
    var c = true

    @JvmField
    var d = true

    @JvmField
    val f = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = f
}
