/*
 * Sends one set-password-by-e-mail call and turns its outcome into a Result, catching errors
 * itself rather than going through errorMapper.handle. Request fields are renamed into the network
 * request, and the reply's data goes through HealthDataMapper.toModel. Exceptions are sorted into
 * ApiException error types, with HTTP failures handed to errorMapper.
 */
package app.repository.impl

import ae.torvevik.core.exception.ApiException
import ae.torvevik.core.exception.ErrorType
import api.request.SetPasswordEmailRequest
import app.health2.ModelWithMessage
import app.health2.UserProfile
import app.mapper.HealthDataMapper
import app.network.api.UserApi
import app.support.ApiExceptionMapper
import auth.request.SetPasswordForEmailNetworkRequest
import kotlinx.serialization.SerializationException
import result.Result
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.util.concurrent.CancellationException

/**
 * Sets the password of an account found by e-mail (the request's mobile field holds the address)
 * and wraps the mapped profile and the server message in a Result, as [SetPasswordContinuation]
 * does for the mobile variant. Every failure except cancellation comes back as Result.Error.
 */
internal class SetPasswordForEmailContinuation(
    private val errorMapper: ApiExceptionMapper,
    private val service: UserApi,
    private val request: SetPasswordEmailRequest,
) {
    suspend operator fun invoke(): Result<ModelWithMessage<UserProfile>> =
        try {
            // The uuid becomes verifieduuId and password becomes newPassword, while
            // confirmPassword passes as it is.
            val networkRequest =
                SetPasswordForEmailNetworkRequest(
                    confirmPassword = request.confirmPassword,
                    userName = request.mobile,
                    newPassword = request.password,
                    verifieduuId = request.uuid,
                )
            val response = service.setPasswordForEmail(networkRequest)
            Result.Success(ModelWithMessage(data = HealthDataMapper.toModel(response.data), message = response.message))
        } catch (exception: Exception) {
            // Kotlin's CancellationException is this same class, so a cancelled coroutine is
            // rethrown rather than reported as an error.
            if (exception is CancellationException) throw exception
            // A failed host lookup and a rejected certificate chain both map to UnknownHost. Any
            // other exception, such as an IllegalStateException, becomes Unknown with its message
            // kept.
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
