/*
 * Calls holder.api.logout and returns the response data unchanged, as a ProfileResponse, together
 * with the server message in a Result.Success. Failures use the same mapping as getUserData.
 * Cancellation is rethrown, and every other exception becomes a Result.Error with an ApiException
 * typed by its class.
 */
package app.repository.impl

import ae.torvevik.core.exception.ApiException
import ae.torvevik.core.exception.ErrorType
import app.health2.ModelWithMessage
import app.support.ApiExceptionMapper
import result.Result
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.util.concurrent.CancellationException
import kotlinx.serialization.SerializationException
import network.ProfileResponse
import retrofit2.HttpException

/**
 * Log out the currently authenticated user.
 *
 * Wraps the response data together with the server message.
 *
 * @return [Result.Success] with [ModelWithMessage], or [Result.Error].
 *
 */
suspend fun logout(
    errorMapper: ApiExceptionMapper,
    holder: UserRepositoryImpl
): Result<ModelWithMessage<ProfileResponse>> {
    return try {
        val response = holder.api.logout()
        // No conversion here, unlike getUserData, which maps its payload through toModel.
        val innerModel = response.data
        val model = ModelWithMessage(
            data = innerModel,
            message = response.message
        )
        Result.Success(model)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Timeouts map to Timeout and serialization failures to SerializationError, each keeping
        // the exception message.
        val error = when (e) {
            is HttpException -> errorMapper.toApiException(e)
            is SerializationException -> ApiException(
                ErrorType.SerializationError,
                e.message
            )

            is UnknownHostException, is CertPathValidatorException -> ApiException(
                ErrorType.UnknownHost,
                e.message
            )

            is SocketTimeoutException -> ApiException(ErrorType.Timeout, e.message)
            else -> ApiException(ErrorType.Unknown, e.message)
        }
        Result.Error(error)
    }
}
