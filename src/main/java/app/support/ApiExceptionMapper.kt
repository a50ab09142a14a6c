package app.support

import ae.torvevik.core.exception.ApiException
import ae.torvevik.core.exception.ErrorType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import retrofit2.HttpException
import result.Result
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.util.concurrent.CancellationException
import kotlinx.serialization.SerializationException

class ApiExceptionMapper(dependency: CoroutineDispatcher) {

    companion object {
        /**
         * Only 4xx reads the error body and keeps the status code; other ranges pass null and the
         * exception's own message, and anything outside 300..599 maps to Unknown.
         */
        fun toApiException(e: HttpException): ApiException {
            return try {
                val httpCode = e.code()
                when (httpCode) {
                    in 300..399 -> {
                        ApiException(errorType = ErrorType.RedirectError, message = e.message, statusCode = null)
                    }
                    in 400..499 -> {
                        // A missing body parses as an empty object, giving a null backend message.
                        val errRaw = e.response()?.errorBody()?.string() ?: "{}"
                        val jsonErr = Json.parseToJsonElement(errRaw).jsonObject
                        val backendMessage = jsonErr["message"]?.jsonPrimitive?.content
                        // Only 401 is singled out; every other 4xx, including 403, maps to
                        // BadRequest.
                        val errorType = if (e.code() == 401) ErrorType.Unauthorized else ErrorType.BadRequest
                        ApiException(errorType, backendMessage, e.code())
                    }
                    in 500..599 -> {
                        ApiException(errorType = ErrorType.ServerError, message = e.message, statusCode = null)
                    }
                    else -> {
                        ApiException(errorType = ErrorType.Unknown, message = e.message, statusCode = null)
                    }
                }
            } catch (ex: Exception) {
                // Malformed or non-object JSON lands here, so an unreadable 4xx body becomes
                // Unknown, not BadRequest.
                ApiException(errorType = ErrorType.Unknown, message = e.message, statusCode = null)
            }
        }
    }

    /** The context the repositories run their calls on (withContext(requestHandler.dependency)). */
    val dependency: CoroutineDispatcher = dependency

    /** The same context under the name some repositories read. */
    val dispatcher: CoroutineDispatcher get() = dependency

    /** The repositories call the mapping on their handler instance. */
    fun toApiException(e: HttpException): ApiException = Companion.toApiException(e)

    /**
     * Runs one backend call and wraps its value. Every failure but cancellation becomes
     * Result.Error, mapped as the repositories map them: HTTP errors by status, transport and
     * parsing errors to fixed types with code 0.
     */
    suspend fun <T> handle(block: suspend () -> T): Result<T> =
        try {
            Result.Success(block())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Error(
                when (e) {
                    is SerializationException -> ApiException(ErrorType.SerializationError, e.message, 0)
                    is HttpException -> toApiException(e)
                    is UnknownHostException, is CertPathValidatorException -> ApiException(ErrorType.UnknownHost, e.message, 0)
                    is SocketTimeoutException -> ApiException(ErrorType.Timeout, e.message, 0)
                    else -> ApiException(ErrorType.Unknown, e.message, 0)
                }
            )
        }

    /** [handle] under the name the OTP steps call it by. */
    suspend fun <T> safeApiCall(block: suspend () -> T): Result<T> = handle(block)
}
