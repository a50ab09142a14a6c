/*
 * Sends a sign-up request through the auth repository's API service and wraps the outcome in a
 * Result. The request is converted with toRequest before sending, and on success the response data
 * is mapped into a UserMain. Any failure other than cancellation is sorted into an ApiException by
 * exception type, with HTTP errors handed to the mapper.
 */
package app.repository.impl

import ae.torvevik.core.exception.ApiException
import api.request.SignUpRequestBelmeTra
import ae.torvevik.core.exception.ErrorType
import app.health2.UserMain
import app.mapper.toWrapper
import app.request.toRequest
import result.Result
import app.support.ApiExceptionMapper
import kotlinx.serialization.SerializationException
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.util.concurrent.CancellationException

suspend fun signUpBelmeTraContinuation(
    mapper: ApiExceptionMapper,
    authRepo: AuthRepoImp,
    request: SignUpRequestBelmeTra
): Result<UserMain> =
    try {
        val response = authRepo.apiService.signUpBelmeTra(request.toRequest())
        Result.Success(response.data.toWrapper())
    } catch (e: CancellationException) {
        // Cancellation is rethrown instead of being turned into an error, so the calling coroutine
        // still ends as cancelled.
        throw e
    } catch (e: Exception) {
        val error = when (e) {
            is SerializationException -> ApiException(ErrorType.SerializationError, e.message, 0)
            is HttpException -> mapper.toApiException(e)
            // Certificate validation failures are reported like an unreachable host
            is UnknownHostException, is CertPathValidatorException -> ApiException(ErrorType.UnknownHost, e.message, 0)
            is SocketTimeoutException -> ApiException(ErrorType.Timeout, e.message, 0)
            else -> ApiException(ErrorType.Unknown, e.message, 0)
        }
        // Failures raised while mapping the response also land here, because the mapping runs
        // inside the try.
        Result.Error(error)
    }
