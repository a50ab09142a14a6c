/*
 * Loads one page of facilities near a location and reports the outcome as a Result instead of
 * throwing. loadPage switches to the coroutine context supplied by the mapper, builds a request
 * from the filter's coordinates, calls the API, maps each returned item to a Facility and wraps
 * the list in Result.Success. Any failure other than cancellation becomes Result.Error holding an
 * ApiException whose ErrorType is picked by the exception's class.
 */
package app.repository2

import ae.torvevik.core.exception.ApiException
import app.data.remote.PagedSource
import app.mapping.toPersistentList
import app.model4.Facility
import app.model5.GetFacility
import app.persistent.PersistentList
import app.support.ApiExceptionMapper
import app.util.toFacility
import app.vcp.request.FacilityRequest
import api2.FacilityApi
import ae.torvevik.core.exception.ErrorType
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import result.Result
import retrofit2.HttpException
import java.util.concurrent.CancellationException

class FacilityRepoImpl(
    private val api: FacilityApi,
    private val requestHandler: ApiExceptionMapper
) : PagedSource {
    override suspend fun loadPage(page: Int, size: Int, filter: GetFacility): Result<PersistentList<Facility>> =
        withContext(requestHandler.dependency) {
            try {
                // Only latitude and longitude go into the request body; page and size are passed
                // to the API call as separate arguments, unchanged.
                val request = FacilityRequest(lat = filter.lat, long = filter.long)
                val responseData = api.getFacilities(page, size, request)
                val data = responseData.data.facilities.map {
                    it.toFacility()
                }
                // An empty facilities array yields Success with an empty list, not an error.
                val facilityResponse = data.toPersistentList()

                Result.Success(facilityResponse)
            } catch (taskCancelException: CancellationException) {
                // Cancellation is rethrown so the coroutine still stops; this catch must stay
                // before the Exception one, because CancellationException is itself an Exception
                // and would otherwise become Result.Error.
                throw taskCancelException
            } catch (exception: Exception) {
                val error = when (exception) {
                    is SerializationException -> {
                        ApiException(
                            errorType = ErrorType.SerializationError,
                            message = exception.message
                        )
                    }

                    is HttpException -> {
                        // Retrofit reports non-2xx responses as HttpException; turning the status
                        // into an ApiException is left to the mapper.
                        requestHandler.toApiException(exception)
                    }

                    is java.net.UnknownHostException, is java.security.cert.CertPathValidatorException -> {
                        ApiException(
                            errorType = ErrorType.UnknownHost,
                            message = exception.message
                        )
                    }

                    is java.net.SocketTimeoutException -> {
                        ApiException(
                            errorType = ErrorType.Timeout,
                            message = exception.message
                        )
                    }

                    else -> {
                        ApiException(
                            errorType = ErrorType.Unknown,
                            message = exception.message
                        )
                    }
                }
                Result.Error(error)
            }
        }
}
