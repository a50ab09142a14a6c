/*
 * One parameterless GET whose list of DiscoverResponse items arrives inside the
 * GeneralResponseModel wrapper.
 */
package app.network.api

import app.challenge2.GeneralResponseModel
import discover.model.DiscoverResponse
import retrofit2.http.GET

/**
 * The Discover tab's list.
 */
interface DiscoverApi {

    @GET("api/discover/get-discover-list")
    suspend fun getDiscoverList(): GeneralResponseModel<List<DiscoverResponse>>
}
