/*
 * Fetches the address type from the API and wraps the outcome in a Result. On success, the
 * response data passes through g_2.G and is paired with the message from the same response. On
 * failure, cancellation is rethrown and any other exception becomes an ApiException chosen by its
 * type.
 */
package app.order.repository

import ae.torvevik.core.exception.ApiException
import app.model2.AddressTypeMain
import app.health2.ModelWithMessage
import app.support.ApiExceptionMapper
import ae.torvevik.core.exception.ErrorType
import app.coroutine.state.g_2
import kotlinx.serialization.SerializationException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.util.concurrent.CancellationException
import result.Result
import retrofit2.HttpException

internal class GetAddressTypeContinuation(
    private val handler: ApiExceptionMapper,
    private val repo: AddressRepoImp
) {
    /**
     * Each call makes one API request, and the outcome comes back as a value rather than as a
     * thrown exception.
     */
    suspend fun invokeSuspend(): Result<ModelWithMessage<AddressTypeMain>> {
        return try {
            val networkResponse = repo.api.getAddressType()
            // Any exception from g_2.G is caught below just like a network failure.
            val result: AddressTypeMain = g_2.G(networkResponse.data)
            Result.Success(ModelWithMessage(result, networkResponse.message))
        } catch (e: CancellationException) {
            // cancellation must propagate instead of becoming an error result
            throw e
        } catch (e: Exception) {
            // Only an HttpException goes to the handler; every other case builds the ApiException
            // directly from the exception's message.
            Result.Error(
                when (e) {
                    is SerializationException -> ApiException(ErrorType.SerializationError, e.message, 0)
                    is HttpException -> handler.toApiException(e)
                    is UnknownHostException, is CertPathValidatorException -> ApiException(ErrorType.UnknownHost, e.message, 0)
                    is SocketTimeoutException -> ApiException(ErrorType.Timeout, e.message, 0)
                    else -> ApiException(ErrorType.Unknown, e.message, 0)
                }
            )
        }
    }
}
