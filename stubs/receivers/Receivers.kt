// Stands in for kotlin-reflect's context and extension receiver values under the names the code gives them.
package receivers

typealias ContextReceiverValue = kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ContextReceiver
typealias ExtensionReceiverValue = kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ExtensionReceiver

fun ContextReceiverValue(owner: kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor?, type: kotlin.reflect.jvm.internal.impl.types.KotlinType,
    name: kotlin.reflect.jvm.internal.impl.name.Name?, original: kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue?): ContextReceiverValue =
    kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ContextReceiver(owner!!, type, name, original)

fun ExtensionReceiverValue(owner: kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor?, type: kotlin.reflect.jvm.internal.impl.types.KotlinType,
    original: kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue?): ExtensionReceiverValue =
    kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ExtensionReceiver(owner!!, type, original)
