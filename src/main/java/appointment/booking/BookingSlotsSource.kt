package appointment.booking

import app.data.remote.RemoteDataSource
import app.health2.MessageModel
import app.model5.CreateAppointment
import app.model5.GetSlotsForOnline
import app.model5.GetSlotsInPerson
import request.GetSlotsForOnlineResponse
import request.GetSlotsInPersonResponse
import result.Result

/**
 * The booking's slot and create calls ([getSlots], [requestAppointment]) over the appointment
 * repository, under the names those coroutines use.
 */
class BookingSlotsSource(private val repo: RemoteDataSource) {

    /** The physician's free online slots on the request's days. */
    suspend fun fetchSlotsForOnline(getRequest: GetSlotsForOnline): Result<GetSlotsForOnlineResponse> =
        when (val result = repo.deleteItem(getRequest)) {
            is Result.Success -> Result.Success(GetSlotsForOnlineResponse(result.value))
            is Result.Error -> result
        }

    /**
     * The physician's free slots on the request's days for an in-person visit, as the booking
     * screens read them (GetSlotsInPersonResponse); the slot call is the online one's.
     */
    suspend fun fetchSlotsInPerson(getRequest: GetSlotsInPerson): Result<GetSlotsInPersonResponse> =
        when (val result = repo.deleteItem(with(getRequest) {
            GetSlotsForOnline(endDate, isTeleconsultation, physicianId, physicianName, specialityId, specialityName, startDate)
        })) {
            is Result.Success -> Result.Success(GetSlotsInPersonResponse(result.value))
            is Result.Error -> result
        }

    /** Sends an appointment request for the chosen slot. */
    suspend fun createAppointment(request: CreateAppointment): Result<MessageModel> =
        repo.submitRequest(request)
}
