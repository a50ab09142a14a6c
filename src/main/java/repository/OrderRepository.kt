/*
 * Declares the suspend calls a prescription's order goes through on the backend, from accepting
 * and updating medications to tracking and the cancel or self-pickup reasons. Each call reports
 * its outcome wrapped in Result, so a caller checks it before using the value.
 */
package repository

import app.health2.MessageModel
import app.model2.CancelOrderReasons
import app.model2.LiveTracking
import app.model2.OrderTracking
import app.model2.SelfPickupReasons
import app.persistent.PersistentList
import domain.model.request.AcceptMedicationRequest
import domain.model.request.CancelOrderReasonRequest
import domain.model.request.MedicationAcceptedResponse
import domain.model.request.OrderTrackingRequest
import domain.model.request.SelfPickupReasonRequest
import domain.model.request.UpdateMedication
import result.Result

/**
 * A prescription's order on the pharmacy backend: accepting and updating medications, sending it,
 * tracking it, and the cancel and self-pickup reasons. Served by OrderRepositoryImp.
 */
interface OrderRepository {
    /**
     * This call and the next take the same OrderTrackingRequest and return the same OrderTracking
     * type; the contract itself does not tell them apart.
     */
    suspend fun fetchOrderTrackingStatus(request: OrderTrackingRequest): Result<OrderTracking>

    suspend fun getOrderTrackingStatus(request: OrderTrackingRequest): Result<OrderTracking>

    suspend fun getLiveTracking(request: OrderTrackingRequest): Result<LiveTracking>

    /**
     * Unlike the other calls, this takes only the encounter id rather than a request object, and
     * answers with the server's message.
     */
    suspend fun sendPrescription(encounterId: Int): Result<MessageModel>

    suspend fun acceptMedication(request: AcceptMedicationRequest): Result<MedicationAcceptedResponse>

    /**
     * Takes no input and returns the reasons as a PersistentList; the chosen one is sent back
     * through sendCancelOrderReason.
     */
    suspend fun getCancelOrderReasons(): Result<PersistentList<CancelOrderReasons>>

    suspend fun sendSelfPickUpReason(request: SelfPickupReasonRequest): Result<MessageModel>

    /**
     * Takes no input; the reason picked from this list goes out through sendSelfPickUpReason.
     */
    suspend fun getSelfPickUpReasons(): Result<PersistentList<SelfPickupReasons>>

    suspend fun updateMedication(request: UpdateMedication): Result<MessageModel>

    suspend fun sendCancelOrderReason(request: CancelOrderReasonRequest): Result<MessageModel>
}
