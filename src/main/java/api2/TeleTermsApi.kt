/*
 * Declares a Retrofit POST that sends a TermAndConditionNetworkRequest and decodes the reply as
 * TermsAndConditionsMainResponse inside GeneralResponseModel.
 */
package api2

import app.challenge2.GeneralResponseModel
import retrofit2.http.Body
import retrofit2.http.POST
import terms.TermAndConditionNetworkRequest
import terms.TermsAndConditionsMainResponse

interface TeleTermsApi {

    @POST("vcp-v2/api/clinical/tele/terms-accepted")
    suspend fun acceptTeleTerms(
        @Body request: TermAndConditionNetworkRequest
    ): GeneralResponseModel<TermsAndConditionsMainResponse>
}
