/*
 * Gets and refreshes Whoop tokens through the token API, running each call on the context the
 * exception mapper holds. Each public method builds a one-shot handler from the mapper, this
 * repository (for its api) and the code or token, then invokes it. The handler catches failures
 * and returns a Result. getToken passes that Result on, while refreshToken keeps only a success.
 */
package app.repository.impl

import app.health.repo.WhoopAuthRepository
import app.network.auth.TokenRefresher
import app.support.ApiExceptionMapper
import ae.torvevik.core.exception.ApiException
import ae.torvevik.core.exception.ErrorType
import app.whoop.model2.WhoopAuthModel
import app.whoop.model2.WhoopTokenRequest
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import app.network.api.WhoopTokenApi
import result.Result
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.util.concurrent.CancellationException

class WhoopAuthRepositoryImpl(
    val api: WhoopTokenApi,
    private val requestHandler: ApiExceptionMapper
) : WhoopAuthRepository, TokenRefresher {

    /**
     * Runs the code exchange on the mapper's context and returns the handler's Result unchanged.
     */
    override suspend fun getToken(code: String): Result<WhoopAuthModel> = withContext(
        requestHandler.dependency
    ) {
        WhoopGetTokenHandler(
            errorMapper = requestHandler,
            whoopAuthRepository = this@WhoopAuthRepositoryImpl,
            authCode = code
        ).invoke()
    }

    /**
     * Returns null on any failure, so the ApiException with its error type is dropped here.
     */
    override suspend fun refreshToken(token: String): WhoopAuthModel? {
        val result = withContext(requestHandler.dependency) {
            WhoopRefreshTokenHandler(
                errorMapper = requestHandler,
                whoopAuthRepository = this@WhoopAuthRepositoryImpl,
                refreshToken = token
            ).invoke()
        }

        return (result as? Result.Success)?.value
    }

    class WhoopRefreshTokenHandler(
        private val errorMapper: ApiExceptionMapper,
        private val whoopAuthRepository: WhoopAuthRepositoryImpl,
        private val refreshToken: String,
    ) {

        /**
         * Sends the refresh token in the request's code field, and Result.Success wraps
         * response.data as returned.
         */
        suspend operator fun invoke(): Result<WhoopAuthModel> = try {
            val response = whoopAuthRepository.api.refreshToken(
                WhoopTokenRequest(code = refreshToken)
            )
            Result.Success(response.data)
        } catch (ex: CancellationException) {
            // Rethrown so that cancelling the caller is not turned into an error result.
            throw ex
        } catch (error: Exception) {
            Result.Error(error.toApiException())
        }

        private fun Throwable.toApiException(): ApiException {
            // HTTP errors go to the shared mapper, certificate path failures count as an unknown
            // host, and anything unlisted becomes Unknown with its original message.
            return when (val throwable = this) {
                is SerializationException -> ApiException(
                    type = ErrorType.SerializationError,
                    message = throwable.message,
                )

                is HttpException -> errorMapper.toApiException(throwable)

                is UnknownHostException,
                is CertPathValidatorException,
                    -> ApiException(
                    type = ErrorType.UnknownHost,
                    message = throwable.message,
                )

                is SocketTimeoutException -> ApiException(
                    type = ErrorType.Timeout,
                    message = throwable.message,
                )

                else -> ApiException(
                    type = ErrorType.Unknown,
                    message = throwable.message,
                )
            }
        }
    }
}
