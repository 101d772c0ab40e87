// Stands in for the byte stream the shrunk code reads from under the name it gives it: java.io.InputStream.
package streams

typealias ByteSource = java.io.InputStream
