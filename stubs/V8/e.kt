// Stand-in for kotlin-reflect's shrunk small list (V8.e): a list whose a is its size.
package V8

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

class e : ArrayList<MemberScope?>() {
    val a: Int
        get() = size
}
