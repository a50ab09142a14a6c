/*
 * Retrofit suspend calls under the api/health-data path, each returning its payload inside
 * GeneralResponseModel. Parameters travel as query strings, apart from the one multipart upload,
 * and no call sends a JSON body. The trend graph and record count take the same string id query,
 * and the goal and widget calls that need a period take a startDate and endDate pair.
 */
package app.network.api

import app.challenge2.DocumentResponse
import app.challenge2.GeneralResponseModel
import app.goals.model.GoalCompletionDetailsResponse
import app.goals.model.GoalCompletionGraphResponse
import app.quatelio.BloodMarkerResponse
import app.quatelio.QuateLioHistoryResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import quatelio.BloodMarkerGraphDataResponse
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import score.model.DortaViaResponse
import wallet.WalletResponse
import widget.WidgetActivityResponse
import widget.WidgetChallengeResponse
import widget.WidgetLeaderboardResponse
import widget.WidgetSnapshotResponse

/**
 * The user's health data on the main backend: the Pure Score, blood-work reports and trends, goal
 * completion, and what the home widgets show. Dates are sent as the callers format them.
 */
interface HealthDataApi {

    @GET("api/health-data/get-mine-no")
    suspend fun getMineNo(): GeneralResponseModel<DortaViaResponse>

    @GET("api/health-data/get-trends-list")
    suspend fun getTrendsList(): GeneralResponseModel<List<BloodMarkerResponse>>

    @GET("api/health-data/get-trends-graph-data")
    suspend fun getTrendsGraphData(@Query("id") id: String): GeneralResponseModel<BloodMarkerGraphDataResponse>

    /**
     * The payload is a bare Int rather than a model object.
     */
    @GET("api/health-data/get-record-count")
    suspend fun getRecordCount(@Query("id") id: String): GeneralResponseModel<Int>

    /**
     * The report goes in the "userDocument" part; labType tells the backend what kind it is.
     */
    @Multipart
    @POST("api/health-data/upload-cybe-vel-report")
    suspend fun uploadCybeVelReport(
        @Part file: MultipartBody.Part,
        @Part("labType") labType: RequestBody,
    ): GeneralResponseModel<DocumentResponse>

    /**
     * Shares the cybe-vel path segment with the upload above and returns a list.
     */
    @GET("api/health-data/get-cybe-vel-report-history")
    suspend fun getCybeVelReportHistory(): GeneralResponseModel<List<QuateLioHistoryResponse>>

    @GET("api/health-data/get-goal-completion-details")
    suspend fun getGoalCompletionDetails(
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
    ): GeneralResponseModel<List<GoalCompletionDetailsResponse>>

    /**
     * Takes the same date pair as the details call plus a type query; the graph comes back as one
     * object, not a list.
     */
    @GET("api/health-data/get-goal-completion-graph")
    suspend fun getGoalCompletionGraph(
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("type") type: String,
    ): GeneralResponseModel<GoalCompletionGraphResponse>

    /**
     * Only a type query, no date range.
     */
    @GET("api/health-data/get-activity-info")
    suspend fun getActivityInfo(@Query("type") type: String): GeneralResponseModel<WidgetActivityResponse>

    /**
     * A date range with no type, unlike the goal graph call.
     */
    @GET("api/health-data/get-monthly-overview")
    suspend fun getMonthlyOverview(
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
    ): GeneralResponseModel<WidgetSnapshotResponse>

    /**
     * Widget challenge and leaderboard lists are fetched from this health-data path rather than
     * from ChallengesApi.
     */
    @GET("api/health-data/get-challenges")
    suspend fun getChallenges(): GeneralResponseModel<List<WidgetChallengeResponse>>

    @GET("api/health-data/get-leaderboards")
    suspend fun getLeaderboards(): GeneralResponseModel<List<WidgetLeaderboardResponse>>

    /**
     * Returns the same WalletResponse type that WalletApi.getWallet does, under a different path.
     */
    @GET("api/health-data/get-fit-coins")
    suspend fun getFitCoins(): GeneralResponseModel<WalletResponse>
}
