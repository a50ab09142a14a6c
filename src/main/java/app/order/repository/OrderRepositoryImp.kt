/*
 * Implements the order repository by turning each domain request into a network request, calling
 * PharmacyApi on the dispatcher taken from the ApiExceptionMapper, and wrapping the mapped reply
 * in Result.Success. Every suspend method except getLiveTracking has its own try/catch. That catch
 * rethrows coroutine cancellation and turns any other Exception into an ApiException inside
 * Result.Error, with the error type chosen by the exception's class. getLiveTracking instead hands
 * the repository itself and the request to GetLiveTraceContinuation, which reaches the API through
 * the internal api property. The class holds no mutable state of its own, only its two constructor
 * dependencies.
 */
package app.order.repository

import ae.torvevik.core.exception.ApiException
import app.health2.MessageModel
import app.model2.CancelOrderReasons
import app.model2.LiveTracking
import app.model2.OrderTracking
import app.model2.SelfPickupReasons
import app.persistent.PersistentList
import app.persistent.asPersistentList
import app.support.ApiExceptionMapper
import app.util3.CommonHelpers.Companion.toConfig as toSelfPickupReasons
import app.util3.CommonHelpers.Companion.toStrokeValues
import app.utils2.toPlacement as toMessageModel
import zennomex.request.OrderTrackingNetworkRequest
import ae.torvevik.networking.data.model.zennomex.request.SendPrescriptionNetworkRequest
import zennomex.response.CancelOrderReasonsNetworkResponse
import domain.model.request.AcceptMedicationRequest
import domain.model.request.CancelOrderReasonRequest
import domain.model.request.MedicationAcceptedResponse
import domain.model.request.OrderTrackingRequest
import domain.model.request.SelfPickupReasonRequest
import domain.model.request.UpdateMedication
import ae.torvevik.core.exception.ErrorType
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import mapper.MedicationMapper
import app.order.api.PharmacyApi
import repository.OrderRepository
import result.Result
import retrofit2.HttpException

/**
 * Injected through javax.inject. apiService makes the HTTP calls. requestHandler supplies both the
 * dispatcher used by every withContext below and the conversion of HttpException to ApiException.
 */
class OrderRepositoryImp @Inject constructor(
    private val apiService: PharmacyApi,
    private val requestHandler: ApiExceptionMapper,
) : OrderRepository {
    /**
     * Returns the tracking state for one encounter. Its body matches getOrderTrackingStatus step
     * for step, so a change to request building or error mapping in one must also be made in the
     * other for the two to keep giving the same results.
     */
    override suspend fun fetchOrderTrackingStatus(request: OrderTrackingRequest): Result<OrderTracking> =
        withContext(requestHandler.dispatcher) {

            // Building the request, the network call, reading data and the toOrderTracking mapping
            // all sit inside try. A failure while mapping the reply therefore also comes back as
            // Result.Error instead of escaping to the caller.
            try {
                // The encounter id goes over the wire as its string form; for example, an
                // encounterId of 42 becomes the text "42".
                val orderTrackingNetworkRequest = OrderTrackingNetworkRequest(request.encounterId.toString())
                // Only the data field of the response envelope is kept; any other envelope fields
                // are dropped at this point.
                val orderTrackingNetworkResponse = apiService.getOrderTrackingStatus(orderTrackingNetworkRequest).data
                Result.Success(orderTrackingNetworkResponse.toOrderTracking())
            } catch (e: Exception) {
                // On the JVM, kotlinx's CancellationException is an alias of this
                // java.util.concurrent class. Rethrowing it lets cancellation propagate instead of
                // being reported as a failed request. This check must stay before the when, which
                // would otherwise map it to ErrorType.Unknown.
                if (e is CancellationException) throw e

                // Branches are tried from top to bottom and the first matching type wins. A more
                // specific exception class must therefore sit ahead of any branch for its
                // supertype, and anything unmatched falls through to Unknown.
                val exception =
                    when (e) {
                        /* JSON serialization/deserialization issue */
                        is SerializationException -> {
                            // The serializer's message is carried over unchanged as the
                            // ApiException message. It may be null, since Throwable.message is
                            // nullable.
                            ApiException(
                                errorType = ErrorType.SerializationError,
                                message = e.message,
                            )
                        }

                        is HttpException -> requestHandler.toApiException(e)

                        is UnknownHostException,
                        is CertPathValidatorException,
                        -> ApiException(
                            errorType = ErrorType.UnknownHost,
                            message = e.message,
                        )

                        is SocketTimeoutException -> {
                            // DNS failures and certificate path failures both map to UnknownHost
                            // just above, while a socket timeout gets its own Timeout type. This
                            // lets callers tell a slow reply apart from an unreachable or
                            // untrusted host.
                            ApiException(
                                errorType = ErrorType.Timeout,
                                message = e.message,
                            )
                        }

                        else -> {
                            // Any other Exception, including one thrown by the mapping functions,
                            // ends up as ErrorType.Unknown. Throwables that are not Exceptions are
                            // not caught at all and propagate to the caller.
                            ApiException(
                                errorType = ErrorType.Unknown,
                                message = e.message,
                            )
                        }
                    }
                // Failures are returned as values and never thrown, so callers branch on Success
                // or Error instead of wrapping the call in try. The caught exception itself is not
                // passed to ApiException; only its message is.
                Result.Error(
                    exception = exception,
                )
            }
        }

    /**
     * Sends the same request, calls the same API method and maps errors the same way as
     * fetchOrderTrackingStatus.
     */
    override suspend fun getOrderTrackingStatus(request: OrderTrackingRequest): Result<OrderTracking> =
        withContext(requestHandler.dispatcher) {
            try {
                // A fresh network request is built per call from request.encounterId via toString,
                // exactly as in fetchOrderTrackingStatus.
                val orderTrackingNetworkRequest = OrderTrackingNetworkRequest(request.encounterId.toString())
                val orderTrackingNetworkResponse = apiService.getOrderTrackingStatus(orderTrackingNetworkRequest).data
                Result.Success(orderTrackingNetworkResponse.toOrderTracking())
            } catch (e: Exception) {
                // Without this rethrow, a cancelled caller would get back Result.Error with
                // ErrorType.Unknown, and the cancellation would be swallowed inside this block.
                if (e is CancellationException) throw e

                // HttpException handling is delegated to requestHandler.toApiException, so the
                // rules that turn status codes into error types live there and not in this class.
                val exception =
                    when (e) {
                        /* JSON serialization/deserialization issue */
                        is SerializationException -> {
                            ApiException(
                                errorType = ErrorType.SerializationError,
                                message = e.message,
                            )
                        }

                        is HttpException -> requestHandler.toApiException(e)

                        is UnknownHostException,
                        is CertPathValidatorException,
                        -> ApiException(
                            errorType = ErrorType.UnknownHost,
                            message = e.message,
                        )

                        is SocketTimeoutException -> {
                            ApiException(
                                errorType = ErrorType.Timeout,
                                message = e.message,
                            )
                        }

                        else -> {
                            ApiException(
                                errorType = ErrorType.Unknown,
                                message = e.message,
                            )
                        }
                    }
                Result.Error(
                    exception = exception,
                )
            }
        }

    /** The API, for the calls this repository makes through continuation classes ([GetLiveTraceContinuation]). */
    internal val api: PharmacyApi get() = apiService

    /** The courier's live trace of the order, through [GetLiveTraceContinuation] on the same dispatcher. */
    override suspend fun getLiveTracking(request: OrderTrackingRequest): Result<LiveTracking> =
        withContext(requestHandler.dispatcher) {
            // Passes this repository, not just the API, so the continuation can reach apiService
            // through the internal api property. Whatever Result it returns is handed back
            // unchanged as this method's result.
            GetLiveTraceContinuation(requestHandler, this@OrderRepositoryImp, request).invokeSuspend()
        }

    /**
     * Sends the prescription for an encounter. Unlike the tracking calls, the Int encounterId goes
     * straight into the network request without string conversion.
     */
    override suspend fun sendPrescription(encounterId: Int): Result<MessageModel> =
        withContext(requestHandler.dispatcher) {
            try {
                val sendPrescriptionRequest = SendPrescriptionNetworkRequest(encounterId)
                val messageModel = apiService.sendPrescription(sendPrescriptionRequest)
                // The raw reply is converted by toMessageModel, the import alias of
                // app.utils2.toPlacement. Every method here that returns a MessageModel uses the
                // same alias.
                Result.Success(messageModel.toMessageModel())
            } catch (e: Exception) {
                if (e is CancellationException) throw e

                val exception =
                    when (e) {
                        /* JSON serialization/deserialization issue */
                        is SerializationException -> {
                            ApiException(
                                errorType = ErrorType.SerializationError,
                                message = e.message,
                            )
                        }

                        is HttpException -> requestHandler.toApiException(e)

                        is UnknownHostException,
                        is CertPathValidatorException,
                        -> ApiException(
                            errorType = ErrorType.UnknownHost,
                            message = e.message,
                        )

                        is SocketTimeoutException -> {
                            ApiException(
                                errorType = ErrorType.Timeout,
                                message = e.message,
                            )
                        }

                        else -> {
                            ApiException(
                                errorType = ErrorType.Unknown,
                                message = e.message,
                            )
                        }
                    }
                Result.Error(
                    exception = exception,
                )
            }
        }

    /**
     * Accepts medication for a delivery and reports how many prescriptions the server says it
     * updated.
     */
    override suspend fun acceptMedication(request: AcceptMedicationRequest): Result<MedicationAcceptedResponse> =
        withContext(requestHandler.dispatcher) {
            try {
                // The domain request is turned into the network body by toInsets before the call.
                // An exception thrown there is caught and classified like a network failure.
                val deliveryParamsNetworkRequest = request.toInsets()
                val medicationResponse = apiService.acceptMedication(
                    deliveryParamsNetworkRequest
                ).data
                // A null prescriptionsUpdated is reported as 0. A reply carrying null and one
                // carrying 0 both become MedicationAcceptedResponse(0), so callers cannot tell
                // them apart.
                Result.Success(MedicationAcceptedResponse(medicationResponse.prescriptionsUpdated ?: 0))
            } catch (e: Exception) {
                if (e is CancellationException) throw e

                val exception =
                    when (e) {
                        /* JSON serialization/deserialization issue */
                        is SerializationException -> {
                            ApiException(
                                errorType = ErrorType.SerializationError,
                                message = e.message,
                            )
                        }

                        is HttpException -> requestHandler.toApiException(e)

                        is UnknownHostException,
                        is CertPathValidatorException,
                        -> ApiException(
                            errorType = ErrorType.UnknownHost,
                            message = e.message,
                        )

                        is SocketTimeoutException -> {
                            ApiException(
                                errorType = ErrorType.Timeout,
                                message = e.message,
                            )
                        }

                        else -> {
                            ApiException(
                                errorType = ErrorType.Unknown,
                                message = e.message,
                            )
                        }
                    }
                Result.Error(
                    exception = exception,
                )
            }
        }

    /**
     * Fetches the list of reasons a user can give for cancelling an order.
     */
    override suspend fun getCancelOrderReasons(): Result<PersistentList<CancelOrderReasons>> =
        withContext(requestHandler.dispatcher) {
            try {
                // The explicit type fixes data to a list of CancelOrderReasonsNetworkResponse, so
                // a change to the API's declared return type fails to compile here.
                val cancelOrderReasonsNetworkResponse: List<CancelOrderReasonsNetworkResponse> =
                    apiService.getCancelOrderReasons().data
                // Each entry is mapped one to one, in order, then wrapped with asPersistentList.
                // An empty data list yields Success with an empty list, not an Error.
                Result.Success(
                    value = cancelOrderReasonsNetworkResponse
                        .map { it.toCancelOrderReasons() }
                        .asPersistentList(),
                )
            } catch (e: Exception) {
                if (e is CancellationException) throw e

                val exception =
                    when (e) {
                        /* JSON serialization/deserialization issue */
                        is SerializationException -> {
                            ApiException(
                                errorType = ErrorType.SerializationError,
                                message = e.message,
                            )
                        }

                        is HttpException -> requestHandler.toApiException(e)

                        is UnknownHostException,
                        is CertPathValidatorException,
                        -> ApiException(
                            errorType = ErrorType.UnknownHost,
                            message = e.message,
                        )

                        is SocketTimeoutException -> {
                            ApiException(
                                errorType = ErrorType.Timeout,
                                message = e.message,
                            )
                        }

                        else -> {
                            ApiException(
                                errorType = ErrorType.Unknown,
                                message = e.message,
                            )
                        }
                    }
                Result.Error(
                    exception = exception,
                )
            }
        }

    /**
     * Posts the reason for a self-pickup choice and returns the server's reply as a MessageModel.
     */
    override suspend fun sendSelfPickUpReason(request: SelfPickupReasonRequest): Result<MessageModel> =
        withContext(requestHandler.dispatcher) {
            try {
                // toSelfPickupRequest converts the domain request into the body that
                // sendSelfPickUpReason on the API takes; it runs inside try like every other step.
                val cancelOrderSelfPickup = request.toSelfPickupRequest()
                val messageModel = apiService.sendSelfPickUpReason(cancelOrderSelfPickup)
                Result.Success(messageModel.toMessageModel())
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                val exception =
                    when (e) {
                        /* JSON serialization/deserialization issue */
                        is SerializationException -> {
                            ApiException(
                                errorType = ErrorType.SerializationError,
                                message = e.message,
                            )
                        }

                        is HttpException -> requestHandler.toApiException(e)

                        is UnknownHostException,
                        is CertPathValidatorException,
                        -> ApiException(
                            errorType = ErrorType.UnknownHost,
                            message = e.message,
                        )

                        is SocketTimeoutException -> {
                            ApiException(
                                errorType = ErrorType.Timeout,
                                message = e.message,
                            )
                        }

                        else -> {
                            ApiException(
                                errorType = ErrorType.Unknown,
                                message = e.message,
                            )
                        }
                    }
                Result.Error(
                    exception = exception,
                )
            }
        }

    /**
     * Fetches the selectable self-pickup reasons, following the same pattern as
     * getCancelOrderReasons.
     */
    override suspend fun getSelfPickUpReasons(): Result<PersistentList<SelfPickupReasons>> =
        withContext(requestHandler.dispatcher) {
            try {
                // Only the data list of the envelope is read.
                val cancelOrderSelfPickup = apiService.getSelfPickUpReasons().data
                // Each element goes through toSelfPickupReasons, the import alias of
                // CommonHelpers.toConfig, keeping API order. For example, three reasons in the
                // reply give a three-element persistent list in the same order.
                Result.Success(
                    value = cancelOrderSelfPickup
                        .map { it.toSelfPickupReasons() }
                        .asPersistentList(),
                )
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                val exception =
                    when (e) {
                        /* JSON serialization/deserialization issue */
                        is SerializationException -> {
                            ApiException(
                                errorType = ErrorType.SerializationError,
                                message = e.message,
                            )
                        }

                        is HttpException -> requestHandler.toApiException(e)

                        is UnknownHostException,
                        is CertPathValidatorException,
                        -> ApiException(
                            errorType = ErrorType.UnknownHost,
                            message = e.message,
                        )

                        is SocketTimeoutException -> {
                            ApiException(
                                errorType = ErrorType.Timeout,
                                message = e.message,
                            )
                        }

                        else -> {
                            ApiException(
                                errorType = ErrorType.Unknown,
                                message = e.message,
                            )
                        }
                    }
                Result.Error(
                    exception = exception,
                )
            }
        }

    /**
     * Updates medication details. Unlike the other request conversions, this one goes through
     * MedicationMapper instead of an extension function.
     */
    override suspend fun updateMedication(request: UpdateMedication): Result<MessageModel> =
        withContext(requestHandler.dispatcher) {
            try {
                // If MedicationMapper throws while building the network body, the failure is
                // returned as Result.Error like any other exception raised inside try.
                val updateMedicationNetworkRequest = MedicationMapper.toUpdateMedicationRequest(request)
                val messageModel = apiService.updateMedication(updateMedicationNetworkRequest)
                Result.Success(messageModel.toMessageModel())
            } catch (e: Exception) {
                if (e is CancellationException) throw e

                val exception =
                    when (e) {
                        /* JSON serialization/deserialization issue */
                        is SerializationException -> {
                            ApiException(
                                errorType = ErrorType.SerializationError,
                                message = e.message,
                            )
                        }

                        is HttpException -> {
                            // The braced form changes nothing: HttpException is still mapped by
                            // requestHandler, as in every other method.
                            requestHandler.toApiException(e)
                        }

                        is UnknownHostException,
                        is CertPathValidatorException,
                        -> {
                            // Unknown hosts and certificate path validation failures share
                            // ErrorType.UnknownHost here as well.
                            ApiException(
                                errorType = ErrorType.UnknownHost,
                                message = e.message,
                            )
                        }

                        is SocketTimeoutException -> {
                            ApiException(
                                errorType = ErrorType.Timeout,
                                message = e.message,
                            )
                        }

                        else -> {
                            ApiException(
                                errorType = ErrorType.Unknown,
                                message = e.message,
                            )
                        }
                    }
                Result.Error(
                    exception = exception,
                )
            }
        }

    /**
     * Sends the reason the user chose when cancelling an order.
     */
    override suspend fun sendCancelOrderReason(request: CancelOrderReasonRequest): Result<MessageModel> =
        withContext(requestHandler.dispatcher) {
            try {
                // The domain request is converted inline by toStrokeValues, imported from
                // CommonHelpers, and its result is passed directly to the API.
                val messageModel = apiService.sendCancelOrderReason(request.toStrokeValues())
                Result.Success(messageModel.toMessageModel())
            } catch (e: Exception) {
                if (e is CancellationException) throw e

                val exception =
                    when (e) {
                        /* JSON serialization/deserialization issue */
                        is SerializationException -> {
                            ApiException(
                                errorType = ErrorType.SerializationError,
                                message = e.message,
                            )
                        }

                        is HttpException -> requestHandler.toApiException(e)

                        is UnknownHostException,
                        is CertPathValidatorException,
                        -> ApiException(
                            errorType = ErrorType.UnknownHost,
                            message = e.message,
                        )

                        is SocketTimeoutException -> {
                            ApiException(
                                errorType = ErrorType.Timeout,
                                message = e.message,
                            )
                        }

                        else -> {
                            ApiException(
                                errorType = ErrorType.Unknown,
                                message = e.message,
                            )
                        }
                    }
                // As in every method above, the error result carries only the ApiException built
                // from the caught exception's type and message.
                Result.Error(
                    exception = exception,
                )
            }
        }
}
