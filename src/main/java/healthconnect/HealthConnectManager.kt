/*
 * Reads health records of one type within a time window after confirming that a health data
 * provider can serve them. readData first asks checkHealthdataServiceState for a status code and
 * throws on codes 1 and 2. It then picks the platform API on Android 14 and above, or a client
 * bound to the provider package below that. The request wraps the record class and a
 * TimeRangeFilter, and the response's records are returned. Two permission sets are also exposed
 * for callers.
 */
package healthconnect

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat
import datasource.HealthDataSource
import filter.TimeRangeFilter
import permission.HealthPermission
import platform.HealthConnectApi34
import platform.HealthConnectApiLegacy
import provider.HealthPackage
import records.ExerciseSessionRecord
import records.HeartRateRecord
import records.DistanceRecord
import records.Record
import records.SleepRecord
import records.StepsRecord
import records.CaloriesRecord
import records.WeightRecord
import app.health.request.ReadRecordsRequest
import response.ReadRecordsResponse
import health.client.HealthConnectionClient
import java.time.Instant
import kotlin.reflect.KClass

object HealthConnectManager {
    private const val SERVICE_PACKAGE_HEALTH_DATA = "com.google.android.apps.healthdata"
    suspend fun <T : Record> readData(
        context: Context,
        startTime: Instant,
        endTime: Instant,
        recordType: KClass<T>
    ): List<T> {
        // Status 3 falls through the when below; codes 1 and 2 throw before any client is built.
        val providerStatus = checkHealthdataServiceState(context, SERVICE_PACKAGE_HEALTH_DATA)
        when {
            providerStatus == 1 -> throw UnsupportedOperationException("SDK version too low")
            providerStatus == 2 -> throw IllegalStateException("Service not available")
        }

        // Create an instance of the Health Connect client
        val healthConnectClient: HealthDataSource = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // On API 34 and above the check returned 3 without inspecting the provider package, so
            // no package is bound here.
            HealthConnectApi34(context)
        } else {
            // Below API 34 the client targets the provider package whose presence, enabled state
            // and version were just verified.
            val healthPackage = HealthPackage(SERVICE_PACKAGE_HEALTH_DATA)
            val healthConnectClient = HealthConnectionClient(context, healthPackage)
            HealthConnectApiLegacy(healthConnectClient)
        }

        // This runs only after the provider checks and client creation, so equal instants (start
        // == end) throw IllegalArgumentException at this point.
        require(startTime.isBefore(endTime)) { "end time needs be after start time" }

        // Specify the data type and the date range
        val response: ReadRecordsResponse<T> = healthConnectClient.read(
            ReadRecordsRequest(
                recordType,
                TimeRangeFilter(startTime, endTime)
            )
        )
        return response.records
    }

    /**
     * Read and write permission strings for seven record types.
     */
    val supportedTypes: Set<String> = HealthPermission.permissionMap.let {
            setOf(
                HealthPermission.getReadPermission(CaloriesRecord::class),
                HealthPermission.getWritePermission(CaloriesRecord::class),
                HealthPermission.getReadPermission(HeartRateRecord::class),
                HealthPermission.getWritePermission(HeartRateRecord::class),
                HealthPermission.getReadPermission(WeightRecord::class),
                HealthPermission.getWritePermission(WeightRecord::class),
                HealthPermission.getReadPermission(DistanceRecord::class),
                HealthPermission.getWritePermission(DistanceRecord::class),
                HealthPermission.getReadPermission(StepsRecord::class),
                HealthPermission.getWritePermission(StepsRecord::class),
                HealthPermission.getReadPermission(ExerciseSessionRecord::class),
                HealthPermission.getWritePermission(ExerciseSessionRecord::class),
                HealthPermission.getReadPermission(SleepRecord::class),
                HealthPermission.getWritePermission(SleepRecord::class)
            )
    }

    /**
     * A narrower set covering only the heart rate read and write permissions.
     */
    val fallbackTypes: Set<String> = HealthPermission.permissionMap.let {
        setOf(
            HealthPermission.getReadPermission(HeartRateRecord::class),
            HealthPermission.getWritePermission(HeartRateRecord::class)
        )
    }


    // Returns 1 when the SDK is too old, 2 when the provider service is unavailable, 3 when it is available
    private fun checkHealthdataServiceState(context: Context, packageName: String): Int {
        // Below Android P, reading is reported as unsupported before any package lookup.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return 1
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return 3
        }
        val packageManager = context.packageManager

        // Check if health_connect services is active on phone
        val serviceInfo = try {
            // A missing provider package is reported as unavailable (2) instead of letting the
            // exception propagate.
            packageManager.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            return 2
        }
        // A null applicationInfo counts as disabled, since only an explicit true passes.
        if (serviceInfo.applicationInfo?.enabled != true) {
            return 2
        }

        // Check Version
        if (packageName == SERVICE_PACKAGE_HEALTH_DATA &&
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) PackageInfoCompat.getLongVersionCode(serviceInfo)
            else serviceInfo.versionCode.toLong()) < 68623L
        ) {
            // Reached when the provider's long version code is below 68623.
            return 2
        }

        // Check if health_connect services is capable on intents
        val action = "androidx.health.ACTION_BIND_HEALTH_DATA_SERVICE"
        val intent = Intent()
        intent.setPackage(packageName)
        intent.action = action
        // Finds services in the provider package that answer the bind action; an empty list means
        // the provider cannot be connected.
        val intentList = packageManager.queryIntentServices(intent, 0)
        if (intentList.isEmpty()) {
            return 2
        }
        // Status 3: installed, enabled, recent enough and exposing the bind service.
        return 3
    }

}
