/*
 * Signs in with a mobile number and a password, and returns the mapped UserProfile along with the
 * server's message. invoke builds a SignInNetworkRequest, calls service.signIn and maps the data
 * with HealthDataMapper.toModel. An exception from the call or from mapping becomes Result.Error
 * through toError, except cancellation, which is rethrown.
 */
package app.repository.impl

import ae.torvevik.core.exception.ApiException
import ae.torvevik.core.exception.ErrorType
import app.health2.ModelWithMessage
import app.health2.UserProfile
import app.mapper.HealthDataMapper
import app.network.api.UserApi
import app.support.ApiExceptionMapper
import api.request.SignInRequest
import auth.request.SignInNetworkRequest
import result.Result
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.util.concurrent.CancellationException
import kotlinx.serialization.SerializationException
import retrofit2.HttpException

internal class SignInContinuation(
    private val errorMapper: ApiExceptionMapper,
    private val service: UserApi,
    private val request: SignInRequest,
) {
    suspend operator fun invoke(): Result<ModelWithMessage<UserProfile>> =
        try {
            // Only the mobile number and the password are sent.
            val networkRequest =
                SignInNetworkRequest(
                    mobile = request.mobile,
                    password = request.password,
                )

            val response = service.signIn(networkRequest)

            // A mapping failure here is caught below like a network failure.
            val userProfile = HealthDataMapper.toModel(response.data)

            Result.Success(
                ModelWithMessage(
                    data = userProfile,
                    message = response.message,
                ),
            )
        } catch (exception: Exception) {
            // Cancellation must propagate, not be reported as an error.
            if (exception is CancellationException) throw exception
            Result.Error(exception.toError())
        }
    
    /**
     * Picks an ErrorType by exception class, in order. HTTP errors are left to errorMapper, and
     * unlisted types become Unknown.
     */
    private fun Exception.toError(): ApiException =
        when (this) {
            is SerializationException -> {
                ApiException(ErrorType.SerializationError, message)
            }

            is HttpException -> {
                errorMapper.toApiException(this)
            }

            is UnknownHostException, is CertPathValidatorException -> {
                ApiException(ErrorType.UnknownHost, message)
            }

            is SocketTimeoutException -> {
                ApiException(ErrorType.Timeout, message)
            }

            else -> {
                ApiException(ErrorType.Unknown, message)
            }
        }
}
