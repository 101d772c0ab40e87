// Stand-in for the callback a list screen calls to delete one item (its type is not in the first commit).
package listactions

fun interface DeleteCallback {
    fun onDelete(item: Any?)
}
