/*
 * Signs a user in with a mobile number, password and belmeTraToken taken from the request supplied
 * at construction, and maps the server's reply into a UserMain. execute builds the network request
 * and calls signInWithBelmeTra on the repository's apiService. It then converts response.data with
 * HealthDataMapper.toWrapper and returns the result with the server's message. Each instance is
 * bound to one set of credentials. Exceptions from the call or the mapping become an ApiException
 * in Result.Error, and cancellation is rethrown.
 */
package app.repository.impl

import ae.torvevik.core.exception.ApiException
import api.request.SignInUaeTokenRequest
import app.health2.ModelWithMessage
import app.health2.UserMain
import app.mapper.HealthDataMapper
import app.support.ApiExceptionMapper
import auth.request.SignInNetworkUaeTokeRequest
import ae.torvevik.core.exception.ErrorType
import kotlinx.coroutines.CancellationException
import result.Result
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException

class SignInBelmeTraPhoneHandler(
    private val errorHandler: ApiExceptionMapper,
    private val repository: AuthRepoImp,
    private val request: SignInUaeTokenRequest
) {
    suspend fun execute(): Result<ModelWithMessage<UserMain>> {

        return try {
            // Copies mobile, password and belmeTraToken one to one into the network request; no
            // field is checked or altered here.
            val requestNet = SignInNetworkUaeTokeRequest(
                mobile = request.mobile,
                password = request.password,
                uuidBelmeTraToken = request.belmeTraToken
            )

            val response = repository.apiService.signInWithBelmeTra(requestNet)
            // The mapping runs inside the try, so a mapper failure is returned as an error instead
            // of escaping to the caller.
            val mappedData = HealthDataMapper.toWrapper(response.data)

            Result.Success(
                ModelWithMessage(mappedData, response.message)
            )
        } catch (t: Exception) {
            // Cancellation must be rethrown before the other branches; otherwise it would fall to
            // the else branch and be swallowed as ErrorType.Unknown.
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
