// Stand-in for Firebase Remote Config's exceptions under the names shrunk code gives them: a server's error
// answer with its HTTP status (ServerException) and a fetch refused for being too frequent (ThrottledException).
package remoteconfig

class ServerException(@JvmField val httpStatusCode: Int, @JvmField val code: Int, message: String?) : Exception(message)

class ThrottledException(message: String?, @JvmField val throttleEndTimeMillis: Long) : Exception(message)
