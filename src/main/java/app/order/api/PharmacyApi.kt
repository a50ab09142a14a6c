/*
 * Declares the pharmacy backend's Retrofit endpoints as suspend functions, each returning its
 * payload inside GeneralResponseModel. The calls cover an order's course: loading prescriptions,
 * picking warehouse dates and time slots, sending and accepting medication, paying, and then
 * tracking, cancelling or choosing self-pickup. With a plain, non-Response return type, Retrofit
 * throws on an HTTP error status instead of returning a body. Calls whose reply is typed as
 * nullable JsonElement keep that payload unmapped.
 */
package app.order.api

import ae.torvevik.networking.data.model.zennomex.request.SelfPickupReasonNetworkRequest
import ae.torvevik.networking.data.model.zennomex.request.SendPrescriptionNetworkRequest
import ae.torvevik.networking.data.model.zennomex.request.UpdateMedicationNetworkRequest
import app.challenge2.GeneralResponseModel
import app.vcp.request.ZennomexVCPLoginNetworkRequest
import kotlinx.serialization.json.JsonElement
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import zennomex.request.AcceptMedicationNetworkRequest
import zennomex.request.CancelOrderReasonNetworkRequest
import zennomex.request.CreatePaymentNetworkRequest
import zennomex.request.GetDashboardDataNetworkRequest
import zennomex.request.GetWareHouseDatesNetworkRequest
import zennomex.request.GetWareHouseTimeSlotNetworkRequest
import zennomex.request.OrderTrackingNetworkRequest
import zennomex.request.PaymentConfirmationNetworkRequest
import zennomex.request.PrescriptionHistoryNetworkRequest
import zennomex.response.CancelOrderReasonsNetworkResponse
import zennomex.response.CheckPaymentStatusNetworkResponse
import zennomex.response.CreatePaymentNetworkResponse
import zennomex.response.GetWareHouseDatesResponse
import zennomex.response.GetWareHouseTimeSlotsResponse
import zennomex.response.LiveTrackingResponse
import zennomex.response.MedicationAcceptedNetworkResponse
import zennomex.response.OrderTrackingNetworkResponse
import zennomex.response.PaymentConfirmationNetworkResponse
import zennomex.response.PrescriptionHistoryNetworkResponse
import zennomex.response.PrescriptionMainNetworkResponse
import zennomex.response.SelfPickupReasonsNetworkResponse

/**
 * The pharmacy backend (https://api.pharmacy.example/): prescriptions, delivery slots, payment,
 * orders and their tracking, and the login that carries a telehealth session over. It shares the
 * main authenticated client, so every call carries the user's token.
 */
interface PharmacyApi {

    /**
     * Sends the login request and gets back untyped JSON, which is not mapped to any model.
     */
    @POST("api/auth/vcp-login")
    suspend fun vcpLogin(@Body request: ZennomexVCPLoginNetworkRequest): GeneralResponseModel<JsonElement?>

    /**
     * An encounter id of 0 asks for the active prescriptions; any other id for that one.
     */
    @POST("api/prescription/get-dashboard-data")
    suspend fun getDashboardData(
        @Body getDashBoardDataNetworkRequest: GetDashboardDataNetworkRequest
    ): GeneralResponseModel<PrescriptionMainNetworkResponse>

    /**
     * statusId goes into the URL's query string, while the request object travels as the body, so
     * both are sent in one call.
     */
    @POST("api/prescription/get-prescription-history")
    suspend fun getPrescriptionHistory(
        @Query("statusId") statusId: String,
        @Body request: PrescriptionHistoryNetworkRequest,
    ): GeneralResponseModel<PrescriptionHistoryNetworkResponse>

    /**
     * Warehouse dates and time slots are two separate calls, each with its own request object.
     */
    @POST("api/prescription/get-ware-house-dates")
    suspend fun getWareHouseDates(
        @Body wareHouseDatesNetworkRequest: GetWareHouseDatesNetworkRequest
    ): GeneralResponseModel<GetWareHouseDatesResponse>

    @POST("api/prescription/get-ware-house-time-slots")
    suspend fun getWareHouseTimeSlots(
        @Body wareHouseTimeSlotNetworkRequest: GetWareHouseTimeSlotNetworkRequest
    ): GeneralResponseModel<GetWareHouseTimeSlotsResponse>

    /**
     * Sending a prescription yields only untyped JSON, which is nullable when the server returns
     * no data.
     */
    @POST("api/order/send-prescription")
    suspend fun sendPrescription(@Body request: SendPrescriptionNetworkRequest): GeneralResponseModel<JsonElement?>

    /**
     * Unlike updateMedication, which returns untyped JSON, accepting returns a
     * MedicationAcceptedNetworkResponse that the caller can read.
     */
    @POST("api/order/accept-medication")
    suspend fun acceptMedication(
        @Body request: AcceptMedicationNetworkRequest
    ): GeneralResponseModel<MedicationAcceptedNetworkResponse>

    @POST("api/order/update-medication")
    suspend fun updateMedication(@Body request: UpdateMedicationNetworkRequest): GeneralResponseModel<JsonElement?>

    /**
     * Tracking status and live trace share OrderTrackingNetworkRequest, so the same request type
     * identifies the order for both calls.
     */
    @POST("api/order/get-order-tracking-status")
    suspend fun getOrderTrackingStatus(
        @Body request: OrderTrackingNetworkRequest
    ): GeneralResponseModel<OrderTrackingNetworkResponse>

    @POST("api/order/get-live-trace")
    suspend fun getLiveTrace(@Body request: OrderTrackingNetworkRequest): GeneralResponseModel<LiveTrackingResponse>

    /**
     * Reason lists are fetched with GET, and the chosen reason is posted back with its own
     * request. Cancelling and self-pickup each follow this same pair of calls.
     */
    @GET("api/order/get-cancel-order-reasons")
    suspend fun getCancelOrderReasons(): GeneralResponseModel<List<CancelOrderReasonsNetworkResponse>>

    @POST("api/order/send-cancel-order-reason")
    suspend fun sendCancelOrderReason(@Body request: CancelOrderReasonNetworkRequest): GeneralResponseModel<JsonElement?>

    @GET("api/order/get-self-pick-up-reasons")
    suspend fun getSelfPickUpReasons(): GeneralResponseModel<List<SelfPickupReasonsNetworkResponse>>

    @POST("api/order/send-self-pick-up-reason")
    suspend fun sendSelfPickUpReason(@Body request: SelfPickupReasonNetworkRequest): GeneralResponseModel<JsonElement?>

    /**
     * Payment is split into three calls: creating a payment, checking a status by transaction id,
     * and confirming.
     */
    @POST("api/payment/create-payment")
    suspend fun createPayment(@Body request: CreatePaymentNetworkRequest): GeneralResponseModel<CreatePaymentNetworkResponse>

    /**
     * The map holds the one field "transactionId".
     */
    @POST("api/payment/check-payment-status")
    suspend fun checkPaymentStatus(
        @Body args: HashMap<String, String>
    ): GeneralResponseModel<CheckPaymentStatusNetworkResponse>

    /**
     * Confirmation takes its own request object and returns a typed
     * PaymentConfirmationNetworkResponse.
     */
    @POST("api/payment/payment-confirmation")
    suspend fun paymentConfirmation(
        @Body request: PaymentConfirmationNetworkRequest
    ): GeneralResponseModel<PaymentConfirmationNetworkResponse>
}
