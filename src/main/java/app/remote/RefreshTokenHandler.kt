/*
 * Calls the refresh-token API and turns the outcome into a Result: a Token on success, or an
 * ApiException whose ErrorType depends on the kind of failure. Coroutine cancellation is passed
 * through instead of being reported as an error.
 */
package app.remote

import ae.torvevik.core.exception.ApiException
import app.network.api.RefreshTokenApi
import ae.torvevik.core.exception.ErrorType
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.util.concurrent.CancellationException
import kotlinx.serialization.SerializationException
import app.support.ApiExceptionMapper
import result.Result
import retrofit2.HttpException
import networking.domain.model.Token

class RefreshTokenHandler(
    val api: RefreshTokenApi,
    val requestHandler: ApiExceptionMapper
) {

    suspend fun refreshToken(): Result<Token> {
        return try {
            val response = api.refreshToken()
            val data = response.data

            // Missing tokens become empty strings, so a Success can still carry an empty access or
            // refresh token.
            val token = Token(
                accessToken = data.accessToken ?: "",
                refreshToken = data.refreshToken ?: ""
            )

            Result.Success(token)
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the calling coroutine still stops it rather than
            // producing Result.Error.
            throw e
        } catch (e: Exception) {
            Result.Error(e.toApiException())
        }
    }

    /**
     * HTTP failures go to requestHandler for mapping. A host lookup failure and a certificate-path
     * failure both map to UnknownHost, and every other case uses code 0 because there is no HTTP
     * status.
     */
    private fun Exception.toApiException() = when (this) {
        is HttpException -> requestHandler.toApiException(this)
        is UnknownHostException, is CertPathValidatorException -> ApiException(
            errorType = ErrorType.UnknownHost,
            message = message,
            0
        )
        is SocketTimeoutException -> ApiException(
            errorType = ErrorType.Timeout,
            message = message,
            0
        )
        is SerializationException -> ApiException(
            errorType = ErrorType.SerializationError,
            message = message,
            0
        )
        else -> ApiException(errorType = ErrorType.Unknown, message = message, 0)
    }
}
