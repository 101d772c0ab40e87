/*
 * One Comparator orders many unrelated kinds of values, picking the branch by the integer kind
 * fixed at construction: layout nodes, semantics nodes, files, byte arrays, pairs, media types and
 * app data. Kinds 0 through 28 each select a specific ordering, and any other kind orders
 * ElencoData ascending by pos. Each branch casts both arguments to the type it expects, so using a
 * comparator with the wrong kind throws ClassCastException. Kind 12 creates kind 14 and kind 15
 * instances for its nested comparisons, and kind 15 chains three comparisons.
 */
package app.compose.internal

import androidx.compose.ui.node.LayoutNode
import collection.IndexedItem
import data.CategoriasVideosData
import data.ElencoData
import data.ElencoPosData
import data.VideosData
import data.VideosHomeData
import files.FileNaming
import model.Item
import model.NamedItem
import kotlin.Pair as ValuePair
import androidx.compose.ui.semantics.SemanticsNode as SemanticsEntry
import semantics.PropertyKeys as SemanticsKeys
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Comparator
import java.util.Date

class SortComparator(@JvmField val kind: Int) : Comparator<Any?> {
  override fun compare(o1: Any?, o2: Any?): Int {
    return when (kind) {
      // Compares node.d0.r.f0 values first and falls back to x() only when they are equal.
      0 -> {
        val node1 = o1 as LayoutNode
        val node2 = o2 as LayoutNode
        val depth1 = node1.d0.r.f0
        val depth2 = node2.d0.r.f0
        if (depth1 == depth2) {
          node1.x().compareTo(node2.x())
        } else {
          depth1.compareTo(depth2)
        }
      }
      // Ascending by index.
      1 -> {
        val item1 = o1 as IndexedItem
        val item2 = o2 as IndexedItem
        item1.index.compareTo(item2.index)
      }
      // Descending by name through case-sensitive String.compareTo, so "b.txt" sorts before
      // "a.txt".
      2 -> {
        val file1 = o1 as File
        val file2 = o2 as File

        val nome1 = file1.name
        val nome2 = file2.name

        nome2.compareTo(nome1)
      }
      // Only the first prefixLength characters count; a name shorter than that makes substring
      // throw StringIndexOutOfBoundsException, and equal prefixes compare as 0.
      3 -> {
        val file1 = o1 as File
        val file2 = o2 as File

        val prefixLength = FileNaming.prefixLength
        val nome1 = file1.name.substring(0, prefixLength)
        val nome2 = file2.name.substring(0, prefixLength)

        nome1.compareTo(nome2)
      }
      // Ascending by the sortIndex property, with a missing value read as 0.0f; for example, an
      // entry with -1.0f sorts before one without the property.
      4 -> {
        val key = SemanticsKeys.sortIndex
        val value1 = (o1 as SemanticsEntry).config.values[key]
        val f: Float = ((value1 ?: 0.0f) as Number).toFloat()
        val value2 = (o2 as SemanticsEntry).config.values[key]
        val f2: Float = ((value2 ?: 0.0f) as Number).toFloat()
        f.compareTo(f2)
      }
      // Ascending by second minus first; for example, (2, 5) gives 3 and (0, 10) gives 10, so (2,
      // 5) comes first.
      5 -> {
        val pair1 = o1 as ValuePair<*, *>
        val pair2 = o2 as ValuePair<*, *>
        (pair1.second as Number).toInt() - (pair1.first as Number).toInt() -
          ((pair2.second as Number).toInt() - (pair2.first as Number).toInt())
      }
      // Shorter arrays come first; at equal length, the first differing byte decides as a signed
      // value, so [1, -1] precedes [1, 2] because -1 - 2 = -3.
      6 -> {
        val bytes1 = o1 as ByteArray
        val bytes2 = o2 as ByteArray

        if (bytes1.size == bytes2.size) {
          for (i in bytes1.indices) {
            val b1 = bytes1[i]
            val b2 = bytes2[i]
            if (b1 != b2) return b1 - b2
          }

          0
        } else {
          bytes1.size - bytes2.size
        }
      }
      // Descending by p.
      7 -> {
        val format1 = o1 as androidx.media3.common.q_2
        (o2 as androidx.media3.common.q_2).p - format1.p
      }
      // -1 always sorts first and the other values sort ascending; for example, [3, -1, 1] becomes
      // [-1, 1, 3].
      8 -> {
        val index1 = o1 as Int
        val index2 = o2 as Int
        if (index1 == -1) {
          if (index2 == -1) 0 else -1
        } else if (index2 != -1) {
          index1 - index2
        } else {
          1
        }
      }
      // Both casts still throw for non-Int arguments; because the result is always 0, a stable
      // sort leaves the input order as it was.
      9 -> {
        o1 as Int?
        o2 as Int?
        // All entries compare as equal
        val ordering = androidx.media3.exoplayer.trackselection.o_2.j
        0
      }
      10 -> {
        // Only element 0 of each list is compared, by f, so an empty list throws
        // IndexOutOfBoundsException.
        val first = (o1 as List<*>)[0] as androidx.media3.exoplayer.trackselection.g_2
        val second = (o2 as List<*>)[0] as androidx.media3.exoplayer.trackselection.g_2
        first.f.compareTo(second.f)
      }
      // Takes each collection's maximum under natural order and compares the maxima through f();
      // an empty collection makes Collections.max throw NoSuchElementException.
      11 -> {
        @Suppress("UNCHECKED_CAST")
        val list1 = o1 as Collection<Comparable<Any?>>
        @Suppress("UNCHECKED_CAST")
        val list2 = o2 as Collection<Comparable<Any?>>
        (Collections.max(list1) as androidx.media3.exoplayer.trackselection.f_2)
          .f(Collections.max(list2) as androidx.media3.exoplayer.trackselection.f_2)
      }
      // Feeds the chain, in this order, n_2.f of the two maxima under kind 14, then the two list
      // sizes, then the two maxima under kind 15 with a kind 15 comparator.
      12 -> {
        @Suppress("UNCHECKED_CAST")
        val list1 = o1 as List<Any?>
        @Suppress("UNCHECKED_CAST")
        val list2 = o2 as List<Any?>
        com.google.common.collect.A_2.f(
          androidx.media3.exoplayer.trackselection.n_2.f(
            Collections.max(list1, SortComparator(14)) as androidx.media3.exoplayer.trackselection.n_2,
            Collections.max(list2, SortComparator(14)) as androidx.media3.exoplayer.trackselection.n_2
          )
        )
          .a(list1.size, list2.size)
          .b(
            Collections.max(list1, SortComparator(15)) as androidx.media3.exoplayer.trackselection.n_2,
            Collections.max(list2, SortComparator(15)) as androidx.media3.exoplayer.trackselection.n_2,
            SortComparator(15)
          )
          .e()
      }
      // Only element 0 of each list is compared, through l.f.
      13 -> {
        ((o1 as List<*>)[0] as androidx.media3.exoplayer.trackselection.l)
          .f((o2 as List<*>)[0] as androidx.media3.exoplayer.trackselection.l)
      }
      // Delegates entirely to n_2.f.
      14 -> androidx.media3.exoplayer.trackselection.n_2.f(
        o1 as androidx.media3.exoplayer.trackselection.n_2,
        o2 as androidx.media3.exoplayer.trackselection.n_2
      )
      // Only firstFormat's flags choose the comparators: e && n selects o_2.j or o_2.j.a() for r
      // and the second q step, and f.f0 selects the comparator for the first q step.
      15 -> {
        val firstFormat = o1 as androidx.media3.exoplayer.trackselection.n_2
        val secondFormat = o2 as androidx.media3.exoplayer.trackselection.n_2
        val bitrateComparator =
          if (firstFormat.e && firstFormat.n) {
            androidx.media3.exoplayer.trackselection.o_2.j
          } else {
            androidx.media3.exoplayer.trackselection.o_2.j.a()
          }
        val chain = com.google.common.collect.C_2.a
        val q = firstFormat.q
        chain
          .b(
            q,
            secondFormat.q,
            if (firstFormat.f.f0) {
              androidx.media3.exoplayer.trackselection.o_2.j.a()
            } else {
              androidx.media3.exoplayer.trackselection.o_2.k
            }
          )
          .b(firstFormat.r, secondFormat.r, bitrateComparator)
          .b(q, secondFormat.q, bitrateComparator)
          .e()
      }
      // Ascending by a.
      16 -> {
        val a = o1 as androidx.media3.exoplayer.upstream.l
        val b = o2 as androidx.media3.exoplayer.upstream.l
        a.a - b.a
      }
      // Ascending by c.
      17 -> {
        val a = o1 as androidx.media3.exoplayer.upstream.l
        val b = o2 as androidx.media3.exoplayer.upstream.l
        a.c.compareTo(b.c)
      }
      // Descending by b, because the operands are swapped.
      18 -> {
        val first = o1 as androidx.media3.extractor.text.cea.d_2
        (o2 as androidx.media3.extractor.text.cea.d_2).b.compareTo(first.b)
      }
      // Ascending by a.b.
      19 -> {
        val a = o1 as androidx.media3.extractor.text.webvtt.d_2
        val b = o2 as androidx.media3.extractor.text.webvtt.d_2
        a.a.b.compareTo(b.a.b)
      }
      // Ascending by b.
      20 -> {
        val a = o1 as androidx.media3.extractor.text.webvtt.c_2
        val b = o2 as androidx.media3.extractor.text.webvtt.c_2
        a.b.compareTo(b.b)
      }
      // Descending by b, then ascending by c, then ascending by d.
      21 -> {
        val a = o1 as androidx.media3.ui.x_2
        val b = o2 as androidx.media3.ui.x_2
        var result = b.b.compareTo(a.b)
        if (result == 0) {
          result = a.c.compareTo(b.c)
          if (result == 0) {
            result = a.d.compareTo(b.d)
          }
        }
        result
      }
      // Descending by a, then by c, then by d.
      22 -> {
        val a = o1 as androidx.media3.ui.x_2
        val b = o2 as androidx.media3.ui.x_2
        var result = b.a.compareTo(a.a)
        if (result == 0) {
          result = b.c.compareTo(a.c)
          if (result == 0) {
            result = b.d.compareTo(a.d)
          }
        }
        result
      }
      23 -> {
        val videosData = o1 as VideosData
        val t1 = o2 as VideosData
        val date1: Date? =
          try {
            // Newest first. If a value fails to parse, the trace is printed and that entry sorts
            // last. A new SimpleDateFormat is built per call, parsing in the default time zone.
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(videosData.dataHora)
          } catch (pe: ParseException) {
            pe.printStackTrace()
            null
          }

        val date2: Date? =
          try {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(t1.dataHora)
          } catch (pe: ParseException) {
            pe.printStackTrace()
            null
          }
        // Two entries that both failed to parse compare as 0.
        nullsLast(reverseOrder<Date>()).compare(date1, date2)
      }
      // Newest first by dataHoraF under a day/month/year pattern, with unparsable values last as
      // in kind 23; the pattern carries no time of day, so entries on the same day compare equal.
      24 -> {
        val videosData = o1 as VideosHomeData
        val t1 = o2 as VideosHomeData
        val date1: Date? =
          try {
            SimpleDateFormat("dd/MM/yyyy").parse(videosData.dataHoraF)
          } catch (pe: ParseException) {
            pe.printStackTrace()
            null
          }

        val date2: Date? =
          try {
            SimpleDateFormat("dd/MM/yyyy").parse(t1.dataHoraF)
          } catch (pe: ParseException) {
            pe.printStackTrace()
            null
          }
        nullsLast(reverseOrder<Date>()).compare(date1, date2)
      }
      // Most recently modified first; File.lastModified returns 0 for a missing file, so missing
      // files sort last.
      25 -> {
        val file1 = o1 as File
        (o2 as File).lastModified().compareTo(file1.lastModified())
      }
      // Ascending by key after casting through Item to NamedItem.
      26 -> {
        ((o1 as Item) as NamedItem).key.compareTo(((o2 as Item) as NamedItem).key)
      }
      // Ascending by ordem.
      27 -> (o1 as CategoriasVideosData).ordem.compareTo((o2 as CategoriasVideosData).ordem)
      // Ascending by id.
      28 -> {
        (o1 as ElencoPosData).id
          .compareTo((o2 as ElencoPosData).id)
      }
      else -> {
        (o1 as ElencoData).pos.compareTo((o2 as ElencoData).pos)
      }
    }
  }
}
