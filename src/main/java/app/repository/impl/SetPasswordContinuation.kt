/*
 * Sets a new password and returns the user profile that the server sends back. invoke copies the
 * stored SetPasswordRequest into a SetPasswordNetworkRequest and calls service.setPassword. It
 * converts the response data with HealthDataMapper.toModel and pairs it with the server's message.
 * A failure at any of these steps, including mapping, ends in Result.Error through toError.
 * Cancellation is rethrown instead.
 */
package app.repository.impl

import ae.torvevik.core.exception.ApiException
import ae.torvevik.core.exception.ErrorType
import app.health2.ModelWithMessage
import app.health2.UserProfile
import app.mapper.HealthDataMapper
import app.network.api.UserApi
import app.support.ApiExceptionMapper
import api.request.SetPasswordRequest
import auth.request.SetPasswordNetworkRequest
import result.Result
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.util.concurrent.CancellationException
import kotlinx.serialization.SerializationException
import retrofit2.HttpException

internal class SetPasswordContinuation(
    private val errorMapper: ApiExceptionMapper,
    private val service: UserApi,
    private val request: SetPasswordRequest,
) {
    suspend operator fun invoke(): Result<ModelWithMessage<UserProfile>> =
        try {
            // All four fields are copied one to one, under the same names, on every invoke call.
            val networkRequest =
                SetPasswordNetworkRequest(
                    confirmPassword = request.confirmPassword,
                    mobile = request.mobile,
                    newPassword = request.newPassword,
                    verifieduuId = request.verifieduuId,
                )
    
            val response = service.setPassword(networkRequest)
    
            // If toModel throws, the same catch handles it, and it is reported as Unknown unless
            // it is one of the listed exception types.
            val userProfile = HealthDataMapper.toModel(response.data)
    
            Result.Success(
                ModelWithMessage(
                    data = userProfile,
                    message = response.message,
                ),
            )
        } catch (exception: Exception) {
            // Cancellation must escape, or a cancelled coroutine would receive a Result.Error.
            if (exception is CancellationException) throw exception
            Result.Error(exception.toError())
        }
    
    /**
     * Malformed bodies map to SerializationError and HTTP errors go to errorMapper. Host or
     * certificate failures map to UnknownHost, timeouts to Timeout, and everything else to
     * Unknown.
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
