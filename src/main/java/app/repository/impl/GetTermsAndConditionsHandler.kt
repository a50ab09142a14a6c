/*
 * Fetches the terms-and-conditions text through the repository's service and returns it with the
 * server's message as ModelWithMessage<String?> in Result.Success. The data stays nullable here,
 * and TemplateRepoImp later replaces null with an empty string. Failures follow the same
 * translation as the other handlers: cancellation is rethrown, HTTP errors go through
 * errorHandler, and the rest become an ApiException with a fixed ErrorType and code 0.
 */
package app.repository.impl

import ae.torvevik.core.exception.ApiException
import app.health2.ModelWithMessage
import app.support.ApiExceptionMapper
import ae.torvevik.core.exception.ErrorType
import kotlinx.coroutines.CancellationException
import result.Result
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException

class GetTermsAndConditionsHandler(
    private val errorHandler: ApiExceptionMapper,
    private val repository: TemplateRepoImp
) {
    suspend fun execute(): Result<ModelWithMessage<String?>> {
        return try {
            val response = repository.service.getTermsAndConditions()
            // Data and message pass through unchanged, with no mapping step.
            Result.Success(ModelWithMessage(response.data, response.message))
        } catch (t: Exception) {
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
