// Stand-in for the array map firebase-messaging keeps its pending token requests in (androidx.collection's
// ArrayMap under the name the app's code casts to); the served ArrayMap does the work.
package requests

import androidx.collection.ArrayMap

open class RequestMap<K, V> : ArrayMap<K, V>()
