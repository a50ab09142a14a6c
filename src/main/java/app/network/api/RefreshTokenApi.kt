package app.network.api

import app.challenge2.GeneralResponseModel
import app.challenge2.RefreshTokenResponse
import retrofit2.http.POST

/**
 * Swaps the stored refresh token for a new pair. It goes through its own client, whose header
 * interceptor sends the refresh token, so the call itself carries no body.
 */
interface RefreshTokenApi {

    @POST("api/user/refresh-token")
    suspend fun refreshToken(): GeneralResponseModel<RefreshTokenResponse>
}
