/*
 * Sends one change-password call and turns its outcome into a Result instead of letting it throw.
 * The handler is built with the request and with the repository whose API service it calls.
 * Invoking it maps the response data and message into a ModelWithMessage. Any failure except
 * cancellation is sorted by type into an ApiException.
 */
package app.repository.impl

import api.request.ChangePasswordRequest
import ae.torvevik.core.exception.ApiException
import ae.torvevik.core.exception.ErrorType
import app.health2.ModelWithMessage
import app.health2.UserProfile
import app.mapper.HealthDataMapper
import app.support.ApiExceptionMapper
import auth.request.ChangePasswordNetworkRequest
import kotlinx.serialization.SerializationException
import result.Result
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.util.concurrent.CancellationException

class AuthChangePasswordHandler(
    private val errorMapper: ApiExceptionMapper,
    private val authRepository: AuthRepoImp,
    private val passwordRequest: ChangePasswordRequest,
) {

    /**
     * Cancellation is rethrown so the calling coroutine still stops; every other Exception becomes
     * Result.Error.
     */
    suspend operator fun invoke(): Result<ModelWithMessage<UserProfile>> = try {
        val response = authRepository.apiService.changePassword(
            ChangePasswordNetworkRequest(
                passwordRequest.currentPassword,
                passwordRequest.newPassword,
                passwordRequest.confirmPassword
            )
        )

        Result.Success(
            ModelWithMessage(
                data = HealthDataMapper.toModel(response.data), message = response.message
            )
        )
    } catch (ex: CancellationException) {
        // Catching it into a Result would swallow the cancel and let the caller keep running.
        throw ex
    } catch (error: Exception) {
        Result.Error(error.toApiException())
    }

    private fun Throwable.toApiException(): ApiException {
        // HTTP errors are handed to the shared mapper; the rest map by type, with a certificate
        // path failure reported like an unknown host and anything unlisted as Unknown.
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
