package support

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses
import kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt
import kotlin.reflect.jvm.internal.impl.name.ClassId

/** Byte helpers (big-endian) and the class lookup of the annotation reader. */
object ResultUtils {
    /** The four bytes at [offset], most significant first. */
    @JvmStatic
    fun readInt(offset: Int, bytes: ByteArray): Int =
        ((bytes[offset].toInt() and 0xFF) shl 24) or
            ((bytes[offset + 1].toInt() and 0xFF) shl 16) or
            ((bytes[offset + 2].toInt() and 0xFF) shl 8) or
            (bytes[offset + 3].toInt() and 0xFF)

    /** Writes [value] into the eight bytes at [offset], most significant first. */
    @JvmStatic
    fun writeLong(offset: Int, value: Long, bytes: ByteArray) {
        for (i in 0 until 8) {
            bytes[offset + i] = (value ushr (56 - 8 * i)).toByte()
        }
    }

    /** The class of [classId] in [module] or its dependencies; a stand-in class when absent. */
    @JvmStatic
    fun resolveClass(module: ModuleDescriptor, classId: ClassId, notFoundClasses: Any): ClassDescriptor =
        FindClassInModuleKt.findNonGenericClassAcrossDependencies(module, classId, notFoundClasses as NotFoundClasses)
}
