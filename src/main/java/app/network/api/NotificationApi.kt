/*
 * A paged read of notifications and a call that marks one as read, both wrapped in
 * GeneralResponseModel.
 */
package app.network.api

import app.challenge2.GeneralResponseModel
import app.challenge2.GetNotificationsResponse
import app.challenge2.ReadNotificationRequest
import kotlinx.serialization.json.JsonElement
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The user's notifications, served through the public client.
 */
interface NotificationApi {

    /**
     * Paging is done by query: pageSize sets the items per page and currentPage picks the page.
     */
    @GET("api/notification/get-notifications")
    suspend fun getNotifications(
        @Query("pageSize") pageSize: Int,
        @Query("currentPage") currentPage: Int,
    ): GeneralResponseModel<GetNotificationsResponse>

    /**
     * Returns a nullable raw JsonElement, so callers get no typed data back.
     */
    @POST("api/notification/read-notification")
    suspend fun readNotification(@Body request: ReadNotificationRequest): GeneralResponseModel<JsonElement?>
}
