package app.repository.impl

import ae.torvevik.core.exception.ApiException
import ae.torvevik.core.exception.ErrorType
import app.support.ApiExceptionMapper
import result.Result
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.util.concurrent.CancellationException
import kotlinx.serialization.SerializationException
import retrofit2.HttpException

/**
 * Request account deletion from the backend.
 *
 * Delegates to the underlying user API. Returns [Result.Success] on
 * success, or [Result.Error] with normalized [ApiException] when Retrofit, serialization,
 * network, or validation errors occur.
 *
 * @return [Result.Success] if account deletion request was successful, or [Result.Error] with [ApiException].
 *
 */
suspend fun deleteAccount(
    errorMapper: ApiExceptionMapper,
    holder: UserRepositoryImpl
): Result<Unit> {
    val api = holder.api
    return try {
        val response = api.deleteAccount()
        Result.Success(response.data)
        // The response body is not passed on, so success always yields Unit.
        Result.Success(Unit)
    } catch (e: CancellationException) {
        // Rethrown so cancellation propagates. This catch must come before the generic Exception
        // catch, or cancellation would be turned into Result.Error.
        throw e
    } catch (e: Exception) {
        // Every other failure becomes a Result.Error. Certificate path errors map to UnknownHost,
        // and anything unrecognised maps to Unknown.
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
