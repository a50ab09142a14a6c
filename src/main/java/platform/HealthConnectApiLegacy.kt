package platform

import androidx.health.platform.client.proto.m1_2
import app.health.request.ReadRecordsRequest
import datasource.HealthDataSource
import futures.DirectExecutor
import health.client.HealthConnectionClient
import kotlinx.coroutines.suspendCancellableCoroutine
import records.Record
import response.ReadRecordsResponse
import java.util.concurrent.ExecutionException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Reads Health Connect through the provider app's service (before Android 14): sends the read as
 * a request message through [client] and keeps the returned records of the requested type.
 */
class HealthConnectApiLegacy(private val client: HealthConnectionClient) : HealthDataSource {

    override suspend fun <T : Record> read(request: ReadRecordsRequest<T>): ReadRecordsResponse<T> {
        val future = client.map(
            m1_2(
                request.recordType.java.name,
                request.timeRangeFilter.startTime,
                request.timeRangeFilter.endTime
            )
        )
        val response = suspendCancellableCoroutine { continuation ->
            future.addListener({
                try {
                    continuation.resume(future.get())
                } catch (e: ExecutionException) {
                    continuation.resumeWithException(e.cause ?: e)
                }
            }, DirectExecutor.INSTANCE)
        }
        return ReadRecordsResponse(response.records.filterIsInstance(request.recordType.java))
    }
}
