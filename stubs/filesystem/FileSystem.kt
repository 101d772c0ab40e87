// Stands in for okio's FileSystem and Path under the names the code gives them.
package filesystem

typealias FileStore = okio.FileSystem
typealias FilePath = okio.Path
