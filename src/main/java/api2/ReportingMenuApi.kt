/*
 * Declares one Retrofit GET that returns the clinical reporting menu as a list.
 */
package api2

import app.challenge2.GeneralResponseModel
import app.networking.response.ClinicalReportMenuResponse
import retrofit2.http.GET

interface ReportingMenuApi {

    @GET("vcp-v2/api/lookup/clinical-reporting-menu")
    suspend fun getClinicalReportingMenu(): GeneralResponseModel<List<ClinicalReportMenuResponse>>
}
