// Stand-in for a shrunk Compose saveable lambda class (K.C_2): kind 1 is a saver's save step, handing the
// scope and the value to the save function it wraps.
package K

class C_2(private val save: Function2<Any?, Any?, Any?>, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, value: Any?): Any? = when (kind) {
        1 -> save.invoke(scope, value)
        else -> throw IllegalStateException("C_2: unknown kind $kind")
    }
}
