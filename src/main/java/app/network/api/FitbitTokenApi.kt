package app.network.api

import app.challenge2.GeneralResponseModel
import networking.fitbit.model.FitbitAuthModel
import networking.fitbit.model.FitbitRefreshTokenRequest
import networking.fitbit.model.FitbitTokenRequest
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The Fitbit token exchange. It goes through the main backend, which holds the client secret, and
 * not to Fitbit itself.
 */
interface FitbitTokenApi {

    @POST("api/fitbit/get-token")
    suspend fun getToken(@Body request: FitbitTokenRequest): GeneralResponseModel<FitbitAuthModel>

    @POST("api/fitbit/refresh-token")
    suspend fun refreshToken(@Body request: FitbitRefreshTokenRequest): GeneralResponseModel<FitbitAuthModel>
}
