/*
 * Sends a profile update through userRepo.api and returns the mapped UserProfile as
 * Result.Success, or a Result.Error holding an ApiException. It switches no coroutine context, so
 * it runs on the caller's context.
 */
package app.repository.impl

import ae.torvevik.core.exception.ApiException
import app.health2.UserProfile
import app.mapper.toModel
import app.mapping.toNetworkRequest
import app.support.ApiExceptionMapper
import ae.torvevik.core.exception.ErrorType
import profile.update.UpdateProfile as UpdateProfileRequest
import result.Result
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.util.concurrent.CancellationException
import kotlinx.serialization.SerializationException
import retrofit2.HttpException

suspend fun updateProfileContinuation1(
    requestHandler: ApiExceptionMapper,
    userRepo: UserRepositoryImpl,
    request: UpdateProfileRequest
): Result<UserProfile> {
    try {
        // request.toNetworkRequest() converts the domain request before the call; a null
        // response.data makes !! throw, which ends as ErrorType.Unknown.
        val response =
            userRepo.api.updateProfile(
                request.toNetworkRequest(),
            )
        return Result.Success(
            response.data!!.toModel()
        )
    } catch (ex: CancellationException) {
        // This clause must stay before catch (Exception) so cancellation is rethrown rather than
        // turned into a Result.Error.
        throw ex
    } catch (ex: Exception) {
        // HttpException goes to requestHandler for its mapping; other types get an ErrorType
        // chosen by class, and the exception's message is kept.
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
