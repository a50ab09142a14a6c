/*
 * Signs a user in with the user name and password from the request given at construction, and
 * returns the mapped UserProfile with the server's message. execute copies the two fields into a
 * SignInEmailNetworkResponse, sends it through the repository's apiService, maps response.data
 * with HealthDataMapper.toModel and wraps the pair in Result.Success. Any failure in building,
 * calling or mapping is caught and converted to an ApiException in Result.Error, while
 * CancellationException is rethrown.
 */
package app.repository.impl

import ae.torvevik.core.exception.ApiException
import api.request.SignInEmailRequest
import app.health2.ModelWithMessage
import app.health2.UserProfile
import app.mapper.HealthDataMapper
import app.support.ApiExceptionMapper
import auth.request.SignInEmailNetworkResponse
import ae.torvevik.core.exception.ErrorType
import kotlinx.coroutines.CancellationException
import result.Result
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException

class SignInUsingEmailHandler(
    private val errorHandler: ApiExceptionMapper,
    private val repository: AuthRepoImp,
    private val request: SignInEmailRequest
) {
    suspend fun execute(): Result<ModelWithMessage<UserProfile>> {
        return try {
            // The fields are copied as they are, with no trimming or validation before sending.
            val requestNet = SignInEmailNetworkResponse(
                userName = request.userName,
                password = request.password
            )

            val response = repository.apiService.signInWithEmail(requestNet)
            val userData = HealthDataMapper.toModel(response.data)
            Result.Success(
                ModelWithMessage(userData, response.message)
            )
        } catch (t: Exception) {
            // Only an HttpException gets its translation from errorHandler; timeouts, unknown
            // hosts and certificate failures each get their own ErrorType, and everything else
            // falls to ErrorType.Unknown.
            val error = when (t) {
                is CancellationException -> throw t
                is kotlinx.serialization.SerializationException -> ApiException(
                    ErrorType.SerializationError,
                    t.message,
                    0
                )

                is HttpException -> {
                    errorHandler.toApiException(t)
                }

                is UnknownHostException, is CertPathValidatorException -> ApiException(
                    ErrorType.UnknownHost,
                    t.message,
                    0
                )

                is SocketTimeoutException -> ApiException(ErrorType.Timeout, t.message, 0)
                else -> ApiException(ErrorType.Unknown, t.message, 0)
            }
            return Result.Error(error)
        }
    }
}
