package app.network

import app.challenge2.GeneralResponseModel
import app.networking.version.VersionResponse
import retrofit2.http.GET

/**
 * The app versions the backend knows of, for the in-app update prompt.
 */
interface VersionApi {

    @GET("api/app/get-version")
    suspend fun getVersion(): GeneralResponseModel<VersionResponse>
}
