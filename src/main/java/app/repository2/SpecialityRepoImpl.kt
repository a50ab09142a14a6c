/*
 * Fetches one page of specialities and reports the outcome as a Result rather than throwing. The
 * call runs on the mapper's dispatcher. The payload is cast to SpecialitiesMainResponse, its list
 * is passed through toRecentWithCount, and the result is paired with the server's message. Any
 * failure except cancellation becomes Result.Error holding an ApiException chosen by exception
 * class.
 */
package app.repository2

import ae.torvevik.core.exception.ApiException
import app.health2.ModelWithMessage
import app.model4.Speciality
import speciality.SpecialitiesMainResponse
import specialitymapper.toRecentWithCount
import app.support.ApiExceptionMapper
import ae.torvevik.core.exception.ErrorType
import result.Result
import retrofit2.HttpException
import api2.SpecialityApi
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import app.data.remote.ListPageSource
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.util.concurrent.CancellationException

class SpecialityRepoImpl(
    private val service: SpecialityApi,
    private val requestHandler: ApiExceptionMapper
) : ListPageSource {

    override suspend fun fetchListPage(pageNumber: Int, pageSize: Int): Result<ModelWithMessage<List<Speciality>>> =
        withContext(requestHandler.dispatcher) {
            try {
                val response = service.getSpecialities(pageNumber, pageSize)
                // If response.data is of another type, the cast throws, and that exception falls
                // to the Unknown branch below.
                val data = (response.data as SpecialitiesMainResponse).specialities.toRecentWithCount()
                Result.Success(ModelWithMessage(data, response.message))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                val ex = when (e) {
                    is SerializationException -> ApiException(ErrorType.SerializationError, e.message, 0)
                    is HttpException -> requestHandler.toApiException(e)
                    is UnknownHostException, is CertPathValidatorException ->
                        ApiException(ErrorType.UnknownHost, e.message, 0)
                    is SocketTimeoutException -> ApiException(ErrorType.Timeout, e.message, 0)
                    else -> ApiException(ErrorType.Unknown, e.message, 0)
                }
                Result.Error(ex)
            }
        }

}
