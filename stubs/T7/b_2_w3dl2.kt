// Stand-in for kotlin-reflect's shrunk member renderer (T7.b_2): f renders one member descriptor for the
// "not resolved" message: the served kotlin-reflect's debug rendering, then " | " and the member's JVM signature.
package T7

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer

object b_2 {
    @JvmField
    val f: (Any?) -> CharSequence = { member ->
        when (member) {
            is FunctionDescriptor -> DescriptorRenderer.DEBUG_TEXT.render(member) + " | " +
                reflectsigw3dl2.FunctionSignatures.jvmSignature(member)
            is DeclarationDescriptor -> DescriptorRenderer.DEBUG_TEXT.render(member)
            else -> member.toString()
        }
    }
}
