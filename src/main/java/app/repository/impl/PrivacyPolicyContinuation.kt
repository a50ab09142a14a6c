/*
 * Fetches the privacy policy from the repository's service and returns its data and message in a
 * ModelWithMessage inside Result.Success. Any exception other than cancellation becomes
 * Result.Error, with its ApiException chosen by toError.
 */
package app.repository.impl

import ae.torvevik.core.exception.ApiException
import ae.torvevik.core.exception.ErrorType
import app.health2.ModelWithMessage
import app.support.ApiExceptionMapper
import result.Result
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.util.concurrent.CancellationException
import kotlinx.serialization.SerializationException
import retrofit2.HttpException

internal class PrivacyPolicyContinuation(
    private val errorMapper: ApiExceptionMapper,
    private val repository: TemplateRepoImp,
) {
    suspend operator fun invoke(): Result<ModelWithMessage<Any?>> =
        try {
            val response = repository.service.getPrivacyPolicy()
    
            // The data is passed through without mapping, which is why the result's type parameter
            // is Any?.
            val domainData = response.data

            Result.Success(
                ModelWithMessage(
                    data = domainData,
                    message = response.message,
                ),
            )
        } catch (exception: Exception) {
            // Rethrown so that coroutine cancellation is not reported as a request failure.
            if (exception is CancellationException) throw exception
            Result.Error(exception.toError())
        }
    
    /**
     * Same class-to-ErrorType mapping as the other continuations. Order matters only where types
     * overlap; the first match wins and anything unlisted becomes Unknown.
     */
    private fun Exception.toError(): ApiException =
        when (this) {
            is SerializationException -> {
                ApiException(ErrorType.SerializationError, message)
            }
    
            is HttpException -> {
                errorMapper.toApiException(this)
            }
    
            is UnknownHostException, is CertPathValidatorException -> {
                ApiException(ErrorType.UnknownHost, message)
            }
    
            is SocketTimeoutException -> {
                ApiException(ErrorType.Timeout, message)
            }
    
            else -> {
                ApiException(ErrorType.Unknown, message)
            }
        }
}
