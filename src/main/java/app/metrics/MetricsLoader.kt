/*
 * Fetches workout, cycle, recovery and sleep records from the remote API for a time window and
 * turns each record into one-item HealthData entries keyed by calendar day. Every load method
 * makes one request through service.apis with both bounds formatted as ISO text. It then picks one
 * score field per record, converts it to a string and passes it to createEntry with a type id.
 * createEntry is the shared filter: records with no timestamp or no positive value are dropped
 * instead of failing the whole list. The get methods fill in missing bounds and then delegate to a
 * loader.
 */
package app.metrics

import app.network.auth.ApiHolder
import challenge.ChallengeType
import datetime.formatDuration
import datetime.formatIso
import health.HealthData
import health.HealthItem
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Holds no state besides service, so nothing is cached between calls; the level and intensity
 * loaders each request the same workout window separately.
 */
class MetricsLoader(credentials: app.metrics.CredentialsStorage, val service: ApiHolder) {
    /**
     * challengeType.id becomes the entry type, while the other loaders pass fixed ids.
     */
    suspend fun loadLevelMetrics(from: ZonedDateTime, to: ZonedDateTime, challengeType: ChallengeType): List<HealthData> {
        val workouts = service.apis.workoutRecords(from.formatIso(), to.formatIso()).records
        val items1 = arrayListOf<HealthData>()
        for (workout in workouts) {
            val startTime = workout.start
            val strain = workout.score
            // kilojoules to kilocalories
            val calorie = (strain.kilojoule * 0.239006).toString()
            // Example: a score of 1000 kJ gives 239.006, kept as that decimal text; a workout with
            // zero energy is dropped by createEntry.
            val hs = createEntry(challengeType.id, startTime, calorie)
            if (hs != null) {
                items1.add(hs)
            }
        }
        return items1
    }

    suspend fun loadSegmentMetrics(from: ZonedDateTime, to: ZonedDateTime): List<HealthData> {
        val cycles = service.apis.cycleRecords(from.formatIso(), to.formatIso()).records
        val steps = arrayListOf<HealthData>()
        for (cycle in cycles) {
            val endTime = cycle.end
            val updatedAt = cycle.updatedAt
            val cycleScore = cycle.score
            val stepsAmount = cycleScore.strain.toString()
            // When end is null the record's updatedAt stands in as the timestamp, so the entry is
            // still dated.
            val entry = createEntry(13, endTime ?: updatedAt, stepsAmount)
            if (entry != null) {
                steps.add(entry)
            }
        }
        return steps
    }

    suspend fun loadIntensityMetrics(from: ZonedDateTime, to: ZonedDateTime): List<HealthData> {
        val workouts = service.apis.workoutRecords(from.formatIso(), to.formatIso()).records
        val items3 = arrayListOf<HealthData>()
        for (workout in workouts) {
            val intensity = workout.score.zoneDuration
            // The six zone durations are summed in milliseconds and divided by 1000 to give
            // seconds; zones totalling 3,600,000 ms give 3600.
            val duration = ((intensity.zoneZeroMilli + intensity.zoneOneMilli + intensity.zoneTwoMilli + intensity.zoneThreeMilli + intensity.zoneFourMilli + intensity.zoneFiveMilli) / 1000).toString()
            val amount = createEntry(8, workout.start, duration)
            if (amount != null) {
                items3.add(amount)
            }
        }
        return items3
    }

    suspend fun loadRateMetrics(from: ZonedDateTime, to: ZonedDateTime): List<HealthData> {
        val recoveries = service.apis.recoveryRecords(from.formatIso(), to.formatIso()).records
        val rates = arrayListOf<HealthData>()
        for (recovery in recoveries) {
            val timestamp = recovery.createdAt
            val rate = recovery.score.recoveryScore.toString()
            val amount = createEntry(6, timestamp, rate)
            if (amount != null) {
                rates.add(amount)
            }
        }
        return rates
    }

    suspend fun loadPeakMetrics(from: ZonedDateTime, to: ZonedDateTime): List<HealthData> {
        val recoveries = service.apis.recoveryRecords(from.formatIso(), to.formatIso()).records
        val amounts = arrayListOf<HealthData>()
        for (recovery in recoveries) {
            val timestamp = recovery.createdAt
            val spo2 = recovery.score.spo2Percentage.toString()
            val amount = createEntry(12, timestamp, spo2)
            if (amount != null) {
                amounts.add(amount)
            }
        }
        return amounts
    }

    suspend fun loadDurationMetrics(from: ZonedDateTime, to: ZonedDateTime): List<HealthData> {
        val sleeps = service.apis.sleepRecords(from.formatIso(), to.formatIso()).records
        val amounts = arrayListOf<HealthData>()
        for (sleep in sleeps) {
            val stage = sleep.score?.stageSummary
            val timestamp = sleep.end
            // Records without a score or stage summary yield null here, which createEntry turns
            // into a skipped record.
            val sum = stage?.let {
                // Time in bed minus time awake: 28,800,000 ms in bed with 1,800,000 ms awake
                // leaves 27,000,000 ms.
                val duration = it.totalInBedTimeMillis - it.totalAwakeTimeMillis
                formatDuration(duration)
            }
            val entry = createEntry(3, timestamp, sum)
            if (entry != null) {
                amounts.add(entry)
            }
        }
        return amounts
    }

    suspend fun loadRangeMetrics(from: ZonedDateTime, to: ZonedDateTime): List<HealthData> {
        // The sleep records are fetched once and walked three times. The result lists every light
        // entry first, then all deep, then all REM, with types 9, 10 and 11, so one night can
        // appear up to three times, once per group.
        val sleepFetches = service.apis.sleepRecords(from.formatIso(), to.formatIso())
        val sleeps = buildList<HealthData> {
            val light = arrayListOf<HealthData>()
            for (sleep in sleepFetches.records) {
                val timestamp = sleep.end
                val light1 = sleep.score?.stageSummary?.let {
                    formatDuration(it.totalLightSleepTimeMillis)
                }
                val entry = createEntry(9, timestamp, light1)
                if (entry != null) {
                    light.add(entry)
                }
            }
            addAll(light)

            val deep = arrayListOf<HealthData>()
            for (sleep in sleepFetches.records) {
                val deepEntryTime = sleep.end
                val deepEntry = sleep.score?.stageSummary?.let {
                    formatDuration(it.totalSlowWaveSleepTimeMillis)
                }
                val deepEntry2 = createEntry(10, deepEntryTime, deepEntry)
                if (deepEntry2 != null) {
                    deep.add(deepEntry2)
                }
            }
            addAll(deep)

            val rem = arrayListOf<HealthData>()
            for (sleep in sleepFetches.records) {
                val itemTimestamp = sleep.end
                val remEntry = sleep.score?.stageSummary?.let {
                    formatDuration(it.totalRemSleepTimeMillis)
                }
                val entry = createEntry(11, itemTimestamp, remEntry)
                if (entry != null) {
                    rem.add(entry)
                }
            }
            addAll(rem)
        }
        return sleeps
    }

    suspend fun loadCountMetrics(from: ZonedDateTime, to: ZonedDateTime): List<HealthData> {
        val recoveries = service.apis.recoveryRecords(from.formatIso(), to.formatIso()).records
        val hits = arrayListOf<HealthData>()
        for (recovery in recoveries) {
            val createdAt = recovery.createdAt
            val heartRate = recovery.score.restingHeartRate.toString()
            val amount = createEntry(7, createdAt, heartRate)
            if (amount != null) {
                hits.add(amount)
            }
        }
        return hits
    }

    // The single-metric reads of the fetch continuations. A missing bound is left to this loader:
    // the end is now and the start is a week before the end.
    suspend fun getHeartRate(from: ZonedDateTime?, to: ZonedDateTime?) = loadCountMetrics(startOf(from, to), to ?: ZonedDateTime.now())

    /**
     * As in getHeartRate, the default start and the default end each read the clock separately, so
     * with both bounds null the window can exceed one week by the time between the two calls.
     */
    suspend fun getSleep(from: ZonedDateTime?, to: ZonedDateTime?) = loadDurationMetrics(startOf(from, to), to ?: ZonedDateTime.now())

    suspend fun getRecoveryScore(from: ZonedDateTime?, to: ZonedDateTime?) = loadRateMetrics(startOf(from, to), to ?: ZonedDateTime.now())

    suspend fun getSleepLevels(from: ZonedDateTime?, to: ZonedDateTime?) = loadRangeMetrics(startOf(from, to), to ?: ZonedDateTime.now())

    suspend fun getSpo2(from: ZonedDateTime?, to: ZonedDateTime?) = loadPeakMetrics(startOf(from, to), to ?: ZonedDateTime.now())

    /**
     * from is used when given; otherwise the start is one week before to, or one week before now
     * when to is also null.
     */
    private fun startOf(from: ZonedDateTime?, to: ZonedDateTime?) = from ?: (to ?: ZonedDateTime.now()).minusWeeks(1)

    // Builds a single-item day entry; null when the date or a positive value is missing
    fun createEntry(
        type: Int,
        date: String?,
        value: String?
    ): HealthData? {
        if (date.isNullOrBlank()) {
            return null
        }
        if (value.isNullOrBlank()) {
            return null
        }
        // The negated comparison also drops NaN, which fails every comparison, along with zero and
        // negatives: "0" and "-3" give null, while "42.5" is kept.
        if (!(value.toDouble() > 0.0)) {
            return null
        }
        // date must be a full ISO timestamp with an offset or zone; parse throws otherwise.
        val calendar = ZonedDateTime.parse(date)
        // The day is taken in the timestamp's own offset, not converted to the device zone, so a
        // late-evening record keeps its own calendar day.
        val dayText = calendar.format(DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ENGLISH))
        // The item keeps the original value text and full timestamp; only the grouping key is
        // shortened to the day.
        return HealthData(dayText, arrayListOf(HealthItem(type, value, date)))
    }

}
