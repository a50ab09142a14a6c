package app.data.remote

import app.model4.Facility
import app.model5.GetFacility
import app.persistent.PersistentList
import result.Result

/**
 * Pages of Facility, chosen by page, pageSize and a GetFacility request.
 */
interface PagedSource {
    suspend fun loadPage(
        page: Int,
        pageSize: Int,
        request: GetFacility,
    ): Result<PersistentList<Facility>>
}
