/*
 * Each override builds a network body from its domain request, makes one AppointmentApi call
 * inside call, and converts the reply with the private mappers at the end of the class. Requesting
 * and creating an appointment share one body builder, and rescheduling and creating return the
 * same booked-appointment model. Slot times are parsed into zoned values and checked against the
 * clock when they are mapped. Status texts are matched only after being reduced to upper-case
 * letters.
 */
package app.repository2

import app.mapping.Mapper
import ae.torvevik.core.exception.ApiException
import ae.torvevik.core.exception.ErrorType
import api2.AppointmentApi
import app.data.remote.RemoteDataSource
import app.health2.MessageModel
import app.health2.ModelWithMessage
import app.mapping.toPersistentList
import app.model.Appointment2
import app.model.CheckInStatus
import app.model.InsuranceType
import app.model.PaymentStatus
import app.model.Physician
import app.model.VideoSession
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
import app.support.ApiExceptionMapper
import app.vcp.request.AppointmentsNetworkRequest
import app.vcp.request.CancelAppointmentRequest
import app.vcp.request.CreateAppointmentRequest
import app.vcp.request.RescheduledAppointmentNetworkRequest
import app.vcp.request.SlotsForInPersonRequest
import app.vcp.request.SlotsForOnlineRequest
import app.vcp.request.ValidateAppointmentNetworkRequest
import appointment.model.AppointmentResponse2
import appointment.model.CreateAppointmentResponseNetwork
import appointment.model.GetAppointmentDetailRequest
import appointment.model.SSLoginResponse
import app.model.slot.SlotResponse
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import physician.PhysicianResponse
import result.Result
import retrofit2.HttpException
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.concurrent.CancellationException

/**
 * The telehealth appointments, on [AppointmentApi]. Every call runs on the handler's context and
 * returns a Result: failures become Result.Error the way the sibling repositories map them, and
 * only coroutine cancellation escapes. [dataSource] is the API itself, which the slot and
 * upcoming-appointment continuations call directly.
 */
class AppointmentRepoImpl(
    val dataSource: AppointmentApi,
    private val requestHandler: ApiExceptionMapper
) : RemoteDataSource {

    /** Page [page] (from 0) of [pageSize] appointments: the API's limit and offset. */
    override suspend fun loadPage(
        page: Int,
        pageSize: Int,
        request: AppointmentsRequest,
    ): Result<PersistentList<Appointment2>> = call {
        // The body carries only the filter (appointment type and current date); paging travels as
        // separate call arguments.
        val body = AppointmentsNetworkRequest(
            appointmentType = request.appointmentType,
            currentDate = request.currentDate
        )
        // The offset is page times pageSize. For example, page 2 with pageSize 10 asks for 10
        // items starting at offset 20.
        dataSource.getAppointments(pageSize, page * pageSize, body).data.appointments
            .map { it.toAppointment() }
            .toPersistentList()
    }

    /**
     * Fetches one appointment by id and returns it mapped through toAppointment, with the server
     * message alongside.
     */
    override suspend fun fetchDetails(
        request: GetAppointmentDetail,
    ): Result<ModelWithMessage<Appointment2>> = call {
        // Only the appointment id of the domain request is sent.
        val response = dataSource.getAppointment(GetAppointmentDetailRequest(request.appointmentId))
        ModelWithMessage(response.data.toAppointment(), response.message)
    }

    /** Sends the booking to the request path; only the server's message comes back. */
    override suspend fun submitRequest(
        request: CreateAppointment,
    ): Result<MessageModel> = call {
        // Uses the same CreateAppointment body builder as fetchReports; the two differ only in
        // which API method they call and in what they keep from the reply.
        MessageModel(dataSource.requestAppointment(request.toNetworkRequest()).message)
    }

    override suspend fun updateProfile(
        request: ValidateAppointmentRequest,
    ): Result<MessageModel> = call {
        // Validates the appointment for check-in, sending the check-in time, encounter, facility
        // and insurance plan with the id.
        val body = ValidateAppointmentNetworkRequest(
            appointmentId = request.appointmentId,
            checkInDateTime = request.checkInDateTime,
            encounterId = request.encounterId,
            facilityId = request.facilityId,
            insurancePlan = request.insurancePlan
        )
        // Any data in the reply is dropped; callers see only the message.
        MessageModel(dataSource.validateAppointment(body).message)
    }

    /** Reschedules; the speciality id travels as the request's department id. */
    override suspend fun fetchHistory(
        request: RescheduleAppointment,
    ): Result<ModelWithMessage<CreateAppointmentResponse>> = call {
        // The old slot and appointment identifiers are sent next to the new slot ones, all copied
        // unchanged from the domain request.
        val body = RescheduledAppointmentNetworkRequest(
            appointmentNotes = request.appointmentNotes,
            appointmentType = request.appointmentType,
            departmentId = request.specialityId,
            facilityId = request.facilityId,
            facilityName = request.facilityName,
            isTeleconsultation = request.isTeleconsultation,
            oldAppointmentId = request.oldAppointmentId,
            oldSlotDateTime = request.oldSlotDateTime,
            oldSlotHeaderId = request.oldSlotHeaderId,
            oldSlotId = request.oldSlotId,
            physicianId = request.physicianId,
            physicianName = request.physicianName,
            physicianDisplayName = request.physicianDisplayName,
            reasonForVisit = request.reasonForVisit,
            rescheduleReason = request.rescheduleReason,
            slotDateTime = request.slotDateTime,
            slotHeaderId = request.slotHeaderId,
            slotId = request.slotId,
            specialityName = request.specialityName
        )
        // The reply is mapped with the same toModel as creation, so callers get the same
        // booked-appointment shape either way.
        val response = dataSource.rescheduleAppointment(body)
        ModelWithMessage(response.data.toModel(), response.message)
    }

    /** Creates the appointment and returns what the server booked. */
    override suspend fun fetchReports(
        request: CreateAppointment,
    ): Result<ModelWithMessage<CreateAppointmentResponse>> = call {
        // The body comes from the shared CreateAppointment builder.
        val response = dataSource.createAppointment(request.toNetworkRequest())
        ModelWithMessage(response.data.toModel(), response.message)
    }

    /** Checks the patient in for the appointment. */
    override suspend fun sendMessage(
        request: GetAppointmentDetail,
    ): Result<MessageModel> = call {
        // Check-in sends the same id-only request type that fetchDetails uses.
        MessageModel(dataSource.checkInAppointment(GetAppointmentDetailRequest(request.appointmentId)).message)
    }

    /** The online (teleconsultation) slots of a physician. */
    override suspend fun deleteItem(
        request: GetSlotsForOnline,
    ): Result<PersistentList<Slot>> = call {
        // currentDate is stamped when the call runs, in ZonedDateTime.toString form: an ISO-8601
        // date-time with offset, followed by the zone id in brackets for a region zone.
        val body = SlotsForOnlineRequest(
            endDate = request.endDate,
            isTeleconsultation = request.isTeleconsultation,
            physicianId = request.physicianId,
            physicianName = request.physicianName,
            specialityId = request.specialityId,
            specialityName = request.specialityName,
            startDate = request.startDate,
            currentDate = ZonedDateTime.now().toString()
        )
        // Every slot goes through toSlot, so its validity is fixed at the moment this list is
        // built.
        dataSource.getSlots(body).data.slots.map { it.toSlot() }.toPersistentList()
    }

    /** Asks for the in-person slots; only the server's message is kept. */
    override suspend fun updateSettings(
        request: GetSlotsInPerson,
    ): Result<MessageModel> = call {
        // Unlike the online body, the in-person one also names the facility.
        val body = SlotsForInPersonRequest(
            startDate = request.startDate,
            endDate = request.endDate,
            isTeleconsultation = request.isTeleconsultation,
            physicianId = request.physicianId,
            physicianName = request.physicianName,
            specialityId = request.specialityId,
            specialityName = request.specialityName,
            facilityId = request.facilityId,
            facilityName = request.facilityName,
            currentDate = ZonedDateTime.now().toString()
        )
        // The slots themselves are not returned here, only the server message.
        MessageModel(dataSource.getSlotsForRequest(body).message)
    }

    /** The reasons a patient may give for cancelling. */
    override suspend fun fetchAccount(): Result<PersistentList<CancelReason>> = call {
        // The reply's data is the list itself, and each entry's response id and name become the
        // reason's id and name.
        dataSource.getCancelReasons().data
            .map { CancelReason(id = it.responseId, name = it.responseName) }
            .toPersistentList()
    }

    /**
     * Cancels an appointment, sending its id and the chosen cancel reason.
     */
    override suspend fun cancelBooking(
        request: CancelAppointment,
    ): Result<MessageModel> = call {
        val body = CancelAppointmentRequest(appointmentId = request.appointmentId, cancelReason = request.cancelReason)
        MessageModel(dataSource.cancelAppointment(body).message)
    }

    /**
     * Runs one API call on the handler's context. Cancellation is rethrown; every other failure is
     * mapped to an ApiException and returned as Result.Error, keeping the exception's message.
     */
    private suspend fun <T> call(block: suspend () -> T): Result<T> =
        withContext(requestHandler.dependency) {
            // Runs inside withContext, so the block and the error mapping both run on the
            // handler's context.
            try {
                // The whole block sits inside the try, so an exception thrown while mapping the
                // reply also becomes Result.Error, not only a failed request.
                Result.Success(block())
            } catch (e: CancellationException) {
                // This catch must come before the general one, because CancellationException is
                // itself an Exception and would otherwise be turned into an Unknown error.
                throw e
            } catch (e: Exception) {
                // The first matching branch wins. Any type not listed falls to Unknown, keeping
                // the exception message.
                val error = when (e) {
                    is SerializationException -> ApiException(ErrorType.SerializationError, e.message)
                    is HttpException -> requestHandler.toApiException(e)
                    // Certificate path failures are reported like DNS failures.
                    is java.net.UnknownHostException, is java.security.cert.CertPathValidatorException ->
                        ApiException(ErrorType.UnknownHost, e.message)
                    is java.net.SocketTimeoutException -> ApiException(ErrorType.Timeout, e.message)
                    else -> ApiException(ErrorType.Unknown, e.message)
                }
                // Wrapped and returned rather than thrown, so a caller only has to check the
                // Result.
                Result.Error(error)
            }
        }

    /**
     * Copies the booking fields one to one into the request body shared by submitRequest and
     * fetchReports.
     */
    private fun CreateAppointment.toNetworkRequest() = CreateAppointmentRequest(
        appointmentNotes = appointmentNotes,
        appointmentType = appointmentType,
        facilityId = facilityId,
        isTeleconsultation = isTeleconsultation,
        physicianId = physicianId,
        physicianName = physicianName,
        physicianDisplayName = physicianDisplayName,
        reasonForVisit = reasonForVisit,
        slotDateTime = slotDateTime,
        slotHeaderId = slotHeaderId,
        slotId = slotId,
        specialityId = specialityId,
        specialityName = specialityName
    )

    /**
     * Keeps the booked time, the appointment and patient ids, and whether an online appointment is
     * allowed.
     */
    private fun CreateAppointmentResponseNetwork.toModel() = CreateAppointmentResponse(
        appointmentDateTime = appointmentDateTime,
        appointmentId = appointmentId,
        patientId = patientId,
        onlineAppointmentAllowed = onlineAppointmentAllowed
    )

    /**
     * The insurance and payment texts are compared after letters() reduces them. "Self Pay",
     * "self-pay" and "SELF_PAY" all become SELFPAY and map to SELF_PAY; any other text, empty
     * included, maps to INSURANCE. Likewise, only a text that reduces to PAID maps to PAID, and
     * everything else is PENDING. The physician is converted by Mapper, and the response's
     * copaymentAmount feeds coPaymentAmount.
     */
    private fun AppointmentResponse2.toAppointment() = Appointment2(
        appointmentId = appointmentId,
        appointmentDateTime = appointmentDateTime,
        appointmentStatus = appointmentStatus.toCheckInStatus(),
        appointmentType = appointmentType,
        coPaymentAmount = copaymentAmount,
        fullPaymentAmount = fullPaymentAmount,
        department = department,
        eligibilityStatus = eligibilityStatus,
        encounterId = encounterId,
        insuranceName = insuranceName,
        insuranceType = if (insuranceType.letters() == "SELFPAY") InsuranceType.SELF_PAY else InsuranceType.INSURANCE,
        paymentStatus = if (paymentStatus.letters() == "PAID") PaymentStatus.PAID else PaymentStatus.PENDING,
        isTeleconsultation = isTeleconsultation,
        physicianName = physicianName,
        physician = Mapper.transformPhysicianResProductToModel(physician),
        dateFormatted = dateFormatted,
        locationName = locationName,
        slotId = slotId,
        slotHeaderId = slotHeaderId,
        slotDateTime = slotDateTime,
        ssoLoginDetails = ssoLoginDetails.toVideoSession()
    )

    /**
     * Copies the video sign-in details into VideoSession field for field.
     */
    private fun SSLoginResponse.toVideoSession() = VideoSession(
        appId = appId,
        userId = userId,
        patientProfile = patientProfile,
        accessToken = accessToken,
        teleBaseUrl = teleBaseUrl
    )

    /**
     * A slot's time read as an ISO date-time, with or without zone (then the device's); a slot is
     * valid while its time is still ahead.
     */
    private fun SlotResponse.toSlot(): Slot {
        // A time with an offset parses in the first attempt. One without an offset fails that,
        // parses as local and gets the device zone. Anything else falls back to the current
        // instant, which is not after the second now() read below, so in practice such a slot is
        // marked not valid.
        val zone = runCatching { ZonedDateTime.parse(slotDatetime) }.getOrNull()
            ?: runCatching { LocalDateTime.parse(slotDatetime).atZone(ZoneId.systemDefault()) }.getOrNull()
            ?: ZonedDateTime.now()
        // isValidSlot is a snapshot taken at mapping time; it does not change as the slot's time
        // passes.
        return Slot(
            slotDatetime = slotDatetime,
            slotHeaderId = slotHeaderId,
            slotId = slotId,
            zone = zone,
            isValidSlot = zone.isAfter(ZonedDateTime.now())
        )
    }

    /** The status the server sends ("Confirmed", "Check-In", "No Show" ...); unknown is PENDING. */
    private fun String.toCheckInStatus(): CheckInStatus {
        // Reduces the status to upper-case letters, so "Check-In" becomes CHECKIN and "No Show"
        // becomes NOSHOW.
        val key = letters()
        // The server's double-l "Cancelled" reduces to CANCELLED, which would never equal the
        // entry name CANCELED, so it is matched here first.
        if (key == "CANCELLED") return CheckInStatus.CANCELED
        // Underscores are removed from each entry name before comparing, so an entry written with
        // underscores matches server text that had spaces or dashes. A text that matches no entry,
        // empty included, becomes PENDING.
        return CheckInStatus.entries.firstOrNull { it.name.replace("_", "") == key } ?: CheckInStatus.PENDING
    }

    /**
     * Kotlin's uppercase() is locale-invariant, and the filter drops spaces, dashes, underscores
     * and digits. As a result, only the letters decide a match.
     */
    private fun String.letters(): String = uppercase().filter { it.isLetter() }
}
