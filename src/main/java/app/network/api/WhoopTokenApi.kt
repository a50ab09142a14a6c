package app.network.api

import app.challenge2.GeneralResponseModel
import app.whoop.model2.WhoopAuthModel
import app.whoop.model2.WhoopCodeRequest
import app.whoop.model2.WhoopTokenRequest
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The Whoop token exchange, through the main backend like the Fitbit one.
 */
interface WhoopTokenApi {

    @POST("api/whoop/get-token")
    suspend fun getToken(@Body request: WhoopCodeRequest): GeneralResponseModel<WhoopAuthModel>

    @POST("api/whoop/refresh-token")
    suspend fun refreshToken(@Body request: WhoopTokenRequest): GeneralResponseModel<WhoopAuthModel>
}
