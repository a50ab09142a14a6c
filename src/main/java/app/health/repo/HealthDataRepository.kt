package app.health.repo

import app.goal.DurationType
import app.goal.GoalCompletionGraph
import app.persistent.PersistentList
import app.quatelio.BloodMarkerGraphData
import quatelio.BloodMarker
import quatelio.QuateLioDocument
import quatelio.QuateLioHistory
import result.Result
import summary.model.GoalCompletionDetails
import summary.model.MineNoData
import java.io.File
import java.time.ZonedDateTime

/**
 * The user's health data kept by the backend (HealthDataRepoImpl): the Pure Score (MineNo), daily
 * goal completion and its graphs, and the uploaded blood-work reports (CybeVel/QuateLio) with
 * their marker trends.
 */
interface HealthDataRepository {
    suspend fun getTrendsGraphData(id: String): Result<BloodMarkerGraphData>

    suspend fun getMineNo(): Result<MineNoData>

    suspend fun getTrendsList(): Result<PersistentList<BloodMarker>>

    suspend fun deleteQuateLio(id: String): Result<Int>

    suspend fun getDateRangeGoalCompletionDetails(time: ZonedDateTime?): Result<PersistentList<GoalCompletionDetails>>

    suspend fun uploadCybeVelReport(file: File): Result<QuateLioDocument>

    suspend fun getOneDayGoalCompletionDetails(time: ZonedDateTime?): Result<GoalCompletionDetails>

    suspend fun getOneShotGoalCompletionGraphDetails(
        duration: DurationType,
        time: ZonedDateTime,
        time1: ZonedDateTime
    ): Result<GoalCompletionGraph>

    suspend fun getCybeVelReportHistory(): Result<PersistentList<QuateLioHistory>>
}
