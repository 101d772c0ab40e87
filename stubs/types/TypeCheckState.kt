// Stands in for kotlin-reflect's type pieces under the names the code gives them: KotlinType, a type projection of
// a type, and the classic type checker state (built from its flags, context, preparator and refiner, which must be
// given).
package types

import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState
import kotlin.reflect.jvm.internal.impl.types.checker.ClassicTypeCheckerStateKt
import kotlin.reflect.jvm.internal.impl.types.checker.ClassicTypeSystemContext
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypePreparator
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner

typealias KotlinTypeRef = kotlin.reflect.jvm.internal.impl.types.KotlinType
typealias TypeArgument = kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
typealias TypeCheckState = TypeCheckerState

fun TypeCheckState(
    isErrorTypeEqualsToAnything: Boolean,
    isStubTypeEqualsToAnything: Boolean,
    context: ClassicTypeSystemContext?,
    preparator: KotlinTypePreparator?,
    refiner: KotlinTypeRefiner?
): TypeCheckerState = ClassicTypeCheckerStateKt.createClassicTypeCheckerState(
    isErrorTypeEqualsToAnything, isStubTypeEqualsToAnything, context!!, preparator!!, refiner!!
)
