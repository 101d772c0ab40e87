/*
 * Wraps a string-keyed tag map, with a shared empty instance.
 */
package app.imagerequest

data class Tags(val tags: Map<String, Any>) {

    companion object {
        val EMPTY = Tags(emptyMap())
    }
}
