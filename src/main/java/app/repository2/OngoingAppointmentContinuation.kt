/*
 * Fetches the first page of upcoming appointments and returns them as a Result. invoke fixes page
 * 0 and size 10, formats the current time as toDate, requests appointments of type "Upcoming" from
 * the repository's dataSource and converts each returned item to an AppointmentItem. It runs on
 * the caller's coroutine context, and any failure other than cancellation becomes Result.Error
 * holding an ApiException chosen by exception class.
 */
package app.repository2

import ae.torvevik.core.exception.ApiException
import app.mapping.toPersistentList
import app.persistent.PersistentList
import app.support.ApiExceptionMapper
import app.util3.formatDateTime
import app.vcp.request.AppointmentsNetworkRequest
import com.onesignal.o0_2
import date.setTime
import ae.torvevik.core.exception.ErrorType
import kotlinx.serialization.SerializationException
import result.Result
import retrofit2.HttpException
import java.time.ZonedDateTime
import java.util.Calendar
import java.util.concurrent.CancellationException

class OngoingAppointmentContinuation(
    private val errorHandler: ApiExceptionMapper,
    private val repository: AppointmentRepoImpl
) {
    suspend operator fun invoke(): Result<PersistentList<AppointmentItem>> {
        return try {
            // Only the first ten appointments are requested; no later page is fetched here.
            val pageSize = 10
            val page = 0
            val initialTime = Calendar.getInstance().time.time
            setTime(initialTime)
            // ZonedDateTime.now() is read separately from the Calendar value above, so the two
            // times can differ by a few milliseconds.
            val date = formatDateTime(ZonedDateTime.now())
            val request = AppointmentsNetworkRequest(
                appointmentType = "Upcoming",
                toDate = date
            )
            // pageSize comes before page in this call's argument order, so swapping them would ask
            // for page 10 with size 0.
            val responseData = repository.dataSource.getAppointments(pageSize, page, request)
            val data = responseData.data.appointments.map {
                o0_2.T(it)
            }
            // An empty appointments array yields Success with an empty list.
            val appointmentResponse: PersistentList<AppointmentItem> = data.toPersistentList()
            Result.Success(appointmentResponse)
        } catch (taskCancelException: CancellationException) {
            // Cancellation is rethrown so the caller's coroutine stops; it must be caught before
            // Exception, of which it is a subclass.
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
                    // Non-2xx responses surface as HttpException, and the mapper turns them into
                    // an ApiException.
                    errorHandler.toApiException(exception)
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
