package holders

/**
 * The views a cashback screen looks up once in onCreate: [first], [second] and [third] hold them
 * in the order the screen finds them; [kind] names the screen (13 the cashback home, 14 its help).
 */
class ViewHolder(@JvmField val kind: Int, unused: Boolean) {
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null
    @JvmField var third: Any? = null
}
