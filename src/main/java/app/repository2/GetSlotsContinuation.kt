/*
 * Fetches appointment slots for an in-person query and returns them with the server's message as a
 * Result. invoke converts the stored query with toInPersonRequest, calls getSlotsForRequest on the
 * repository's dataSource and maps the response data to SlotMain. It runs on whatever coroutine
 * context the caller uses, since no context switch is made. Every failure except cancellation is
 * returned as Result.Error with an ApiException chosen by exception class.
 */
package app.repository2

import ae.torvevik.core.exception.ApiException
import app.health2.ModelWithMessage
import app.model4.SlotMain
import app.model5.GetSlotsInPerson
import app.support.ApiExceptionMapper
import ae.torvevik.core.exception.ErrorType
import kotlinx.serialization.SerializationException
import result.Result
import retrofit2.HttpException
import slots.toInPersonRequest
import slots.toSlotMain
import java.util.concurrent.CancellationException

class GetSlotsContinuation(
    private val errorHandler: ApiExceptionMapper,
    private val repository: AppointmentRepoImpl,
    private val slotQuery: GetSlotsInPerson
) {
    /**
     * Calling again repeats the same request, because slotQuery cannot change after construction.
     */
    suspend operator fun invoke(): Result<ModelWithMessage<SlotMain>> {
        return try {
            val requestData = slotQuery.toInPersonRequest()
            val responseData = repository.dataSource.getSlotsForRequest(requestData)
            Result.Success(
                ModelWithMessage(
                    data = responseData.data.toSlotMain(),
                    message = responseData.message
                ),
            )
        } catch (taskCancelException: CancellationException) {
            // Cancellation must keep propagating; this catch precedes the Exception catch, which
            // would otherwise absorb it.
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
                    // Retrofit raises HttpException for non-2xx responses; the mapper builds the
                    // ApiException.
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
