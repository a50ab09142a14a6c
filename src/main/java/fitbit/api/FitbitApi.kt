/*
 * Declares the Retrofit suspend endpoints for sleep, heart rate, activity tracker, active zone
 * minutes and SpO2 data. Each call takes a user id and a start and end date, which Retrofit
 * substitutes into the path. The path starts with "/", so it resolves against the base URL's host
 * root. Responses deserialize into the fitbit.model types.
 */
package fitbit.api

import fitbit.model.AZMResponse
import fitbit.model.HeartRateActivities
import fitbit.model.IntradayActivity
import fitbit.model.SleepLog2
import fitbit.model.Spo2Summary
import retrofit2.http.GET
import retrofit2.http.Path

interface FitbitApi {
    /**
     * The sleep endpoint uses API version 1.2; the others use version 1.
     */
    @GET("/1.2/user/{uid}/sleep/date/{start-date}/{end-date}.json")
    suspend fun getSleep(
        @Path("uid") userId: String,
        @Path("start-date") startDate: String,
        @Path("end-date") endDate: String,
    ): SleepLog2

    @GET("/1/user/{uid}/activities/heart/date/{start-date}/{end-date}.json")
    suspend fun getHeartRate(
        @Path("uid") userId: String,
        @Path("start-date") startDate: String,
        @Path("end-date") endDate: String,
    ): HeartRateActivities

    /**
     * The minutes segment is the detail level placed into the path, so a value such as "15min"
     * gives ".../{end-date}/15min.json".
     */
    @GET("/1/user/{uid}/activities/tracker/{activity}/date/{start-date}/{end-date}/{minutes}.json")
    suspend fun getActivityTracker(
        @Path("uid") userId: String,
        @Path("activity") activity: String,
        @Path("start-date") startDate: String,
        @Path("end-date") endDate: String,
        @Path("minutes") duration: String,
    ): IntradayActivity

    /**
     * A Kotlin interface cannot carry default values on Retrofit-annotated parameters, so the
     * fixed detail level is supplied by this helper object instead.
     */
    object ApiDefaults {
        // Fetches the activity tracker series in 15-minute buckets
        suspend fun getActivityTrackerDefault(
            api: FitbitApi,
            uid: String,
            activity: String,
            startDate: String,
            endDate: String,
        ): IntradayActivity = api.getActivityTracker(uid, activity, startDate, endDate, "15min")
    }

    @GET("/1/user/{uid}/activities/active-zone-minutes/date/{start-time}/{end-time}.json")
    suspend fun getActiveZoneMinutes(
        @Path("uid") userId: String,
        @Path("start-time") startDate: String,
        @Path("end-time") endDate: String,
    ): AZMResponse

    /**
     * Decodes to a list, with one summary per day in the requested range.
     */
    @GET("/1/user/{uid}/spo2/date/{start-time}/{end-time}.json")
    suspend fun getSpo2(
        @Path("uid") userId: String,
        @Path("start-time") startDate: String,
        @Path("end-time") endDate: String,
    ): List<Spo2Summary>
}
