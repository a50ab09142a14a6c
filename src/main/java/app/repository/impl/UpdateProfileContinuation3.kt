/*
 * Sends a new height, with its isHeightFeet flag, through userRepo.api.updateHeight. It returns
 * the updated UserProfile with the server's message in a ModelWithMessage. It runs on the caller's
 * coroutine context and reports every failure except cancellation as Result.Error.
 */
package app.repository.impl

import ae.torvevik.core.exception.ApiException
import app.health2.ModelWithMessage
import app.health2.UserProfile
import app.mapper.toModel
import app.support.ApiExceptionMapper
import auth.request.UpdateHeightNetworkRequest
import ae.torvevik.core.exception.ErrorType
import profile.update.UpdateHeightRequest
import result.Result
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.util.concurrent.CancellationException
import kotlinx.serialization.SerializationException
import retrofit2.HttpException

suspend fun updateProfileContinuation3(
    requestHandler: ApiExceptionMapper,
    userRepo: UserRepositoryImpl,
    request: UpdateHeightRequest
): Result<ModelWithMessage<UserProfile>> {
    try {
        // Both fields are copied unchanged; no unit conversion based on isHeightFeet happens here.
        val response =
            userRepo.api.updateHeight(
                UpdateHeightNetworkRequest(
                    isHeightFeet = request.isHeightFeet,
                    height = request.height,
                ),
            )
        // A null response.data makes !! throw NullPointerException, which the else branch maps to
        // ErrorType.Unknown.
        return Result.Success(
            ModelWithMessage(
                response.data!!.toModel(),
                response.message
            )
        )
    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: Exception) {
        // The when yields the single ApiException that is returned. HttpException is the only case
        // mapped by requestHandler; a SocketTimeoutException, for example, becomes
        // ErrorType.Timeout with its own message.
        val apiException = when (ex) {
            is SerializationException -> {
                ApiException(ErrorType.SerializationError, ex.message)
            }

            is HttpException -> requestHandler.toApiException(
                ex
            )

            is UnknownHostException, is CertPathValidatorException -> {
                ApiException(
                    ErrorType.UnknownHost, ex.message
                )
            }

            is SocketTimeoutException -> {
                ApiException(
                    ErrorType.Timeout, ex.message
                )
            }

            else -> {
                ApiException(
                    ErrorType.Unknown, ex.message
                )
            }
        }
        return Result.Error(
            apiException
        )
    }
}
