/*
 * Three calls under api/mood-assessment, each returning GeneralResponseModel; the two POST calls
 * send their request as the body.
 */
package app.network.api

import app.challenge.model.JoinChallengeRequest
import app.challenge.model.JoinChallengeResponse
import app.challenge2.CreateMoodNetworkRequest
import app.challenge2.GeneralResponseModel
import app.challenge2.GetNotifyResponse
import app.challenge2.MoodResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The mood check-in: whether to ask, the answer, and joining the challenge it offers.
 */
interface MoodAssessmentApi {

    @GET("api/mood-assessment/get-notify")
    suspend fun getNotify(): GeneralResponseModel<GetNotifyResponse>

    /**
     * The data is nullable, so a successful wrapper may carry no MoodResponse.
     */
    @POST("api/mood-assessment/create-mood")
    suspend fun createMood(@Body request: CreateMoodNetworkRequest): GeneralResponseModel<MoodResponse?>

    /**
     * Same request and response types as ChallengesApi.joinChallenge, but on the mood-assessment
     * path.
     */
    @POST("api/mood-assessment/join-challenge")
    suspend fun joinChallenge(@Body request: JoinChallengeRequest): GeneralResponseModel<JoinChallengeResponse>
}
