/*
 * Exchanges an authorization code for Whoop tokens in one API call and reports the outcome as a
 * Result. Success wraps the response data. Cancellation is rethrown so the coroutine stops, and
 * every other Exception is sorted by type into an ApiException.
 */
package app.repository.impl

import ae.torvevik.core.exception.ApiException
import ae.torvevik.core.exception.ErrorType
import app.support.ApiExceptionMapper
import app.whoop.model2.WhoopAuthModel
import app.whoop.model2.WhoopCodeRequest
import kotlinx.serialization.SerializationException
import result.Result
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.util.concurrent.CancellationException

class WhoopGetTokenHandler(
    private val errorMapper: ApiExceptionMapper,
    private val whoopAuthRepository: WhoopAuthRepositoryImpl,
    private val authCode: String,
) {

    suspend operator fun invoke(): Result<WhoopAuthModel> = try {
        val response = whoopAuthRepository.api.getToken(
            WhoopCodeRequest(code = authCode)
        )
        Result.Success(response.data)
    } catch (ex: CancellationException) {
        // Keeps cancellation from being turned into an error result.
        throw ex
    } catch (error: Exception) {
        Result.Error(error.toApiException())
    }

    private fun Throwable.toApiException(): ApiException {
        // HttpException goes to the shared mapper. Host lookups and certificate path failures map
        // to UnknownHost, socket timeouts map to Timeout, and any other exception maps to Unknown,
        // keeping its message.
        return when (val throwable = this) {
            is SerializationException -> ApiException(
                type = ErrorType.SerializationError,
                message = throwable.message,
            )

            is HttpException -> errorMapper.toApiException(throwable)

            is UnknownHostException,
            is CertPathValidatorException,
            -> ApiException(
                type = ErrorType.UnknownHost,
                message = throwable.message,
            )

            is SocketTimeoutException -> ApiException(
                type = ErrorType.Timeout,
                message = throwable.message,
            )

            else -> ApiException(
                type = ErrorType.Unknown,
                message = throwable.message,
            )
        }
    }
}
