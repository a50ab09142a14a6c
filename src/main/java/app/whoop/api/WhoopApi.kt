package app.whoop.api

import app.whoop.model.CycleRecords
import app.whoop.model.RecoveryRecords
import app.whoop.model.SleepRecords
import app.whoop.model.WorkOutRecords
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The Whoop data API (base https://api.prod.whoop.com/developer/v1/). The paths are relative so the
 * base's "developer/v1/" stays; start and end are ISO date-times.
 */
interface WhoopApi {

    @GET("cycle")
    suspend fun cycleRecords(@Query("start") start: String, @Query("end") end: String): CycleRecords

    @GET("recovery")
    suspend fun recoveryRecords(@Query("start") start: String, @Query("end") end: String): RecoveryRecords

    @GET("activity/sleep")
    suspend fun sleepRecords(@Query("start") start: String, @Query("end") end: String): SleepRecords

    @GET("activity/workout")
    suspend fun workoutRecords(@Query("start") start: String, @Query("end") end: String): WorkOutRecords
}
