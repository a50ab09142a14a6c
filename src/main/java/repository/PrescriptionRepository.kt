package repository

import app.model2.PrescriptionHistory
import app.model2.PrescriptionMain
import app.model2.WareHouseDates
import app.model2.WareHouseTimeSlotsResponse
import domain.model.request.PrescriptionHistoryRequest
import domain.model.request.WareHouseDatesRequest
import domain.model.request.WareHouseTimeSlotRequest
import result.Result

/**
 * The user's prescriptions on the pharmacy backend, their history, and the warehouse dates and
 * time slots a delivery can be booked in. Served by PrescriptionsRepoImp.
 */
interface PrescriptionRepository {
    suspend fun getPrescriptions(eid: String): Result<PrescriptionMain>

    suspend fun getPrescriptionDetail(encounterId: Int, eid: String): Result<PrescriptionMain>

    suspend fun getWareHouseDates(request: WareHouseDatesRequest): Result<WareHouseDates>

    suspend fun getWareHouseTimeSlots(request: WareHouseTimeSlotRequest): Result<WareHouseTimeSlotsResponse>

    suspend fun getPrescriptionHistory(request: PrescriptionHistoryRequest): Result<PrescriptionHistory>
}
