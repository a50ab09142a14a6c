/*
 * Fetches the discover list from the API, maps each item to its UI model and returns them as a
 * persistent list inside Result.Success. Every failure except cancellation becomes an ApiException
 * wrapped in Result.Error, so callers branch on the result instead of catching exceptions.
 */
package app.repository.impl

import ae.torvevik.core.exception.ApiException
import app.support.ApiExceptionMapper
import ae.torvevik.core.exception.ErrorType
import app.health.repo.DiscoverListSource
import app.mapping.toUiModel
import app.persistent.PersistentList
import app.persistent.toPersistentList
import app.networking.discover.Discover
import app.network.api.DiscoverApi
import result.Result
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import retrofit2.HttpException

class DiscoverRepoImp(private val discoverService: DiscoverApi, private val requestHandler: ApiExceptionMapper): DiscoverListSource {

    override suspend fun getDiscoverList(): Result<PersistentList<Discover>> {

        // The fetch, the mapping and the error translation all run in the context supplied by the
        // mapper's dependency.
        return withContext(requestHandler.dependency) {
            try {
                val response = discoverService.getDiscoverList()
                Result.Success(response.data.map { it.toUiModel() }.toPersistentList())
            } catch (ex: CancellationException) {
                // Cancellation is rethrown so the coroutine actually stops; otherwise the broad
                // catch below would report it as an ordinary error.
                throw ex
            } catch (ex: Exception) {
                // HTTP errors are handed to the mapper, name-resolution and certificate-path
                // failures both become UnknownHost, and every non-HTTP error carries code 0.
                val apiException = when (ex) {
                    is SerializationException -> ApiException(ErrorType.SerializationError, ex.message, 0)
                    is HttpException -> requestHandler.toApiException(ex)
                    is UnknownHostException, is CertPathValidatorException -> ApiException(ErrorType.UnknownHost, ex.message, 0)
                    is SocketTimeoutException -> ApiException(ErrorType.Timeout, ex.message, 0)
                    else -> ApiException(ErrorType.Unknown, ex.message, 0)
                }
                Result.Error(apiException)
            }
        }
    }
}
