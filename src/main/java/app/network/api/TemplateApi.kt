package app.network.api

import app.challenge2.GeneralResponseModel
import kotlinx.serialization.json.JsonElement
import retrofit2.http.GET

/**
 * Texts kept on the backend: the privacy policy and the terms and conditions.
 */
interface TemplateApi {

    @GET("api/template/get-privacy-policy")
    suspend fun getPrivacyPolicy(): GeneralResponseModel<JsonElement?>

    @GET("api/template/get-terms-and-conditions")
    suspend fun getTermsAndConditions(): GeneralResponseModel<String?>
}
