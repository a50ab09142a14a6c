/*
 * Signs in with a user name, a password and a BelmeTra token, and returns a UserMain together with
 * the server's message. invoke builds a SignInEmailNetworkUaeTokeRequest and calls
 * service.signInBelmeTraEmailCredentials. It converts the data with HealthDataMapper.toWrapper
 * rather than the toModel used by the mobile sign-in. Any non-cancellation exception is turned
 * into Result.Error by toError.
 */
package app.repository.impl

import ae.torvevik.core.exception.ApiException
import ae.torvevik.core.exception.ErrorType
import app.health2.ModelWithMessage
import app.health2.UserMain
import app.mapper.HealthDataMapper
import app.network.api.UserApi
import app.support.ApiExceptionMapper
import api.request.SignInEmailWithUAETokenRequest
import auth.request.SignInEmailNetworkUaeTokeRequest
import result.Result
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.util.concurrent.CancellationException
import kotlinx.serialization.SerializationException
import retrofit2.HttpException

internal class SignInBelmeTraContinuation(
    private val errorMapper: ApiExceptionMapper,
    private val service: UserApi,
    private val request: SignInEmailWithUAETokenRequest,
) {
    suspend operator fun invoke(): Result<ModelWithMessage<UserMain>> =
        try {
            // The request's belmeTraToken goes into the network field uuidBelmeTraToken; the other
            // two fields keep their names.
            val networkRequest =
                SignInEmailNetworkUaeTokeRequest(
                    userName = request.userName,
                    password = request.password,
                    uuidBelmeTraToken = request.belmeTraToken,
                )

            val response = service.signInBelmeTraEmailCredentials(networkRequest)

            // toWrapper yields a UserMain, not the UserProfile that the mobile-number sign-in
            // returns.
            val userMain = HealthDataMapper.toWrapper(response.data)

            Result.Success(
                ModelWithMessage(
                    data = userMain,
                    message = response.message,
                ),
            )
        } catch (exception: Exception) {
            // Rethrowing lets structured concurrency cancel the caller; wrapping it would turn it
            // into an ordinary error.
            if (exception is CancellationException) throw exception
            Result.Error(exception.toError())
        }
    
    /**
     * First match wins. A CertPathValidatorException is grouped with UnknownHostException as
     * UnknownHost. An exception that matches no branch becomes Unknown, carrying its own message.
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
