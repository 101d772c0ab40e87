package types.enhancement

import M8.A_2
import M8.H_2
import M8.Z_2
import M8.a0_2
import M8.c_2
import M8.d_2
import M8.o_2
import M8.r_2
import M8.x_2
import kotlin.reflect.jvm.internal.impl.types.NotNullTypeParameter

class DelegatedType(private val delegate: A_2) : o_2(), NotNullTypeParameter {
    override fun J(): A_2 = delegate

    override fun L(kotlinType: A_2): o_2 = DelegatedType(kotlinType)

    /**
     * Types that fail both Z_2 checks pass through unchanged. Others get G_3(false) and are
     * rewrapped only when Z_2.g holds.
     */
    override fun k(replacement: x_2): a0_2 = replacement.A().let { type ->
        when {
            !Z_2.g(type) && !Z_2.f(type) -> type
            type is A_2 -> {
                val nullable = type.G_3(false)
                if (Z_2.g(type)) DelegatedType(nullable) else nullable
            }
            // For r_2, each bound is handled on its own, then both are recombined.
            type is r_2 -> {
                val lower = type.b
                val lowerNullable = lower.G_3(false)
                val newLower = if (Z_2.g(lower)) DelegatedType(lowerNullable) else lowerNullable

                val upper = type.c
                val upperNullable = upper.G_3(false)
                val newUpper = if (Z_2.g(upper)) DelegatedType(upperNullable) else upperNullable

                c_2.A(d_2.j(newLower, newUpper), c_2.e(type))
            }
            else -> error("Incorrect type: $type")
        }
    }

    /**
     * Changing attributes keeps the wrapper around the updated delegate.
     */
    override fun H_3(newAttributes: H_2): A_2 = DelegatedType(delegate.H_3(newAttributes))

    override fun E(newAttributes: H_2): a0_2 = DelegatedType(delegate.H_3(newAttributes))

    /**
     * G_3(false) returns this same instance. G_3(true) unwraps to the delegate.
     */
    override fun G_3(newNullability: Boolean): A_2 = if (newNullability) delegate.G_3(true) else this

    override fun l() = true

    override fun w() = false
}
