package app.dynamicfeature

/** A result screen's header: its text, its tag and whether it can be acted on; [kind] tells the screens apart. */
class HeaderModel(@JvmField val kind: Int) {
    @JvmField
    var enabled: Boolean? = null

    @JvmField
    var header: String? = null

    @JvmField
    var tag: String? = null
}
