/*
 * Fetches leaderboards from the remote API and converts each entry into a ChallengeDetail with
 * SummaryMapper, returning them as an immutable list inside Result.Success. The repository
 * supplies the API client, plus the date formatter and response mapper that the conversion needs.
 * Errors from the call or the mapping are caught as one Exception, translated by type into an
 * ApiException and returned as Result.Error. Cancellation is rethrown so that the calling
 * coroutine still stops.
 */
package app.repository.impl

import ae.torvevik.core.exception.ApiException
import app.mapper.SummaryMapper
import app.support.ApiExceptionMapper
import challenge.ChallengeDetail
import ae.torvevik.core.exception.ErrorType
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CancellationException
import result.Result
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException

class GetLeaderboardsHandler(
    private val errorHandler: ApiExceptionMapper,
    private val repository : WidgetRemoteRepositoryImpl
) {

    suspend fun execute(): Result<PersistentList<ChallengeDetail>> {
        return try {
            val response = repository.api.getLeaderboards()
            val mapped = response.data.map {
                SummaryMapper.toUiModel(it,repository.dateFormatter, repository.responseMapper)
            }.toPersistentList()
            Result.Success(mapped)
        } catch (t: Exception) {
            // A body that kotlinx serialization cannot decode is reported as
            // ErrorType.SerializationError carrying the exception's message; only HTTP errors are
            // translated by errorHandler.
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
