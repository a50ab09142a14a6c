/*
 * Declares Retrofit endpoints that fetch feedback with a GET and submit a review with a POST; the
 * submit result stays an untyped JsonElement inside GeneralResponseModel.
 */
package api2

import app.challenge2.GeneralResponseModel
import app.feedback.ReviewResponse
import app.vcp.request.SubmitReviewRequest
import kotlinx.serialization.json.JsonElement
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface FeedbackApi {
    @GET("vcp-v2/api/feedback/v2/getFeedback")
    suspend fun getFeedback(
        ): GeneralResponseModel<ReviewResponse>


    @POST("vcp-v2/api/feedback/v2/submitReview")
    suspend fun submitReview(
        @Body request: SubmitReviewRequest
    ): GeneralResponseModel<JsonElement>
}
