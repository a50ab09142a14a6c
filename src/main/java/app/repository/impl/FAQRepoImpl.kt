/*
 * Fetches the FAQ list from FaqApi on the dispatcher supplied by ApiExceptionMapper and returns a
 * Result instead of throwing. On success, each response item is mapped with toFaq into a
 * PersistentList and paired with the response message in a ModelWithMessage. Cancellation is
 * rethrown, and any other Exception is classified into an ApiException wrapped in Result.Error.
 */
package app.repository.impl

import ae.torvevik.core.exception.ApiException
import app.collections.asPersistentList
import app.health.repo.HistorySource
import app.health2.ModelWithMessage
import app.mapping.toFaq
import app.persistent.PersistentList
import app.support.ApiExceptionMapper
import ae.torvevik.core.exception.ErrorType
import faq2.Faq
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import app.network.api.FaqApi
import result.Result
import retrofit2.HttpException

class FAQRepoImpl(
    private val faqApi: FaqApi,
    private val requestHandler: ApiExceptionMapper
) : HistorySource {
    override suspend fun getFAQList(): Result<ModelWithMessage<PersistentList<Faq>>> =
        withContext(requestHandler.dispatcher) {
            try {
                val faqResponse = faqApi.getFaqList()
                Result.Success(
                    ModelWithMessage(
                        data = faqResponse.data.map { it.toFaq() }.asPersistentList(),
                        message = faqResponse.message
                    )
                )
            } catch (e: CancellationException) {
                // On the JVM, the kotlinx coroutines CancellationException is this same class, so
                // rethrowing keeps cancellation working; without this, the general catch below
                // would turn it into ErrorType.Unknown.
                throw e
            } catch (e: Exception) {
                // HTTP error responses are converted by the mapper, certificate-path failures
                // share the UnknownHost type with unresolved hosts, and anything unmatched becomes
                // Unknown.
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
}
