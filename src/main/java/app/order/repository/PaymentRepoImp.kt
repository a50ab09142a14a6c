/*
 * Implements PaymentRepository over PharmacyApi with three calls. Each one runs inside withContext
 * on requestHandler.dependency, sends a request, and converts the response data. It then returns
 * Result.Success, or Result.Error built by the shared toApiException. Cancellation is rethrown so
 * that it stops the coroutine instead of being reported as an error.
 */
package app.order.repository

import ae.torvevik.core.exception.ApiException
import app.model2.CheckPaymentStatusResponse
import app.model2.CreatePaymentResponse
import app.model2.PaymentConfirmationResponse
import app.support.ApiExceptionMapper
import com.onesignal.o0_2
import zennomex.request.CreatePaymentNetworkRequest
import domain.model.request.CreatePaymentRequest
import domain.model.request.PaymentConfirmationRequest
import ae.torvevik.core.exception.ErrorType
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import domain.repository.PaymentRepository
import app.order.api.PharmacyApi
import result.Result
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.util.concurrent.CancellationException

class PaymentRepoImp(
    val api: PharmacyApi,
    val requestHandler: ApiExceptionMapper
) : PaymentRepository {

    override suspend fun checkPaymentStatus(
        transactionId: String
    ): Result<CheckPaymentStatusResponse> = withContext(requestHandler.dependency) {
        try {
            // The transaction id is sent as the single entry of a HashMap under the key
            // "transactionId", not as a typed request.
            val networkResponse = api.checkPaymentStatus(
                args = hashMapOf("transactionId" to transactionId)
            )
            Result.Success(o0_2.U(networkResponse.data))
        } catch (e: CancellationException) {
            // This catch must come before the general one because CancellationException is itself
            // an Exception; otherwise a cancelled caller would get an Unknown error result.
            throw e
        } catch (e: Exception) {
            Result.Error(toApiException(e))
        }
    }

    override suspend fun paymentConfirmation(
        request: PaymentConfirmationRequest
    ): Result<PaymentConfirmationResponse> = withContext(requestHandler.dependency) {
        try {
            // The conversion by o0_2.a0 is inside the try, so a failure there becomes an error
            // result.
            val networkRequest = o0_2.a0(request)
            val networkResponse = api.paymentConfirmation(networkRequest)
            // The result is built from zennomexOrderNumber alone.
            Result.Success(
                PaymentConfirmationResponse(
                    zennomexOrderNumber = networkResponse.data.zennomexOrderNumber
                )
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Error(toApiException(e))
        }
    }

    override suspend fun createPayment(
        request: CreatePaymentRequest
    ): Result<CreatePaymentResponse> = withContext(requestHandler.dependency) {
        try {
            // Only amount, encounterId and language are copied from the domain request.
            val networkRequest = CreatePaymentNetworkRequest(
                amount = request.amount,
                encounterId = request.encounterId,
                language = request.language
            )
            val networkResponse = api.createPayment(networkRequest)
            Result.Success(o0_2.X(networkResponse.data))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Error(toApiException(e))
        }
    }

    /**
     * Maps an exception by type: SerializationError for serialization failures, UnknownHost for
     * unresolved hosts and for certificate path failures, Timeout for socket timeouts, and Unknown
     * otherwise, while HTTP errors are passed to requestHandler. For example, a
     * SocketTimeoutException with message "timeout" becomes ApiException(ErrorType.Timeout,
     * "timeout", 0).
     */
    private fun toApiException(e: Exception): ApiException {
        return when (e) {
            is SerializationException -> ApiException(ErrorType.SerializationError, e.message, 0)
            is HttpException -> requestHandler.toApiException(e)
            is UnknownHostException, is CertPathValidatorException -> ApiException(ErrorType.UnknownHost, e.message, 0)
            is SocketTimeoutException -> ApiException(ErrorType.Timeout, e.message, 0)
            else -> ApiException(ErrorType.Unknown, e.message, 0)
        }
    }
}
