/*
 * Builds a Kotlin reflection property descriptor from a getter, an optional setter and an existing
 * property, reusing the Java property descriptor base.
 */
package app.descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationsImpl
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.JavaPropertyDescriptor as BasePropertyDescriptor

/**
 * Modality, visibility and source come from the getter and the name from property; setter != null
 * is the mutability flag, so a null setter gives a read-only descriptor, and annotations are
 * always empty.
 */
class SyntheticPropertyDescriptor(
    ownerDescriptor: ClassDescriptor,
    val getter: SimpleFunctionDescriptor,
    val setter: SimpleFunctionDescriptor?,
    val property: PropertyDescriptor
) : BasePropertyDescriptor(
    ownerDescriptor,
    AnnotationsImpl(emptyList()),
    getter.modality,
    getter.visibility,
    setter != null,
    property.name,
    getter.source,
    null,
    CallableMemberDescriptor.Kind.DECLARATION,
    false,
    null
)
