/*
 * Feeds ZIP extra-field readers little-endian bytes from an okio Buffer and checks what they write
 * into Kotlin Ref holders. The Zip64 reader replaces only values that were saturated at
 * 0xffffffff. The extended timestamp reader turns flagged seconds into milliseconds.
 */
package zipfile.extra

import java.io.IOException
import kotlin.jvm.internal.Ref
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class ZipExtraFieldsTest {

    private fun saturated() = Ref.LongRef().apply { element = 0xffffffffL }

    @Test
    fun zip64ExtraReadsTheSaturatedSizesAndOffsetOnce() {
        val source = Buffer().writeLongLe(5_000_000_000L).writeLongLe(4_000_000_000L).writeLongLe(6_000_000_000L)
        val uncompressed = saturated()
        val compressed = saturated()
        val offset = saturated()
        // The 24 bytes are three 8-byte values, for the uncompressed size, compressed size and
        // offset in that order. A second 0x0001 call on the same reader throws IOException.
        val reader = Zip64ExtraReader(Ref.BooleanRef(), 24L, uncompressed, source, compressed, offset)
        reader(0x0001, 24L)
        assertEquals(5_000_000_000L, uncompressed.element)
        assertEquals(4_000_000_000L, compressed.element)
        assertEquals(6_000_000_000L, offset.element)
        assertThrows(IOException::class.java) { reader(0x0001, 24L) }
    }

    @Test
    fun zip64ExtraWithOnlyTheUncompressedSizeKeepsTheHeadersCompressedSizeAndOffset() {
        val source = Buffer().writeLongLe(5_000_000_000L)
        // Only the uncompressed size is saturated, so the 8 bytes go to it. The header's
        // 21,000,000 and 1,024 are kept.
        val compressed = Ref.LongRef().apply { element = 21_000_000L }
        val offset = Ref.LongRef().apply { element = 1_024L }
        val uncompressed = saturated()
        Zip64ExtraReader(Ref.BooleanRef(), 8L, uncompressed, source, compressed, offset)(0x0001, 8L)
        assertEquals(5_000_000_000L, uncompressed.element)
        assertEquals(21_000_000L, compressed.element)
        assertEquals(1_024L, offset.element)
    }

    @Test
    fun extendedTimestampReadsTheFlaggedTimesAsMillis() {
        // Flags: last modified and created, no last access.
        val source = Buffer().writeByte(0b101).writeIntLe(1_700_000_000).writeIntLe(1_600_000_000)
        val modified = Ref.ObjectRef<Long?>()
        val accessed = Ref.ObjectRef<Long?>()
        val created = Ref.ObjectRef<Long?>()
        // The 9 bytes are the flag byte and two 4-byte seconds values, each times 1000:
        // 1,700,000,000 s becomes 1,700,000,000,000 ms. The unflagged access time stays null.
        ExtendedTimestampReader(source, modified, accessed, created)(0x5455, 9L)
        assertEquals(1_700_000_000_000L, modified.element)
        assertNull(accessed.element)
        assertEquals(1_600_000_000_000L, created.element)
    }

    @Test
    fun extendedTimestampShorterThanItsFlagsPromiseIsRejected() {
        val source = Buffer().writeByte(0b111).writeIntLe(1)
        val reader = ExtendedTimestampReader(source, Ref.ObjectRef(), Ref.ObjectRef(), Ref.ObjectRef())
        // Three flag bits promise 1 + 12 = 13 bytes, but the field is only 5 long, so the read
        // throws.
        assertThrows(IOException::class.java) { reader(0x5455, 5L) }
    }
}
