/*
 * Packs a kind code, a target and an argument into one no-argument function. On each call, the
 * branch for its kind casts both values to the types it expects and does one step. Steps range
 * from running a draw callback or listener to resolving types, sending to a channel or building a
 * file path. Kinds 4, 5, 8, 9, 10, 12 and the default return a value; the rest return Unit or
 * null.
 */
package ui.draw

import android.content.Context
import app.compose.internal.NodeChainUtils
import app.sidemenu.ui.SideMenuAdapter
import com.garrevio.solsato.model.NavData
import com.garrevio.solsato.model.TakeoverModel
import data.PositonData
import deserializer.ProtoContainers
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationComponents as DeserializerComponents
import app.eventhub.model.Item as EventItem
import features.side_menu.data.SideMenuItem
import graphicslayer.LayerOwner
import java.io.File
import javaresolve.PackageFragmentProvider
import javaresolve.ResolverComponents
import javatypes.JavaPrimitive
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import kotlin.reflect.jvm.internal.impl.descriptors.ClassOrPackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaPackage
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotationAndConstantLoader
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotationLoader
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor as h_2
import kotlinx.coroutines.channels.Channel
import lazyvalue.LazyValue
import lazyvalue.ValueSource
import localvalues.Locals
import nodes.LocalNode
import packages.JavaPackageFragment
import packages.PackageFragment
import prefs.PreferencesSpec
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.EnumEntry as ProtoMessage
import qualifiers.QualifierDefaults
import registry.ClassRegistry
import resolve.ResolverContext

// Runs one of several deferred calls on its two captured values, selected by kind.
@Suppress("UNCHECKED_CAST")
class DeferredAction(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : () -> Any? {

    /**
     * A target or argument of the wrong type for its kind fails at the cast instead of being
     * skipped.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // CachedDrawNode.draw passes itself and its state here, then expects a draw result to
            // be set.
            0 -> {
                (target as CachedDrawNode).onDraw.invoke(argument as SelectionDrawState)
                Unit
            }
            // Stores the owner's current layer in the ref for the caller to read afterwards.
            1 -> {
                val layer = (argument as LayerOwner).currentLayer()
                (target as Ref.ObjectRef<Any?>).element = layer
                Unit
            }
            // Only the position's id reaches the one-argument callback.
            2 -> {
                val id = (argument as PositonData).id
                (target as (Int?) -> Any?).invoke(id)
                Unit
            }
            // The callback gets the call-to-action nav data and the takeover id together.
            3 -> {
                val takeover = argument as TakeoverModel
                val nav = takeover.cta.nav
                val id = takeover.id
                (target as (NavData?, Int?) -> Any?).invoke(nav, id)
                Unit
            }
            // Returns the default type of the built-in matching the primitive's kind.
            4 -> {
                ((target as ResolverContext).components as ResolverComponents).module
                    .builtIns()
                    .typeFor((argument as JavaPrimitive).kind)
                    .getDefaultType()
            }
            // Loads one enum entry's annotations in the context of its class descriptor and copies
            // them to a list.
            5 -> {
                val descriptor = target as h_2
                val loader: AnnotationLoader<*> =
                    (descriptor.c.components as DeserializerComponents).annotationAndConstantLoader as AnnotationAndConstantLoader<*, *>
                val proto = argument as ProtoMessage
                (loader.loadEnumEntryAnnotations(ProtoContainers.of(descriptor), proto) as Iterable<*>).toList()
            }
            // Kinds 6 and 7 hand the argument to a listener and discard what it returns.
            6 -> {
                (target as (EventItem) -> Any?).invoke(argument as EventItem)
                Unit
            }
            7 -> {
                (target as SideMenuAdapter).onClick.invoke(argument as SideMenuItem)
                Unit
            }
            // Kinds 8 and 9 both extend the lazily held qualifier defaults, 8 with a descriptor's
            // own annotations and 9 with annotations given directly.
            8 -> {
                val annotations = (argument as ClassOrPackageFragmentDescriptor).annotations
                val context = target as ResolverContext
                (context.components as ResolverComponents).qualifierResolver
                    .extend((context.lazyDefaults as Lazy<*>).value as QualifierDefaults, annotations)
            }
            9 -> {
                val context = target as ResolverContext
                val additionalAnnotations = argument as Annotations
                (context.components as ResolverComponents).qualifierResolver
                    .extend((context.lazyDefaults as Lazy<*>).value as QualifierDefaults, additionalAnnotations)
            }
            10 -> JavaPackageFragment((target as PackageFragmentProvider).context, argument as JavaPackage)
            // The found package is dropped and this kind returns null.
            11 -> {
                ((target as ResolverContext).components as ResolverComponents).finder
                    .findPackage((argument as PackageFragment).packageInfo.qualifiedName)
                null
            }
            12 -> ClassRegistry.lookup(target as ClassRegistry, argument as KClass<*>)
            // trySend never suspends; if the channel is full or closed, the value is not sent and
            // the outcome is ignored.
            13 -> {
                (target as Channel<Any?>).trySend(argument)
                Unit
            }
            14 -> {
                val key = Locals.key
                val value = NodeChainUtils.readLocal(argument as LocalNode, key)
                (target as Ref.ObjectRef<Any?>).element = value
                Unit
            }
            // Create runs only while the value is null, so later calls reuse the first result.
            15 -> {
                val holder = target as LazyValue
                if (holder.value == null) {
                    holder.value = holder.create(argument as ValueSource)
                }
                Unit
            }
            else -> {
                // Any other kind, negatives included, builds a preferences file path: the name
                // settings gives datastore/settings.preferences_pb under the app files directory.
                val context = target as Context
                val name = (argument as PreferencesSpec).name
                val fileName = name + ".preferences_pb"
                File(context.applicationContext.filesDir, "datastore/" + fileName)
            }
        }
    }
}
