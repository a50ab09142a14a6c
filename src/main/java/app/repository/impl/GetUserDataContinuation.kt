/*
 * Fetches the signed-in user's data through holder.api, converts the payload with toModel and
 * pairs it with the server message in a Result.Success. Any exception from the call or the
 * conversion becomes a Result.Error. That error carries an ApiException whose ErrorType is chosen
 * by exception class. Cancellation is the one exception that is rethrown instead.
 */
package app.repository.impl

import ae.torvevik.core.exception.ApiException
import ae.torvevik.core.exception.ErrorType
import app.health2.ModelWithMessage
import app.health2.UserProfile
import app.mapper.toModel
import app.support.ApiExceptionMapper
import result.Result
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.util.concurrent.CancellationException
import kotlinx.serialization.SerializationException
import retrofit2.HttpException

/**
 * Fetch current authenticated user data.
 *
 * Maps remote response using [HealthDataMapper] and preserves server message.
 *
 * @return [Result.Success] with [ModelWithMessage] containing [UserProfile], or [Result.Error].
 *
 */
suspend fun getUserData(
    errorMapper: ApiExceptionMapper,
    holder: UserRepositoryImpl
): Result<ModelWithMessage<UserProfile>> {
    return try {
        val response = holder.api.getUserData()
        val innerModel = response.data.toModel()
        val model = ModelWithMessage(
            data = innerModel,
            message = response.message
        )
        Result.Success(model)
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation propagates instead of being reported as a failed
        // request.
        throw e
    } catch (e: Exception) {
        // HTTP errors go to errorMapper, certificate path failures are grouped with unknown hosts,
        // and anything unmatched becomes Unknown.
        val error = when (e) {
            is HttpException -> errorMapper.toApiException(e)
            is SerializationException -> ApiException(ErrorType.SerializationError, e.message)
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
