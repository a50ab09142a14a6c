// Stand-in for the phone's Health Connect system service (the "healthconnect" binder that
// android.health.connect.HealthConnectManager talks to from Android 14 on), which the JVM host
// lacks: the platform's own manager runs on top of it, so records go in and come out through the
// platform's public API and its record conversions.
package healthconnect

import android.health.connect.aidl.IHealthConnectService
import android.health.connect.aidl.IInsertRecordsResponseCallback
import android.health.connect.aidl.IReadRecordsResponseCallback
import android.health.connect.aidl.InsertRecordsResponseParcel
import android.health.connect.aidl.ReadRecordsRequestParcel
import android.health.connect.aidl.ReadRecordsResponseParcel
import android.health.connect.aidl.RecordsParcel
import android.health.connect.internal.datatypes.InstantRecordInternal
import android.health.connect.internal.datatypes.IntervalRecordInternal
import android.health.connect.internal.datatypes.RecordInternal
import java.lang.reflect.Proxy
import java.util.UUID

/**
 * Health Connect's data store, in memory: the records apps insert (each given a new id) and, for a
 * read, those of the asked type that start within its time range, oldest first, one page.
 * [service] is the service interface the platform's manager calls; the host registers it as the
 * "healthconnect" system service. Other calls are not served.
 */
class HealthConnectStore {

    private val records = mutableListOf<RecordInternal<*>>()

    val service: IHealthConnectService = Proxy.newProxyInstance(
        IHealthConnectService::class.java.classLoader, arrayOf(IHealthConnectService::class.java)
    ) { _, method, args ->
        when (method.name) {
            "insertRecords" -> insert(args[1] as RecordsParcel, args[2] as IInsertRecordsResponseCallback)
            "readRecords" -> read(args[1] as ReadRecordsRequestParcel, args[2] as IReadRecordsResponseCallback)
            "toString" -> "HealthConnectStore"
            else -> throw UnsupportedOperationException("Health Connect stand-in: ${method.name} is not served")
        }
    } as IHealthConnectService

    private fun insert(parcel: RecordsParcel, callback: IInsertRecordsResponseCallback) {
        val ids = parcel.records.map { record -> UUID.randomUUID().also { record.setUuid(it) }.toString() }
        synchronized(records) { records.addAll(parcel.records) }
        callback.onResult(InsertRecordsResponseParcel(ids))
    }

    private fun read(request: ReadRecordsRequestParcel, callback: IReadRecordsResponseCallback) {
        val found = synchronized(records) {
            records.filter { it.recordType == request.recordType && startOf(it) >= request.startTime && startOf(it) < request.endTime }
        }.sortedBy(::startOf).take(request.pageSize)
        callback.onResult(ReadRecordsResponseParcel(RecordsParcel(found), -1))
    }

    private fun startOf(record: RecordInternal<*>): Long = when (record) {
        is IntervalRecordInternal<*> -> record.startTimeInMillis
        is InstantRecordInternal<*> -> record.timeInMillis
        else -> 0
    }
}
