/*
 * Subclasses the imported visitor so that visiting a constructor descriptor throws
 * IllegalStateException naming that descriptor, while other descriptor kinds keep the inherited
 * behaviour.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor
import kotlin.reflect.jvm.internal.CreateKCallableVisitor as ActionListener
import kotlin.reflect.jvm.internal.KDeclarationContainerImpl as ActionTarget

internal class NoConstructorDescriptorVisitor(target: ActionTarget) : ActionListener(target) {
    /**
     * Returning Nothing tells callers this visit never completes normally.
     */
    override fun visitConstructorDescriptor(descriptor: ConstructorDescriptor, data: Unit): Nothing {
        throw IllegalStateException("No constructors should appear here: $descriptor")
    }
}
