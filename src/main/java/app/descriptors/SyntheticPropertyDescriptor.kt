package app.descriptors

import app.annotations.EmptyAnnotations
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor

/**
 * Visibility comes from the getter and the name from the wrapped property; the property is mutable
 * only when a setter is given.
 */
class SyntheticPropertyDescriptor(
    ownerDescriptor: ClassDescriptor,
    val getter: SimpleFunctionDescriptor,
    val setter: SimpleFunctionDescriptor?,
    val property: PropertyDescriptor
) : BasePropertyDescriptor(
    ownerDescriptor,
    EmptyAnnotations.VALUE,
    getter.n(),
    getter.visibility,
    setter != null,
    property.name,
    getter.g(),
    null,
    1,
    false,
    null
)
