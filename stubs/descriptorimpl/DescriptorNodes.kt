// Stands in for kotlin-reflect's descriptor implementations as the shrunk DescriptorFactory code builds them (kinds
// given as 1-based numbers: 1 declaration ... 4 synthesized): functions, properties with their getters and setters,
// value and receiver parameters, each built on kotlin-reflect's own implementation class.
package descriptorimpl

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyGetterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertySetterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.impl.PropertyDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.impl.PropertyGetterDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.impl.PropertySetterDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ReceiverParameterDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.impl.SimpleFunctionDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ValueParameterDescriptorImpl
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue
import kotlin.reflect.jvm.internal.impl.types.KotlinType

/** The member kind of a 1-based kind number. */
fun memberKind(kind: Int): CallableMemberDescriptor.Kind = CallableMemberDescriptor.Kind.values()[kind - 1]

/** A synthesized function of a class, filled in by [initialize]. */
class FunctionNode(@JvmField val descriptor: SimpleFunctionDescriptorImpl) {
    @Suppress("UNCHECKED_CAST")
    fun initialize(
        extensionReceiver: ReceiverParameterDescriptor?,
        dispatchReceiver: ReceiverParameterDescriptor?,
        typeParameters: List<Any?>,
        contextReceivers: List<Any?>,
        valueParameters: List<Any?>,
        returnType: KotlinType?,
        modality: Modality?,
        visibility: DescriptorVisibility
    ): FunctionNode {
        // The lists are cast without checking their elements, so a wrong element type fails only
        // when the library reads it; context receivers are passed ahead of type parameters, in the
        // library's order.
        descriptor.initialize(
            extensionReceiver, dispatchReceiver, contextReceivers as List<ReceiverParameterDescriptor>,
            typeParameters as List<TypeParameterDescriptor>, valueParameters as List<ValueParameterDescriptor>,
            returnType, modality, visibility
        )
        return this
    }

    companion object {
        /**
         * Unlike the library's create, this takes no annotations and always passes
         * annotationsupport.AnnotationDefaults.EMPTY; a kind outside 1..4 throws
         * ArrayIndexOutOfBoundsException.
         */
        @JvmStatic
        fun create(owner: ClassDescriptor, name: Name, kind: Int, source: SourceElement): FunctionNode =
            FunctionNode(SimpleFunctionDescriptorImpl.create(owner, annotationsupport.AnnotationDefaults.EMPTY, name, memberKind(kind), source))
    }
}

fun ValueParameterNode(
    function: FunctionNode, original: ValueParameterDescriptor?, index: Int, annotations: Annotations, name: Name,
    type: KotlinType, declaresDefault: Boolean, isCrossinline: Boolean, isNoinline: Boolean,
    varargElementType: KotlinType?, source: SourceElement
): ValueParameterDescriptor = ValueParameterDescriptorImpl(
    function.descriptor, original, index, annotations, name, type, declaresDefault, isCrossinline, isNoinline,
    varargElementType, source
)

/**
 * Fixes values that PropertyDescriptorImpl takes as arguments: there is no original, the
 * annotations are the annotationsupport defaults, and lateinit, const, expect, actual, external
 * and delegated are all false.
 */
class PropertyNode private constructor(
    owner: ClassDescriptor, modality: Modality, visibility: DescriptorVisibility, isVar: Boolean, name: Name,
    kind: Int, source: SourceElement
) : PropertyDescriptorImpl(
    owner, null, annotationsupport.AnnotationDefaults.EMPTY, modality, visibility, isVar, name, memberKind(kind), source,
    false, false, false, false, false, false
) {
    companion object {
        @JvmStatic
        fun create(
            owner: ClassDescriptor, modality: Modality, visibility: DescriptorVisibility, isVar: Boolean, name: Name,
            kind: Int, source: SourceElement
        ): PropertyNode = PropertyNode(owner, modality, visibility, isVar, name, kind, source)
    }
}

class GetterNode(
    property: PropertyDescriptor, annotations: Annotations?, modality: Modality?, visibility: DescriptorVisibility?,
    isDefault: Boolean, isExternal: Boolean, isInline: Boolean, kind: Int, original: PropertyGetterDescriptor?,
    source: SourceElement?
) : PropertyGetterDescriptorImpl(
    property, annotations!!, modality!!, visibility!!, isDefault, isExternal, isInline, memberKind(kind), original, source!!
)

class SetterNode(
    property: PropertyDescriptor, annotations: Annotations?, modality: Modality?, visibility: DescriptorVisibility?,
    isDefault: Boolean, isExternal: Boolean, isInline: Boolean, kind: Int, original: PropertySetterDescriptor?,
    source: SourceElement?
) : PropertySetterDescriptorImpl(
    property, annotations!!, modality!!, visibility!!, isDefault, isExternal, isInline, memberKind(kind), original, source!!
) {
    /** The setter's value parameter; setting it initializes the setter. */
    var parameter: ValueParameterDescriptor? = null
        set(value) {
            field = value
            // A null value is stored without initializing the setter; each non-null assignment
            // initializes it again.
            if (value != null) initialize(value)
        }

    companion object {
        @JvmStatic
        fun createParameter(setter: PropertySetterDescriptor, type: KotlinType, annotations: Annotations?): ValueParameterDescriptor =
            PropertySetterDescriptorImpl.createSetterParameter(setter, type, annotations!!)
    }
}

typealias ReceiverParameterNode = ReceiverParameterDescriptorImpl

fun ReceiverParameterNode(owner: CallableDescriptor?, value: ReceiverValue, annotations: Annotations?, name: Name? = null): ReceiverParameterNode =
    if (name == null) ReceiverParameterDescriptorImpl(owner!!, value, annotations!!) else ReceiverParameterDescriptorImpl(owner!!, value, annotations!!, name)

typealias ModuleNode = kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor

