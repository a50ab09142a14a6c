package app.repository.impl

import ae.torvevik.core.exception.ApiException
import ae.torvevik.core.exception.ErrorType
import app.health2.ModelWithMessage
import app.health2.UserMain
import app.mapper.HealthDataMapper
import app.network.api.UserApi
import app.support.ApiExceptionMapper
import auth.request.SignInBelmeTraOtpNetworkRequest
import kotlinx.serialization.SerializationException
import result.Result
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.util.concurrent.CancellationException

/**
 * Signs in the account found for a UAE Pass person once its one-time code was verified, mapped to
 * UserMain through toWrapper, as the other UAE Pass sign-ins. Every failure except cancellation
 * comes back as Result.Error.
 */
internal class SignInBelmeTraOtpContinuation(
    private val errorMapper: ApiExceptionMapper,
    private val service: UserApi,
    private val request: SignInBelmeTraOtpNetworkRequest,
) {
    suspend operator fun invoke(): Result<ModelWithMessage<UserMain>> =
        try {
            val response = service.signInWithBelmeTraOtp(request)
            Result.Success(ModelWithMessage(data = HealthDataMapper.toWrapper(response.data), message = response.message))
        } catch (exception: Exception) {
            if (exception is CancellationException) throw exception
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
