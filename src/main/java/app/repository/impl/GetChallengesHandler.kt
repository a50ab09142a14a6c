/*
 * Fetches the challenge list from the remote API and turns it into an immutable list of
 * ChallengeWithGraph, returning failure as a value instead of throwing it. execute takes the API
 * client, date formatter and response mapper from the repository passed in. It maps each response
 * item and wraps the list in Result.Success. Any Exception along the way is turned into an
 * ApiException inside Result.Error according to its type, except cancellation, which is rethrown.
 */
package app.repository.impl

import ae.torvevik.core.exception.ApiException
import app.mapper.WidgetChallengeMapper
import app.support.ApiExceptionMapper
import app.challenge.ChallengeWithGraph
import ae.torvevik.core.exception.ErrorType
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CancellationException
import result.Result
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException

class GetChallengesHandler(
    private val errorHandler: ApiExceptionMapper,
    private val repository : WidgetRemoteRepositoryImpl
) {

    suspend fun execute(): Result<PersistentList<ChallengeWithGraph>> {
        return try {
            val response = repository.api.getChallenges()
            // Items are mapped in order, one entry per element of response.data, so an empty data
            // list gives an empty Success.
            val mapped = response.data.map {
                WidgetChallengeMapper.toChallengeModel(
                    it,
                    dateFormatter = repository.dateFormatter,
                    responseMapper = repository.responseMapper
                )
            }.toPersistentList()
            Result.Success(mapped)
        } catch (t: Exception) {
            // This catch covers the mapper as well as the network call, so a mapping failure also
            // ends up here, most likely as ErrorType.Unknown.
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
