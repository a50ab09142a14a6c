/*
 * Reads one page of records of a requested type from the platform's Health Connect service and
 * turns them into the app's record types. read gets the manager, then maps the app's record class
 * to a platform class with platformTypeOf. It builds a request filtered by the caller's time
 * range, with the caller's sort order and page size, and suspends until the platform's callback
 * answers. It then converts each platform record back with toRecord. platformTypeOf and toRecord
 * handle the same seven types; a type that only one of them handles ends in
 * IllegalArgumentException.
 */
package platform

import android.content.Context
import android.health.connect.HealthConnectException
import android.health.connect.HealthConnectManager
import android.health.connect.ReadRecordsRequestUsingFilters
import android.health.connect.TimeInstantRangeFilter
import android.os.OutcomeReceiver
import androidx.annotation.RequiresApi
import app.health.request.ReadRecordsRequest
import datasource.HealthDataSource
import kotlinx.coroutines.suspendCancellableCoroutine
import records.CaloriesRecord
import records.DistanceRecord
import records.ExerciseSessionRecord
import records.HeartRateRecord
import records.Record
import records.SleepRecord
import records.StepsRecord
import records.WeightRecord
import response.ReadRecordsResponse
import units.Energy
import units.Length
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.reflect.KClass
import android.health.connect.datatypes.DistanceRecord as PlatformDistanceRecord
import android.health.connect.datatypes.ExerciseSessionRecord as PlatformExerciseSessionRecord
import android.health.connect.datatypes.HeartRateRecord as PlatformHeartRateRecord
import android.health.connect.datatypes.Record as PlatformRecord
import android.health.connect.datatypes.SleepSessionRecord as PlatformSleepSessionRecord
import android.health.connect.datatypes.StepsRecord as PlatformStepsRecord
import android.health.connect.datatypes.TotalCaloriesBurnedRecord as PlatformCaloriesRecord
import android.health.connect.datatypes.WeightRecord as PlatformWeightRecord

/**
 * Reads Health Connect through the platform's HealthConnectManager (Android 14 and later), one
 * page per request, and turns the platform records into the app's own. Where the system has no
 * Health Connect service, the read fails as the service being unavailable.
 */
@RequiresApi(34)
class HealthConnectApi34(private val context: Context) : HealthDataSource {

    /**
     * Throws IllegalStateException when the system has no Health Connect manager, and
     * IllegalArgumentException for an unmapped record type, both before anything is sent to the
     * platform.
     */
    override suspend fun <T : Record> read(request: ReadRecordsRequest<T>): ReadRecordsResponse<T> {
        // getSystemService returns null when the device offers no such service, which the elvis
        // turns into the failure.
        val manager = context.getSystemService(HealthConnectManager::class.java)
            ?: throw IllegalStateException("Service not available")
        val recordType: KClass<T> = request.recordType
        // The builder needs an exact Class of the platform record, while platformTypeOf only
        // promises a subtype, hence the cast.
        @Suppress("UNCHECKED_CAST")
        val platformType = platformTypeOf(recordType) as Class<PlatformRecord>
        val filter = TimeInstantRangeFilter.Builder()
            .setStartTime(request.timeRangeFilter.startTime)
            .setEndTime(request.timeRangeFilter.endTime)
            .build()
        // Ascending order and page size pass through from the caller unchanged.
        val platformRequest = ReadRecordsRequestUsingFilters.Builder(platformType)
            .setTimeRangeFilter(filter)
            .setAscending(request.ascending)
            .setPageSize(request.pageSize)
            .build()
        // Suspends the coroutine until the platform calls back; Runnable::run as the executor runs
        // the callback on whichever thread the platform delivers it.
        val platformRecords = suspendCancellableCoroutine { continuation ->
            manager.readRecords(
                platformRequest,
                Runnable::run,
                object : OutcomeReceiver<android.health.connect.ReadRecordsResponse<PlatformRecord>, HealthConnectException> {
                    override fun onResult(result: android.health.connect.ReadRecordsResponse<PlatformRecord>) {
                        // The records of this one page are the coroutine's result.
                        continuation.resume(result.records)
                    }

                    override fun onError(error: HealthConnectException) {
                        // The HealthConnectException is rethrown from read at the caller's
                        // suspension point.
                        continuation.resumeWithException(error)
                    }
                }
            )
        }
        // Each platform record maps back to the app class that chose its platform class
        // (StepsRecord to PlatformStepsRecord to StepsRecord), so the cast to T holds for every
        // type handled here.
        @Suppress("UNCHECKED_CAST")
        return ReadRecordsResponse(platformRecords.map { toRecord(it) as T })
    }

    /**
     * Matches exact classes by KClass equality, so a subclass of one of these records is not
     * accepted.
     */
    private fun platformTypeOf(recordType: KClass<out Record>): Class<out PlatformRecord> = when (recordType) {
        StepsRecord::class -> PlatformStepsRecord::class.java
        CaloriesRecord::class -> PlatformCaloriesRecord::class.java
        DistanceRecord::class -> PlatformDistanceRecord::class.java
        HeartRateRecord::class -> PlatformHeartRateRecord::class.java
        SleepRecord::class -> PlatformSleepSessionRecord::class.java
        WeightRecord::class -> PlatformWeightRecord::class.java
        ExerciseSessionRecord::class -> PlatformExerciseSessionRecord::class.java
        else -> throw IllegalArgumentException("Unsupported record type ${recordType.simpleName}")
    }

    /**
     * Calories and weight are divided by 1000: 250000 calories become an Energy of 250.0, and
     * 72500 grams become 72.5 kg. Steps, calories, distance and heart rate take the record's start
     * time, weight takes its single time, and sleep and exercise keep only their start and end.
     */
    private fun toRecord(record: PlatformRecord): Record = when (record) {
        is PlatformStepsRecord -> StepsRecord(record.count, record.startTime)
        is PlatformCaloriesRecord -> CaloriesRecord(Energy(record.energy.inCalories / 1000), record.startTime)
        is PlatformDistanceRecord -> DistanceRecord(Length(record.distance.inMeters, Length.Type.METERS), record.startTime)
        is PlatformHeartRateRecord -> HeartRateRecord(
            record.samples.map { HeartRateRecord.Sample(it.time, it.beatsPerMinute) },
            record.startTime
        )
        is PlatformSleepSessionRecord -> SleepRecord(record.startTime, record.endTime)
        is PlatformWeightRecord -> WeightRecord(record.weight.inGrams / 1000, record.time)
        is PlatformExerciseSessionRecord -> ExerciseSessionRecord(record.startTime, record.endTime)
        else -> throw IllegalArgumentException("Unsupported record ${record.javaClass.simpleName}")
    }
}
