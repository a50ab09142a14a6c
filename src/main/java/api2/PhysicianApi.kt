/*
 * Declares physician listing, search, like and unlike endpoints for Retrofit; every result arrives
 * inside GeneralResponseModel.
 */
package api2

import app.challenge2.GeneralResponseModel
import app.vcp.request.LikeUnLikePhysicianNetwork
import app.vcp.request.PhysicianNetworkRequest
import app.vcp.request.PhysicianOnlineNetworkRequest
import kotlinx.serialization.json.JsonElement
import physician.PhysicianMainResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface PhysicianApi {

    @POST("vcp-v2/api/physician/get-physicians")
    suspend fun getPhysicians(
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Body request: PhysicianNetworkRequest
    ): GeneralResponseModel<PhysicianMainResponse>

    /**
     * Posts to the same path as getPhysicians with a different body type, so only the serialized
     * fields set the two calls apart.
     */
    @POST("vcp-v2/api/physician/get-physicians")
    suspend fun searchPhysicians(
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Body request: PhysicianOnlineNetworkRequest
    ): GeneralResponseModel<PhysicianMainResponse>

    /**
     * Like and unlike share one body type and differ only in path; each returns an untyped
     * JsonElement.
     */
    @POST("vcp-v2/api/physician/like")
    suspend fun likePhysician(@Body body: LikeUnLikePhysicianNetwork): GeneralResponseModel<JsonElement>

    @POST("vcp-v2/api/physician/unlike")
    suspend fun unlikePhysician(@Body body: LikeUnLikePhysicianNetwork): GeneralResponseModel<JsonElement>

}
