/*
 * Requests live tracking for one order and returns it as a Result. The encounterId from the
 * OrderTrackingRequest is sent as a string inside an OrderTrackingNetworkRequest, and the response
 * data is turned into a LiveTracking by toLiveTracking. Cancellation is rethrown, and other
 * failures become an ApiException chosen by type.
 */
package app.order.repository

import ae.torvevik.core.exception.ApiException
import app.model2.LiveTracking
import app.support.ApiExceptionMapper
import zennomex.request.OrderTrackingNetworkRequest
import domain.model.request.OrderTrackingRequest
import app.resources.toLiveTracking
import ae.torvevik.core.exception.ErrorType
import kotlinx.serialization.SerializationException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.util.concurrent.CancellationException
import result.Result
import retrofit2.HttpException

/**
 * liveTrace is fixed at construction, so every invokeSuspend on one instance asks about the same
 * encounter.
 */
internal class GetLiveTraceContinuation(
    private val handler: ApiExceptionMapper,
    private val repo: OrderRepoImp,
    private val liveTrace: OrderTrackingRequest
) {
    suspend fun invokeSuspend(): Result<LiveTracking> {
        return try {
            // The request is built inside the try, so a failure while building it is also returned
            // as an error result.
            val networkRequest = OrderTrackingNetworkRequest(
                encounterId = liveTrace.encounterId.toString()
            )
            val networkResponse = repo.api.getLiveTrace(networkRequest)
            // A failure inside toLiveTracking is mapped by the same catch; the response message is
            // not used.
            Result.Success(networkResponse.data.toLiveTracking())
        } catch (e: CancellationException) {
            // cancellation must propagate instead of becoming an error result
            throw e
        } catch (e: Exception) {
            // The exception type picks the ErrorType, and only HttpException goes through handler.
            Result.Error(
                when (e) {
                    is SerializationException -> ApiException(ErrorType.SerializationError, e.message, 0)
                    is HttpException -> handler.toApiException(e)
                    is UnknownHostException, is CertPathValidatorException -> ApiException(ErrorType.UnknownHost, e.message, 0)
                    is SocketTimeoutException -> ApiException(ErrorType.Timeout, e.message, 0)
                    else -> ApiException(ErrorType.Unknown, e.message, 0)
                }
            )
        }
    }
}
