package descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor
import app.ui.tracking.ActionListener

internal class NoConstructorDescriptorVisitor(target: ActionTarget) : ActionListener(target) {
    /**
     * Any constructor descriptor reaching this visitor breaks its precondition and fails at once.
     */
    override fun visitConstructorDescriptor(descriptor: ConstructorDescriptor, data: Unit): Nothing {
        throw IllegalStateException("No constructors should appear here: $descriptor")
    }
}
