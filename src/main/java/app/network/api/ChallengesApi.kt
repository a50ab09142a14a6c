/*
 * Declares the challenge calls as Retrofit suspend functions, each returning its payload inside
 * GeneralResponseModel; the two POST calls send their request object as the body through the
 * Retrofit instance's converter.
 */
package app.network.api

import app.challenge.model.ActiveChallengeModel
import app.challenge.model.ChallengeDetailsResponse
import app.challenge.model.CompletedChallengeResponse
import app.challenge.model.JoinChallengeRequest
import app.challenge.model.JoinChallengeResponse
import app.challenge.model.LeaderBoardRequest
import app.challenge.model.RecommendedChallengeResponse
import app.challenge2.GeneralResponseModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Challenges on the main backend: the active one, recommendations, details, joining and the
 * completed history.
 */
interface ChallengesApi {

    /**
     * The payload is a single ActiveChallengeModel rather than a list.
     */
    @GET("api/challenge/active-challenge")
    suspend fun activeChallenge(): GeneralResponseModel<ActiveChallengeModel>

    /**
     * Recommendations come back as a list of RecommendedChallengeResponse inside the wrapper.
     */
    @GET("api/challenge/recommended-challenge")
    suspend fun recommendedChallenge(): GeneralResponseModel<List<RecommendedChallengeResponse>>

    /**
     * Takes the leaderboard request shape: challenge id, cycle and target.
     */
    @POST("api/challenge/challenge-details")
    suspend fun challengeDetails(@Body request: LeaderBoardRequest): GeneralResponseModel<ChallengeDetailsResponse>

    /**
     * Uses the same JoinChallengeRequest and JoinChallengeResponse types as the mood check-in's
     * join call, but on the challenge path.
     */
    @POST("api/challenge/join-challenge")
    suspend fun joinChallenge(@Body request: JoinChallengeRequest): GeneralResponseModel<JoinChallengeResponse>

    @GET("api/challenge/history-challenge")
    suspend fun historyChallenge(): GeneralResponseModel<List<CompletedChallengeResponse>>
}
