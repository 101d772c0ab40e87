package utils.repository.model

import results.ErrorResult

/**
 * The outcome of a server call: the data it returned, or the error it reported.
 */
sealed class ApiResponse<out T> {
    data class Success<out T>(val data: T) : ApiResponse<T>()

    data class Error(val errorModel: ErrorResult) : ApiResponse<Nothing>()
}
