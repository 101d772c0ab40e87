// Stand-in for a shrunk merged lambda class (M8.f_2): kind 19 sends a snapshot state observer's notifications.
package M8

class f_2(@JvmField val a: Any?, @JvmField val b: Int) : () -> Unit {
    override fun invoke() {
        when (b) {
            19 -> (a as Z.r_2).sendNotifications()
            else -> throw IllegalArgumentException("kind $b")
        }
    }
}
