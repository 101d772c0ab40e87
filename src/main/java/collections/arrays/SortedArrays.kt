/*
 * Holds shared empty arrays and binary searches over the first size elements of an
 * ascending-sorted Int or Long array. The search returns the match index, or the bitwise inverse
 * of the insertion point.
 */
package collections.arrays

val EMPTY_INTS = intArrayOf()

val EMPTY_LONGS = longArrayOf()

val EMPTY_OBJECTS = arrayOfNulls<Any>(size = 0)

internal fun IntArray.binarySearchInt(
  size: Int,
  key: Int,
): Int {
  var low = 0
  var high = size - 1

  while (low <= high) {
    val mid = (low + high) ushr 1
    val midVal = this[mid]

    when {
      midVal < key -> low = mid + 1
      midVal > key -> high = mid - 1
      else -> return mid
    }
  }
  // For a missing key, searching 5 in [1, 3, 7] ends with low 2 and returns inv(2) = -3; inverting
  // that again gives the insertion point.
  return low.inv()
}

internal fun LongArray.binarySearchLong(
  size: Int,
  key: Long,
): Int {
  var low = 0
  var high = size - 1

  while (low <= high) {
    val mid = (low + high) ushr 1
    val midVal = this[mid]

    when {
      midVal < key -> low = mid + 1
      midVal > key -> high = mid - 1
      else -> return mid
    }
  }
  return low.inv()
}

internal fun throwIllegalArgument(message: String): Nothing {
  throw IllegalArgumentException(message)
}
