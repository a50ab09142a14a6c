/*
 * Sends one weight update, taken from the UpdateWeightRequest given at construction, through
 * repository.api.updateWeight and returns a Result. On success the response data is turned into a
 * model with toModel and paired with the server message in ModelWithMessage. execute does not
 * switch context, so it runs wherever the caller invokes it.
 */
package app.repository.impl

import ae.torvevik.core.exception.ApiException
import ae.torvevik.core.exception.ErrorType
import app.auth.response.OtpVerifyData
import app.health2.ModelWithMessage
import app.mapper.toModel
import app.support.ApiExceptionMapper
import auth.request.UpdateWeightNetworkRequest
import kotlinx.serialization.SerializationException
import profile.update.UpdateWeightRequest
import result.Result
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

class UpdateProfileHandler(
    val handler: ApiExceptionMapper,
    val repository: UserRepositoryImpl,
    val profile: UpdateWeightRequest
) {
    suspend fun execute() =
        try {
            result.Result.Success(
                repository.api.updateWeight(
                    UpdateWeightNetworkRequest(profile.weight, profile.isWeightPound)
                ).let { response ->
                    ModelWithMessage((response.data as OtpVerifyData).toModel(),response.message)
                }
            )
        } catch (err: CancellationException) {
            // Rethrown so the Exception branch cannot absorb coroutine cancellation and report it
            // as an error.
            throw err
        } catch (err: Exception) {
            Result.Error(
                when (err) {
                    is SerializationException -> ApiException(ErrorType.SerializationError, err.message, 0)
                    is HttpException -> handler.toApiException(err)
                    is UnknownHostException, is CertPathValidatorException -> ApiException(ErrorType.UnknownHost, err.message, 0)
                    is SocketTimeoutException -> ApiException(ErrorType.Timeout, err.message, 0)
                    else -> ApiException(ErrorType.Unknown, err.message, 0)
                }
            )
        }
}
