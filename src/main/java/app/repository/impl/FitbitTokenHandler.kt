/*
 * Performs one authorization-code token exchange: the code and PKCE verifier given at construction
 * are sent through the owning FitbitAuthRepositoryImpl's api on the mapper's dispatcher. A
 * successful response yields its data as Result.Success. Any other Exception is classified into an
 * ApiException and returned as Result.Error, while cancellation is rethrown. Each instance holds a
 * single code, and fetchFitbitAuthToken builds a new handler for each call.
 */
package app.repository.impl

import ae.torvevik.core.exception.ApiException
import app.support.ApiExceptionMapper
import ae.torvevik.core.exception.ErrorType
import networking.fitbit.model.FitbitAuthModel
import networking.fitbit.model.FitbitTokenRequest
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import result.Result
import retrofit2.HttpException

class FitbitTokenHandler(
    private val requestHandler: ApiExceptionMapper,
    private val fitbitAuthRepo: FitbitAuthRepositoryImpl,
    private val authCode: String,
    private val codeVerifier: String
) {
    /**
     * This is not declared as an operator, so callers have to write invoke() explicitly rather
     * than calling the instance directly.
     */
    suspend fun invoke(): Result<FitbitAuthModel> {
        return withContext(requestHandler.dispatcher) {
            try {
                Result.Success(
                    fitbitAuthRepo.api.getToken(FitbitTokenRequest(authCode, codeVerifier)).data
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                val error = when (e) {
                    is SerializationException -> ApiException(ErrorType.SerializationError, e.message, 0)
                    is HttpException -> requestHandler.toApiException(e)
                    is UnknownHostException, is CertPathValidatorException ->
                        ApiException(ErrorType.UnknownHost, e.message, 0)
                    is SocketTimeoutException -> ApiException(ErrorType.Timeout, e.message, 0)
                    else -> ApiException(ErrorType.Unknown, e.message, 0)
                }
                Result.Error(error)
            }
        }
    }
}
