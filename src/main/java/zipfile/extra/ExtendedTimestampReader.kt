/*
 * Handles one zip extra field per call as a (header id, data size) callback, acting only on the
 * extended timestamp field and ignoring other headers. Parsed times are written into the shared
 * Ref holders, so the caller reads them after all extras are visited. The source must be
 * positioned at the start of the field's data.
 */
package zipfile.extra

import java.io.IOException
import kotlin.jvm.internal.Ref
import okio.BufferedSource

internal class ExtendedTimestampReader(
  val source: BufferedSource,
  val lastModified: Ref.ObjectRef<Long?>,
  val lastAccess: Ref.ObjectRef<Long?>,
  val created: Ref.ObjectRef<Long?>,
) : (Int, Long) -> Unit {

  override fun invoke(headerId: Int, dataSize: Long) {
    if (headerId == 0x5455) {
      // Extended Timestamp Field.
      if (dataSize < 1) {
        throw IOException("bad zip: extended timestamp extra too short")
      }
      val flags = source.readByte().toInt()
      val hasLastModifiedTime = flags and 0b00000001 == 0b00000001
      val hasLastAccessTime = flags and 0b00000010 == 0b00000010
      val hasCreationTime = flags and 0b00000100 == 0b00000100

      // We defend against zip files that lack data promised by the 'flags' field.
      val expectedSize = 1L + (when (hasLastModifiedTime) {
        true -> 4
        false -> 0
      }) + (when (hasLastAccessTime) {
        true -> 4
        false -> 0
      }) + (when (hasCreationTime) {
        true -> 4
        false -> 0
      })
      if (dataSize < expectedSize) {
        throw IOException("bad zip: extended timestamp extra too short")
      }

      // Stored values are seconds; convert them to milliseconds.
      if (hasLastModifiedTime) {
        // readIntLe is signed, so times before 1970 stay negative, and multiplying by a Long
        // avoids Int overflow.
        lastModified.element = source.readIntLe() * 1000L
      }
      if (hasLastAccessTime) {
        lastAccess.element = source.readIntLe() * 1000L
      }
      if (hasCreationTime) {
        created.element = source.readIntLe() * 1000L
      }
    }
  }
}
