// Stand-in for the shrunk Compose and kotlin-reflect helpers the app's merged callbacks call as
// SharedFunctions: an item's offset along the main axis (its packed offset holds x high, y low), and a version
// requirement table read from its proto (kotlin-reflect's, through reflectbridge), and a set of one element.
package app.shared

import androidx.compose.foundation.gestures.Orientation
import app.core.GridItem
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.VersionRequirementTable

object SharedFunctions {
    @JvmStatic
    fun mainAxisOffset(item: GridItem, orientation: Orientation): Int =
        if (orientation == Orientation.Vertical) (item.offset and 0xffffffffL).toInt() else (item.offset shr 32).toInt()

    @JvmStatic
    fun createVersionRequirementTable(table: ProtoBuf.VersionRequirementTable): VersionRequirementTable =
        reflectbridge.ReflectCompanions.versionRequirementTable(table)

    @JvmStatic
    fun <T> setOf(element: T): Set<T> = java.util.Collections.singleton(element)
}
