/*
 * Makes one verify-code call and folds its outcome into a Result: the response's data goes through
 * HealthDataMapper alongside the server message, and thrown exceptions are sorted by type into
 * ApiException kinds. Unlike AppointmentRepoImpl's call helper, this code switches no context, so
 * the request runs on whatever context the caller uses.
 */
package app.repository.impl

import ae.torvevik.core.exception.ApiException
import ae.torvevik.core.exception.ErrorType
import app.health2.ModelWithMessage
import app.health2.UserMain
import app.mapper.HealthDataMapper
import app.network.api.UserApi
import app.support.ApiExceptionMapper
import auth.request.VerifyBelmeTraCodeNetworkRequest
import kotlinx.serialization.SerializationException
import result.Result
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.util.concurrent.CancellationException

/**
 * Swaps the code UAE Pass returned for the UAE Pass person (and, when the account exists, its
 * user data), mapped to UserMain through toWrapper. Every failure except cancellation comes back
 * as Result.Error.
 */
internal class VerifyBelmeTraCodeContinuation(
    private val errorMapper: ApiExceptionMapper,
    private val service: UserApi,
    private val code: String,
) {
    /**
     * Each invoke sends the code captured at construction, so calling it twice repeats the same
     * request.
     */
    suspend operator fun invoke(): Result<ModelWithMessage<UserMain>> =
        try {
            val response = service.verifyBelmeTraCode(VerifyBelmeTraCodeNetworkRequest(code = code))
            Result.Success(ModelWithMessage(data = HealthDataMapper.toWrapper(response.data), message = response.message))
        } catch (exception: Exception) {
            // Rethrown before any mapping so that a cancelled caller stops, as coroutines expect,
            // instead of receiving an Unknown error result.
            if (exception is CancellationException) throw exception
            // The first matching branch wins. Certificate path failures share the UnknownHost kind
            // with DNS failures, and HTTP status errors are left to errorMapper.
            Result.Error(
                when (exception) {
                    is SerializationException -> ApiException(ErrorType.SerializationError, exception.message)
                    is HttpException -> errorMapper.toApiException(exception)
                    is UnknownHostException, is CertPathValidatorException -> ApiException(ErrorType.UnknownHost, exception.message)
                    is SocketTimeoutException -> ApiException(ErrorType.Timeout, exception.message)
                    else -> ApiException(ErrorType.Unknown, exception.message)
                }
            )
        }
}
