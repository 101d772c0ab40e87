// Stands in for DataStore's InitializerApi (androidx.datastore.core, internal to its module): a runs an update
// of the stored data through the given transform.
package datastore

interface InitializerApi {
    suspend fun a(transform: w1.f_2): Any?
}
