/*
 * Declares the paged facility lookup; unlike the other paged calls here, limit and offset are
 * non-null, so both always appear in the query string.
 */
package api2

import app.challenge2.GeneralResponseModel
import app.vcp.request.FacilityRequest
import facility.model.FacilityMainResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface FacilityApi {
    @POST("vcp-v2/api/facility/get-facilities")
    suspend fun getFacilities(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Body request: FacilityRequest
    ): GeneralResponseModel<FacilityMainResponse>
}
