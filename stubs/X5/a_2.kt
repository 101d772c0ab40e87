// Stand-in for msal's shrunk native-auth settings holder (X5.a_2): a the client id, b whether the broker is
// used, as the last configuration that gave them said.
package X5

object a_2 {
    @JvmField
    var a: String? = null

    @JvmField
    var b: Boolean? = null
}
