/*
 * Holds an outcome: either a success value or an ApiException error.
 */
package result

import ae.torvevik.core.exception.ApiException

sealed class Result<out T> {

    class Success<out T>(val value: T) : Result<T>()

    class Error(val exception: ApiException) : Result<Nothing>()
}
