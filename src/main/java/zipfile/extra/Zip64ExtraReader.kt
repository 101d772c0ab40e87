/*
 * Handles the Zip64 extra field during a walk over a zip entry's extra fields. Each 32-bit size or
 * offset holding the 0xffffffff marker is replaced with a 64-bit value read from the field.
 * repeatFlag is shared across calls, so a second Zip64 field is rejected.
 */
package zipfile.extra

import java.io.IOException
import kotlin.jvm.internal.Ref
import okio.BufferedSource

internal class Zip64ExtraReader(
  val repeatFlag: Ref.BooleanRef,
  val minLength: Long,
  val uncompressedSize: Ref.LongRef,
  val source: BufferedSource,
  val compressedSize: Ref.LongRef,
  val localHeaderOffset: Ref.LongRef,
) : (Int, Long) -> Unit {

  override fun invoke(headerId: Int, dataSize: Long) {
    if (headerId == 0x0001) {
      // Zip64 Extended Information Extra Field.
      if (repeatFlag.element) {
        throw IOException("bad zip: zip64 extra repeated")
      }
      repeatFlag.element = true
      if (dataSize < minLength) {
        throw IOException("bad zip: zip64 extra too short")
      }

      // Values appear in this fixed order and only for marked fields: if only the uncompressed
      // size and the offset are marked, the first long goes to the size and the second to the
      // offset.
      if (uncompressedSize.element == 0xffffffffL) {
        uncompressedSize.element = source.readLongLe()
      }
      compressedSize.element = when {
        compressedSize.element == 0xffffffffL -> source.readLongLe()
        else -> compressedSize.element
      }
      localHeaderOffset.element = when {
        localHeaderOffset.element == 0xffffffffL -> source.readLongLe()
        else -> localHeaderOffset.element
      }
    }
  }
}
