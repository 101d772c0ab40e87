// Stands in for Compose runtime's MutableVector under the name the code gives it (the collection stand-in), built
// from an array of any element type.
package vectors

import collection.MutableVector

typealias GrowableVector = MutableVector<Any?>

fun GrowableVector(content: Array<out Any?>): GrowableVector = MutableVector(arrayOf(*content))
