/*
 * Fetches the monthly overview for a date range from the widget repository's API and converts it
 * into a MonthSnapshot. Both dates are formatted as ISO dates with the repository's formatter.
 * CommonUtils then turns the response's monthly overview into series data, using the same
 * repository's response mapper and formatter. Failures are sorted by exception type in the same
 * way as the sign-up call.
 */
package app.repository.impl

import ae.torvevik.core.exception.ApiException
import app.domain.stats.MonthSnapshot
import ae.torvevik.core.exception.ErrorType
import result.Result
import app.support.ApiExceptionMapper
import app.utils2.CommonUtils
import retrofit2.HttpException
import kotlinx.serialization.SerializationException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.util.Date
import java.util.concurrent.CancellationException

suspend fun widgetMonthlyOverviewContinuation(
    requestHandler: ApiExceptionMapper,
    repository: WidgetRemoteRepositoryImpl,
    startDate: Date?,
    endDate: Date?
): Result<MonthSnapshot> =
    try {
        // Both dates must be non-null; the !! operator throws a NullPointerException, which the
        // generic catch reports as an Unknown error.
        val apiResponse = repository.api.getMonthlyOverview(
            repository.dateFormatter.formatIsoDate(startDate!!),
            repository.dateFormatter.formatIsoDate(endDate!!)
        )
        // Conversion runs inside the try, so a failure in toSeriesData also comes back as
        // Result.Error.
        Result.Success(
            CommonUtils.toSeriesData(
                apiResponse.data.monthlyOverview,
                repository.responseMapper,
                repository.dateFormatter
            )
        )
    } catch (e: CancellationException) {
        // Cancellation propagates so that the caller's coroutine stops rather than receiving an
        // error result.
        throw e
    } catch (e: Exception) {
        val error = when (e) {
            is SerializationException -> ApiException(ErrorType.SerializationError, e.message, 0)
            is HttpException -> requestHandler.toApiException(e)
            // Certificate validation failures are reported like an unreachable host
            is UnknownHostException, is CertPathValidatorException -> ApiException(ErrorType.UnknownHost, e.message, 0)
            is SocketTimeoutException -> ApiException(ErrorType.Timeout, e.message, 0)
            else -> ApiException(ErrorType.Unknown, e.message, 0)
        }
        // HTTP errors carry whatever the mapper builds, while every other case uses code 0.
        Result.Error(error)
    }
