/*
 * Declares the paged sick-leave query for Retrofit; a null limit or offset is left out of the
 * query string, and the request object travels in the body.
 */
package api2

import app.vcp.request.SickLeavesNetworkRequest
import app.challenge2.GeneralResponseModel
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import sickleave2.SickLeaveDetailMainResponse

interface SickLeaveApi {
    @POST("vcp-v2/api/clinical/sick-leaves")
    suspend fun getSickLeaves(
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Body request: SickLeavesNetworkRequest
    ): GeneralResponseModel<SickLeaveDetailMainResponse>

}
