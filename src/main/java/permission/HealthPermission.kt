/*
 * Builds Health Connect permission strings by joining a read or write prefix to the data type name
 * that permissionMap holds for a record class.
 */
package permission

import records.CaloriesRecord
import records.DistanceRecord
import records.ExerciseSessionRecord
import records.HeartRateRecord
import records.Record
import records.SleepRecord
import records.StepsRecord
import records.WeightRecord
import kotlin.reflect.KClass

/**
 * The Health Connect permission strings ("android.permission.health.READ_STEPS", ...) for the
 * record types the app reads.
 */
object HealthPermission {
    private const val READ_PREFIX = "android.permission.health.READ_"
    private const val WRITE_PREFIX = "android.permission.health.WRITE_"

    /** The Health Connect data type name of each record type. */
    val permissionMap: Map<KClass<out Record>, String> = mapOf(
        CaloriesRecord::class to "TOTAL_CALORIES_BURNED",
        DistanceRecord::class to "DISTANCE",
        ExerciseSessionRecord::class to "EXERCISE",
        HeartRateRecord::class to "HEART_RATE",
        SleepRecord::class to "SLEEP",
        StepsRecord::class to "STEPS",
        WeightRecord::class to "WEIGHT"
    )

    /**
     * For example, StepsRecord::class gives android.permission.health.READ_STEPS.
     */
    fun getReadPermission(recordType: KClass<out Record>): String =
        READ_PREFIX + typeName(recordType)

    /**
     * Uses the same lookup as the read permission, and only the prefix differs: WeightRecord gives
     * android.permission.health.WRITE_WEIGHT.
     */
    fun getWritePermission(recordType: KClass<out Record>): String =
        WRITE_PREFIX + typeName(recordType)

    /**
     * The lookup matches the exact class. A record type missing from permissionMap throws
     * IllegalArgumentException naming its simple name, so both getters fail the same way.
     */
    private fun typeName(recordType: KClass<out Record>): String =
        requireNotNull(permissionMap[recordType]) { "Given recordType is not valid : ${recordType.simpleName}" }
}
