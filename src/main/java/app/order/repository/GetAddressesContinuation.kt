/*
 * Loads the address list from the API and returns it as a Result. Each element of the response
 * data is passed through g_2.F, and the results are collected into a PersistentList. Cancellation
 * is rethrown, and any other failure becomes an ApiException chosen by the exception's type.
 */
package app.order.repository

import ae.torvevik.core.exception.ApiException
import app.model2.Address
import app.persistent.PersistentList
import app.support.ApiExceptionMapper
import app.collections.asPersistentList
import ae.torvevik.core.exception.ErrorType
import app.coroutine.state.g_2
import kotlinx.serialization.SerializationException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.util.concurrent.CancellationException
import result.Result
import retrofit2.HttpException

internal class GetAddressesContinuation(
    private val handler: ApiExceptionMapper,
    private val repo: AddressRepoImp
) {
    suspend fun invokeSuspend(): Result<PersistentList<Address>> {
        return try {
            val networkResponse = repo.api.getAddresses()
            // The mapping keeps the response's order and size, so an empty data list still yields
            // a Success holding an empty PersistentList; an exception from g_2.F on one element
            // fails the whole call.
            val result: PersistentList<Address> =
                networkResponse.data.map { g_2.F(it) }.asPersistentList()
            // Only the list is returned; the response message is dropped here.
            Result.Success(result)
        } catch (e: CancellationException) {
            // cancellation must propagate instead of becoming an error result
            throw e
        } catch (e: Exception) {
            // The error kind follows the exception's type, and HTTP failures are handed to handler
            // for mapping.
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
