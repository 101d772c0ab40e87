// Stand-in for kotlin-reflect's shrunk member renderer (T7.b_2): f renders one member descriptor for the
// "not resolved" message, with the served kotlin-reflect's debug renderer (the library also appends the member's
// JVM signature, which is left out here).
package T7

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer

object b_2 {
    @JvmField
    val f: (Any?) -> CharSequence = { member ->
        if (member is DeclarationDescriptor) DescriptorRenderer.DEBUG_TEXT.render(member) else member.toString()
    }
}
