/*
 * Fetches widget activity for one challenge type and returns it as a Result: chart details on
 * success, or a typed ApiException on failure. invoke calls the repository's api with the query's
 * value and reads the response's data. It converts that data with AppUtils' toChartDetails, using
 * the repository's responseMapper and dateFormatter. Every other exception goes through toError.
 */
package app.repository.impl

import ae.torvevik.core.exception.ApiException
import ae.torvevik.core.exception.ErrorType
import app.domain.stats.WidgetActivityInfo
import app.support.ApiExceptionMapper
import app.util2.AppUtils
import challenge.ChallengeType
import result.Result
import widget.WidgetActivityResponse
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.util.concurrent.CancellationException
import kotlinx.serialization.SerializationException
import retrofit2.HttpException

internal class ActivityInfoContinuation(
    private val errorMapper: ApiExceptionMapper,
    private val repository: WidgetRemoteRepositoryImpl,
    private val query: ChallengeType,
) {
    suspend operator fun invoke(): Result<WidgetActivityInfo> =
        try {
            val response: WidgetActivityResponse = repository.api.getActivityInfo(query.value).data
    
            // Exceptions thrown inside toChartDetails are also caught below and map to Unknown unless
            // they match a listed type.
            Result.Success(
                value =
                    with(AppUtils) {
                        response.toChartDetails(
                            numberFormatter = repository.responseMapper,
                            dateFormatter = repository.dateFormatter,
                            type = query,
                        )
                    },
            )
        } catch (e: Exception) {
            // Coroutine cancellation must keep propagating; wrapping it in Result.Error would make
            // a cancelled call look like a failed request.
            if (e is CancellationException) throw e
            Result.Error(e.toError())
        }
    
    /**
     * The first matching branch wins. A certificate path failure is reported as UnknownHost, the
     * same as a failed host lookup. The original message, which may be null, is carried over.
     */
    private fun Exception.toError(): ApiException =
        when (this) {
            is SerializationException -> {
                ApiException(ErrorType.SerializationError, message)
            }

            is HttpException -> {
                // Non-2xx HTTP responses are handed to errorMapper, which builds the ApiException
                // itself.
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
