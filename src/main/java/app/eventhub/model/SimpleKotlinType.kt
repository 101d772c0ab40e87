package app.eventhub.model

/** A reflected Kotlin type that is not flexible: kotlin-reflect's SimpleType. */
typealias SimpleKotlinType = kotlin.reflect.jvm.internal.impl.types.SimpleType
