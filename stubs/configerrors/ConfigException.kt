// Stands in for Firebase Remote Config's client exception under the name the code gives it.
package configerrors

class ConfigException(message: String?, cause: Throwable?) : Exception(message, cause)
