// Stands in for kotlin-reflect's annotation argument values (resolve.constants) under the names the code gives
// them: each name is kotlin-reflect's own class; the unsigned and primitive names build the value class of
// their argument's type.
package constants

import kotlin.reflect.jvm.internal.impl.resolve.constants.BooleanValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.DoubleValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.FloatValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.UByteValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.UIntValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.ULongValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.UShortValue

/**
 * Gives kotlin-reflect's own annotation-argument value classes the names the code uses, so each
 * alias behaves exactly as that class does. The unsigned and primitive functions choose the value
 * class by the argument's Kotlin type: an Int passed to UnsignedAnnotationValue gives a UIntValue,
 * and a Float passed to PrimitiveAnnotationValue gives a FloatValue.
 */
typealias BaseAnnotationValue = ConstantValue<*>
typealias ByteAnnotationValue = kotlin.reflect.jvm.internal.impl.resolve.constants.ByteValue
typealias CharAnnotationValue = kotlin.reflect.jvm.internal.impl.resolve.constants.CharValue
typealias ShortAnnotationValue = kotlin.reflect.jvm.internal.impl.resolve.constants.ShortValue
typealias IntAnnotationValue = kotlin.reflect.jvm.internal.impl.resolve.constants.IntValue
typealias LongAnnotationValue = kotlin.reflect.jvm.internal.impl.resolve.constants.LongValue
typealias StringAnnotationValue = kotlin.reflect.jvm.internal.impl.resolve.constants.StringValue
typealias EnumAnnotationValue = kotlin.reflect.jvm.internal.impl.resolve.constants.KClassValue
typealias EnumEntryAnnotationValue = kotlin.reflect.jvm.internal.impl.resolve.constants.EnumValue
typealias AnnotationValueWrapper = kotlin.reflect.jvm.internal.impl.resolve.constants.AnnotationValue
typealias ArrayAnnotationValue = kotlin.reflect.jvm.internal.impl.resolve.constants.TypedArrayValue
typealias ListAnnotationValue = kotlin.reflect.jvm.internal.impl.resolve.constants.ArrayValue
typealias ErrorAnnotationValue = kotlin.reflect.jvm.internal.impl.resolve.constants.ErrorValue.ErrorValueWithMessage

fun UnsignedAnnotationValue(value: Byte): BaseAnnotationValue = UByteValue(value)
fun UnsignedAnnotationValue(value: Short): BaseAnnotationValue = UShortValue(value)
fun UnsignedAnnotationValue(value: Int): BaseAnnotationValue = UIntValue(value)
fun UnsignedAnnotationValue(value: Long): BaseAnnotationValue = ULongValue(value)

fun PrimitiveAnnotationValue(value: Float): BaseAnnotationValue = FloatValue(value)
fun PrimitiveAnnotationValue(value: Double): BaseAnnotationValue = DoubleValue(value)
fun PrimitiveAnnotationValue(value: Boolean): BaseAnnotationValue = BooleanValue(value)
