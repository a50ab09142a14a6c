/*
 * One parameterless GET returning the FAQ entries as a list wrapped in GeneralResponseModel.
 */
package app.network.api

import app.challenge2.GeneralResponseModel
import app.faq.FAQResponse
import retrofit2.http.GET

/**
 * The FAQ, grouped by type.
 */
interface FaqApi {

    @GET("api/faq/get-faq-list")
    suspend fun getFaqList(): GeneralResponseModel<List<FAQResponse>>
}
