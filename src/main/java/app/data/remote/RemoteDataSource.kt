/*
 * Gathers appointment calls behind one suspend interface: paged appointment lists, detail lookups,
 * creation, validation, rescheduling, slot queries, cancel reasons and cancellation. Every call
 * returns a Result, and several return only a MessageModel rather than data.
 */
package app.data.remote

import app.health2.MessageModel
import app.health2.ModelWithMessage
import app.model.Appointment2
import app.model4.CancelReason
import app.model4.CreateAppointmentResponse
import app.model4.Slot
import app.model5.AppointmentsRequest
import app.model5.CancelAppointment
import app.model5.CreateAppointment
import app.model5.GetAppointmentDetail
import app.model5.GetSlotsForOnline
import app.model5.GetSlotsInPerson
import app.model5.RescheduleAppointment
import app.model5.ValidateAppointmentRequest
import app.persistent.PersistentList
import result.Result

interface RemoteDataSource {
    suspend fun loadPage(
        page: Int,
        pageSize: Int,
        request: AppointmentsRequest,
    ): Result<PersistentList<Appointment2>>

    suspend fun fetchDetails(
        request: GetAppointmentDetail,
    ): Result<ModelWithMessage<Appointment2>>

    suspend fun submitRequest(
        request: CreateAppointment,
    ): Result<MessageModel>

    /**
     * Sends a ValidateAppointmentRequest, and the reply carries only a message.
     */
    suspend fun updateProfile(
        request: ValidateAppointmentRequest,
    ): Result<MessageModel>

    /**
     * Takes a RescheduleAppointment and returns the resulting CreateAppointmentResponse with its
     * message.
     */
    suspend fun fetchHistory(
        request: RescheduleAppointment,
    ): Result<ModelWithMessage<CreateAppointmentResponse>>

    /**
     * Takes the same CreateAppointment type as submitRequest, but returns a
     * CreateAppointmentResponse with a message rather than a bare message.
     */
    suspend fun fetchReports(
        request: CreateAppointment,
    ): Result<ModelWithMessage<CreateAppointmentResponse>>

    /**
     * Takes a GetAppointmentDetail, the same type fetchDetails uses, yet returns only a message.
     */
    suspend fun sendMessage(
        request: GetAppointmentDetail,
    ): Result<MessageModel>

    /**
     * Takes a GetSlotsForOnline request and yields Slot items.
     */
    suspend fun deleteItem(
        request: GetSlotsForOnline,
    ): Result<PersistentList<Slot>>

    /**
     * Takes a GetSlotsInPerson request; unlike deleteItem, the reply is a message, not a slot
     * list.
     */
    suspend fun updateSettings(
        request: GetSlotsInPerson,
    ): Result<MessageModel>

    /**
     * Takes no request and returns the list of CancelReason values.
     */
    suspend fun fetchAccount(
    ): Result<PersistentList<CancelReason>>

    suspend fun cancelBooking(
        request: CancelAppointment,
    ): Result<MessageModel>

}
