/*
 * Sends only a new gender through userRepo.api.updateGender and returns the updated UserProfile
 * paired with the server's message in a ModelWithMessage. Cancellation is rethrown and
 * HttpException is converted by requestHandler. Other exceptions become an ApiException whose
 * ErrorType depends on the exception class.
 */
package app.repository.impl

import ae.torvevik.core.exception.ApiException
import app.health2.ModelWithMessage
import app.health2.UserProfile
import app.mapper.toModel
import app.support.ApiExceptionMapper
import auth.request.UpdateGenderNetworkRequest
import ae.torvevik.core.exception.ErrorType
import profile.update.UpdateGenderRequest
import result.Result
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.util.concurrent.CancellationException
import kotlinx.serialization.SerializationException
import retrofit2.HttpException

suspend fun updateProfileContinuation2(
    requestHandler: ApiExceptionMapper,
    userRepo: UserRepositoryImpl,
    request: UpdateGenderRequest
): Result<ModelWithMessage<UserProfile>> {
    try {
        val response =
            userRepo.api.updateGender(
                UpdateGenderNetworkRequest(
                    gender = request.gender,
                ),
            )
        // response.message is passed as is next to the mapped model. Only data is forced non-null,
        // so a null data field ends as ErrorType.Unknown.
        return Result.Success(
            ModelWithMessage(
                response.data!!.toModel(),
                response.message
            )
        )
    } catch (ex: CancellationException) {
        // Rethrown ahead of the general catch so that cancelling the calling coroutine is not
        // reported as a failure.
        throw ex
    } catch (ex: Exception) {
        val apiException = when (ex) {
            is SerializationException -> {
                ApiException(ErrorType.SerializationError, ex.message)
            }

            is HttpException -> requestHandler.toApiException(
                ex
            )

            is UnknownHostException, is CertPathValidatorException -> {
                // A failed certificate path check is reported with the same UnknownHost type as a
                // failed name lookup.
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
