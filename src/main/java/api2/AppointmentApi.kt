/*
 * Declares appointment and payment endpoints as suspend functions that Retrofit implements, each
 * returning the decoded server payload wrapped in GeneralResponseModel. A caller builds a request
 * object, calls the matching method from a coroutine and reads the decoded body. Paths carry no
 * leading slash, so they resolve against the base URL of whichever Retrofit instance creates the
 * interface. Several calls return a raw JsonElement, leaving their payload untyped. The interface
 * holds no state and needs no call order of its own.
 */
package api2

import app.challenge2.GeneralResponseModel
import app.vcp.request.AppointmentsNetworkRequest
import app.vcp.request.CancelAppointmentRequest
import app.vcp.request.CreateAppointmentRequest
import app.vcp.request.RescheduledAppointmentNetworkRequest
import app.vcp.request.SlotsForInPersonRequest
import app.vcp.request.SlotsForOnlineRequest
import app.vcp.request.ValidateAppointmentNetworkRequest
import app.model.slot.SlotsMainResponse
import appointment.model.AppointmentResponse2
import appointment.model.AppointmentsMainResponse
import appointment.model.CreateAppointmentResponseNetwork
import appointment.model.GetAppointmentDetailRequest
import kotlinx.serialization.json.JsonElement
import zennomex.request.CreatePaymentNetworkVCPRequest
import zennomex.response.CheckPaymentStatusNetworkResponse
import zennomex.response.CreatePaymentNetworkResponse
import response.CancelReasonsResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.GET
import retrofit2.http.Query

interface AppointmentApi {

    @GET("vcp-v2/api/appointment/cancel/reasons")
    suspend fun getCancelReasons(): GeneralResponseModel<List<CancelReasonsResponse>>

    @POST("vcp-v2/api/appointment/create")
    suspend fun createAppointment(
        @Body body: CreateAppointmentRequest,
    ): GeneralResponseModel<CreateAppointmentResponseNetwork>

    /**
     * Posts to the same path as getSlotsForRequest; the two calls differ only in which body type
     * gets serialized, so the body's fields alone tell the server which slots are wanted.
     */
    @POST("vcp-v2/api/appointment/get-slots")
    suspend fun getSlots(
        @Body body: SlotsForOnlineRequest,
    ): GeneralResponseModel<SlotsMainResponse>

    @POST("vcp-v2/api/appointment/get-slots")
    suspend fun getSlotsForRequest(
        @Body body: SlotsForInPersonRequest,
    ): GeneralResponseModel<SlotsMainResponse>

    /**
     * Retrofit leaves a null query value out of the URL, so passing null for limit or offset sends
     * no such parameter at all.
     */
    @POST("vcp-v2/api/appointment/get-appointments")
    suspend fun getAppointments(
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Body body: AppointmentsNetworkRequest,
    ): GeneralResponseModel<AppointmentsMainResponse>

    @POST("vcp-v2/api/appointment/get-appointment")
    suspend fun getAppointment(
        @Body body: GetAppointmentDetailRequest,
    ): GeneralResponseModel<AppointmentResponse2>

    /**
     * Uses the same body type as getAppointment, so both calls identify an appointment the same
     * way.
     */
    @POST("vcp-v2/api/appointment/check-in")
    suspend fun checkInAppointment(
        @Body body: GetAppointmentDetailRequest,
    ): GeneralResponseModel<JsonElement>

    /**
     * Takes the same body type as createAppointment but posts it to a different path.
     */
    @POST("vcp-v2/api/appointment/request")
    suspend fun requestAppointment(
        @Body body: CreateAppointmentRequest,
    ): GeneralResponseModel<JsonElement>

    @POST("vcp-v2/api/payment/posting")
    suspend fun postPayment(
        @Body body: CreatePaymentNetworkVCPRequest,
    ): GeneralResponseModel<CreatePaymentNetworkResponse>

    @POST("vcp-v2/api/appointment/reschedule")
    suspend fun rescheduleAppointment(
        @Body body: RescheduledAppointmentNetworkRequest,
    ): GeneralResponseModel<CreateAppointmentResponseNetwork>

    @POST("vcp-v2/api/appointment/validate")
    suspend fun validateAppointment(
        @Body body: ValidateAppointmentNetworkRequest,
    ): GeneralResponseModel<JsonElement>

    @POST("vcp-v2/api/appointment/cancel")
    suspend fun cancelAppointment(
        @Body body: CancelAppointmentRequest,
    ): GeneralResponseModel<JsonElement>

    /**
     * The body is a plain string map, serialized as a JSON object; its keys are set by the caller,
     * not fixed by a type here.
     */
    @POST("vcp-v2/api/payment/get-posting")
    suspend fun getPosting(
        @Body request: HashMap<String, String>,
    ): GeneralResponseModel<CheckPaymentStatusNetworkResponse>
}
