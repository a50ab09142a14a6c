/*
 * Wraps FitbitTokenApi for two token calls: refreshing an existing token and exchanging an
 * authorization code. refreshToken runs the call on the mapper's dispatcher, classifies failures
 * into ApiException the same way as the other repositories, then collapses the Result into a
 * nullable model. The code exchange is delegated to FitbitTokenHandler, which receives this
 * instance and reads its api property, so that property has to stay reachable from the handler.
 */
package app.repository.impl

import ae.torvevik.core.exception.ApiException
import app.health.repo.FitbitAuthRepository
import app.support.ApiExceptionMapper
import ae.torvevik.core.exception.ErrorType
import fitbit.api.TokenCallback
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import networking.fitbit.model.FitbitAuthModel
import networking.fitbit.model.FitbitRefreshTokenRequest
import app.network.api.FitbitTokenApi
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.util.concurrent.CancellationException
import result.Result
import retrofit2.HttpException

class FitbitAuthRepositoryImpl(
    val api: FitbitTokenApi,
    private val requestHandler: ApiExceptionMapper
) : FitbitAuthRepository, TokenCallback {
    override suspend fun refreshToken(
        refreshToken: String
    ): FitbitAuthModel? {
        val result: Result<FitbitAuthModel> = withContext(requestHandler.dispatcher) {
            try {
                Result.Success(api.refreshToken(FitbitRefreshTokenRequest(refreshToken)).data)
            } catch (e: CancellationException) {
                // Rethrown so that cancellation propagates to the caller instead of becoming an
                // error that would then come back as a null token.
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
        // Every Result.Error, whatever its ErrorType, becomes null here, so callers of
        // refreshToken see no difference between a timeout and an HTTP rejection. Only the model
        // from a success is passed on.
        return when (result) {
            is Result.Error -> {
                null
            }
            is Result.Success -> {
                result.value
            }
        }
    }

    /**
     * Exchanges the authorization code and its PKCE code verifier for tokens (FitbitTokenHandler
     * does the call); errors come back as Result.Error.
     */
    suspend fun fetchFitbitAuthToken(code: String, codeVerifier: String): Result<FitbitAuthModel> =
        FitbitTokenHandler(requestHandler, this, code, codeVerifier).invoke()
}
