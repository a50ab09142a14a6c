/*
 * Checks and creates appointment payments through AppointmentApi, returning each outcome as a
 * Result. search sends the transaction id as a query map to getPosting and converts the
 * CheckPaymentStatusNetworkResponse payload through o0_2.U. resolveSearch builds a
 * CreatePaymentNetworkVCPRequest, posts it with postPayment and converts the
 * CreatePaymentNetworkResponse payload through o0_2.X. Both run on the mapper's dependency
 * context, share the same exception classification and rethrow cancellation.
 */
package app.repository2

import ae.torvevik.core.exception.ApiException
import app.model2.CheckPaymentStatusResponse
import app.model2.CreatePaymentResponse
import app.support.ApiExceptionMapper
import com.onesignal.o0_2
import zennomex.request.CreatePaymentNetworkVCPRequest
import domain.model.request.CreatePaymentVCPRequest
import zennomex.response.CheckPaymentStatusNetworkResponse
import zennomex.response.CreatePaymentNetworkResponse
import ae.torvevik.core.exception.ErrorType
import result.Result
import retrofit2.HttpException
import api2.AppointmentApi
import app.data.remote.SearchSource
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.util.concurrent.CancellationException

class VCPPaymentRepoImp(
    private val service: AppointmentApi,
    private val requestHandler: ApiExceptionMapper
) : SearchSource {

    /**
     * query is used as the transaction id, not as free search text.
     */
    override suspend fun search(query: String): Result<CheckPaymentStatusResponse> =
        withContext(requestHandler.dependency) {
            try {
                // A fresh map per call holds the single transactionId entry; an empty query is
                // still sent as it is.
                val map = hashMapOf<String,String>()
                map["transactionId"] = query
                val response = service.getPosting(map)
                // A payload of any other type fails the cast and is reported as ErrorType.Unknown.
                val data = o0_2.U(
                    response.data as CheckPaymentStatusNetworkResponse
                )
                Result.Success(data)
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

    override suspend fun resolveSearch(param: CreatePaymentVCPRequest): Result<CreatePaymentResponse> =
        withContext(requestHandler.dependency) {
            try {
                // Only encounterId, language and appointmentId are copied from the domain request.
                val networkRequest =CreatePaymentNetworkVCPRequest(
                    encounterId = param.encounterId,
                    language = param.language,
                    appointmentId = param.appointmentId
                )
                val response = service.postPayment(networkRequest)
                val data = o0_2.X(
                    response.data as CreatePaymentNetworkResponse
                )
                Result.Success(data)
            } catch (e: CancellationException) {
                // Rethrown before the general catch so that cancelling the caller stops payment
                // creation instead of yielding Result.Error.
                throw e
            } catch (e: Exception) {
                // HTTP errors go to the mapper; host and certificate failures become UnknownHost,
                // timeouts become Timeout, and everything else becomes Unknown.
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
