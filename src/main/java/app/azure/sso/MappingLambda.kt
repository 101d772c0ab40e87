/*
 * A function object whose kind, fixed at construction, chooses the cast applied to the argument,
 * how callback is called and what is returned; kinds 3 and 4 share EntryRegistry state under its
 * lock.
 */
package app.azure.sso

import ids.EntryRegistry
import ids.IdEntry
import ids.IdSet
import ids.ReadEntry
import kotlin.reflect.jvm.internal.impl.types.SimpleType as SimpleKotlinType

import com.garrevio.solsato.model.NavData

import models.user.UserModel

class MappingLambda(
    val kind: Int,
    val callback: (Any?) -> Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> { callback(p1 as UserModel); Unit }
            1 -> { callback(p1 as SimpleKotlinType)!!.toString() }
            // Integer division truncates, so 2_500_000 reaches callback as 2.
            2 -> { callback((p1 as Number).toLong() / 1_000_000L) }
            3 -> {
                val idSet = p1 as IdSet
                // Post-increment hands out the current nextId and advances it; the lock keeps
                // concurrent calls from taking the same id.
                val id = synchronized(EntryRegistry.lock) { EntryRegistry.nextId++ }
                ReadEntry(id, idSet, callback)
            }
            4 -> {
                val idSet = p1 as IdSet
                val inst = callback(idSet) as IdEntry
                synchronized(EntryRegistry.lock) {
                    // The entry built by callback has its id recorded in openIds under the same
                    // lock.
                    EntryRegistry.openIds = EntryRegistry.openIds.set(inst.id)
                }
                inst
            }
            5 -> { callback(p1 as NavData); Unit }
            else -> { callback((p1 as Number).toLong()) }
        }
}
