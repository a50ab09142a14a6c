/*
 * Fetches health metrics from the Fitbit API for a time window and turns each reported entry into
 * a HealthData record. Each public method formats start and end with AddressParser, calls one
 * endpoint through apiClient.apis or the FitbitApi.ApiDefaults helper, and maps every entry
 * through the private createSample extension. That extension tags the entry with a numeric type
 * code and drops it when the timestamp is missing or the value is not positive. Most methods
 * return an empty list when the response list is absent.
 */
package fitbit.repository

import challenge.ChallengeType
import fitbit.api.ApiHolder
import fitbit.api.FitbitApi
import health.HealthData
import health.HealthItem
import util.AddressParser
import java.time.ZonedDateTime

@Suppress("unused")
class FitbitRepository(
    val credentialsRepository: FitbitCredentialsRepository,
    private val apiClient: ApiHolder
) {
    /**
     * An entry without a zone-minutes value becomes "0" and is then dropped by createSample, so
     * only days with active minutes are kept.
     */
    suspend fun getActiveMinutes(accessToken: String, start: ZonedDateTime, end: ZonedDateTime) = apiClient.apis.getActiveZoneMinutes(accessToken, AddressParser.formatDateTime(start), AddressParser.formatDateTime(end)).activitiesActiveZoneMinutes?.mapNotNull { value ->
        ChallengeType.STEPS.createSample(8, value.dateTime, (value.value?.activeZoneMinutes?:0).toString())
    }?: emptyList()

    /**
     * Reads restingHeartRate from each heart-rate entry; a missing value becomes "0", so that day
     * is dropped.
     */
    suspend fun getDistance(accessToken: String, start: ZonedDateTime, end: ZonedDateTime) = apiClient.apis.getHeartRate(accessToken, AddressParser.formatDateTime(start), AddressParser.formatDateTime(end)).heartRate?.mapNotNull { value ->
        ChallengeType.STEPS.createSample(6, value.dateTime, (value.value?.restingHeartRate?:0).toString())
    }?: emptyList()

    suspend fun getSteps(accessToken: String, start: ZonedDateTime, end: ZonedDateTime): List<HealthData> {
        // Uses the shared helper with the resource name "steps"; the value string is passed on
        // unchanged, so createSample's numeric check applies to it directly.
        return FitbitApi.ApiDefaults.getActivityTrackerDefault(apiClient.apis, accessToken, "steps", AddressParser.formatDateTime(start), AddressParser.formatDateTime(end)).activitiesSteps?.mapNotNull { value ->
            ChallengeType.STEPS.createSample(1, value.dateTime, value.value)
        }?: emptyList()
    }

    suspend fun getCalories(accessToken: String, start: ZonedDateTime, end: ZonedDateTime): List<HealthData> {
        return FitbitApi.ApiDefaults.getActivityTrackerDefault(apiClient.apis, accessToken, "calories", AddressParser.formatDateTime(start), AddressParser.formatDateTime(end)).activitiesCalories?.mapNotNull { value ->
            ChallengeType.STEPS.createSample(2, value.dateTime, value.value)
        }?: emptyList()
    }

    /**
     * The spo2 response is mapped directly, with no empty-list fallback.
     */
    suspend fun getSpo2(accessToken: String, start: ZonedDateTime, end: ZonedDateTime) = apiClient.apis.getSpo2(accessToken, AddressParser.formatDateTime(start), AddressParser.formatDateTime(end)).mapNotNull { value ->
        ChallengeType.STEPS.createSample(7, value.dateTime, (value.value?.avg?:0).toString())
    }

    suspend fun getSleepHours(accessToken: String, start: ZonedDateTime, end: ZonedDateTime): List<HealthData> {
        // Logs whose logType is "manual" are removed before mapping; a log with no minutesAsleep
        // gives 0.0 hours and is dropped.
        return apiClient.apis.getSleep(accessToken, AddressParser.formatDateTime(start), AddressParser.formatDateTime(end)).sleep?.filter { s -> s.logType != "manual" }?.mapNotNull { value ->
            // Minutes asleep converted to hours, capped at 8
            var time = ((value.minutesAsleep?:0).toDouble() / 60.0)
            // For example, 540 minutes gives 9.0 hours, stored as 8.0, while 450 minutes stays
            // 7.5.
            if (time > 8.0) time = 8.0
            ChallengeType.STEPS.createSample(3, value.dateOfSleep, time.toString())
        }?: emptyList()
    }

    suspend fun getSleepStages(accessToken: String, start: ZonedDateTime, end: ZonedDateTime): List<HealthData> {
        // This single request feeds all three stage passes below.
        val res = apiClient.apis.getSleep(accessToken, AddressParser.formatDateTime(start), AddressParser.formatDateTime(end))
        val list = mutableListOf<HealthData>()
        // Seconds spent in each sleep stage, converted to whole minutes
        list.addAll(res.sleep?.mapNotNull { value ->
            val time = value.levels?.let { value.levels?.data?.filter { it.level == "light" }?.sumOf { it.seconds } }?.div(60)?:0
            // Integer division truncates, so 3599 light seconds give 59 minutes; a log with no
            // levels gives 0 and is dropped.
            ChallengeType.STEPS.createSample(9, value.dateOfSleep, time.toString())
        }?: emptyList())
        list.addAll(res.sleep?.mapNotNull { value ->
            val time = value.levels?.let { value.levels?.data?.filter { it.level == "deep" }?.sumOf { it.seconds } }?.div(60)?:0
            ChallengeType.STEPS.createSample(10, value.dateOfSleep, time.toString())
        }?: emptyList())
        list.addAll(res.sleep?.mapNotNull { value ->
            val time = value.levels?.let { value.levels?.data?.filter { it.level == "rem" }?.sumOf { it.seconds } }?.div(60)?:0
            ChallengeType.STEPS.createSample(11, value.dateOfSleep, time.toString())
        }?: emptyList())
        // The result holds all light samples first, then deep, then rem, with at most one sample
        // per log in each group.
        return list.toList()
    }

    // Returns null unless the timestamp is present and the value is a positive number
    private fun ChallengeType.createSample(type: Int, timestamp: String?, value: String?): HealthData? {
        if (timestamp.isNullOrBlank() || value.isNullOrBlank() || !(value.toDouble() > 0)) return null
        // The record keeps the raw timestamp, while its item carries that timestamp re-parsed and
        // formatted as a date.
        return HealthData(timestamp, mutableListOf(HealthItem(type, value, AddressParser.formatDate(AddressParser.parseDate(timestamp)))))
    }
}
