/*
 * Declares a paged speciality listing as a POST without a body; a null limit or offset is left out
 * of the query string.
 */
package api2

import app.challenge2.GeneralResponseModel
import retrofit2.http.POST
import retrofit2.http.Query
import speciality.SpecialitiesMainResponse

interface SpecialityApi {

    @POST("vcp-v2/api/speciality/get-specialities")
    suspend fun getSpecialities(
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?
    ): GeneralResponseModel<SpecialitiesMainResponse>
}
