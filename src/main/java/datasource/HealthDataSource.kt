package datasource

import app.health.request.ReadRecordsRequest
import records.Record
import response.ReadRecordsResponse

/**
 * Reads Health Connect records: through the platform on Android 14 and later, through the
 * provider app's service before.
 */
interface HealthDataSource {
    suspend fun <T : Record> read(request: ReadRecordsRequest<T>): ReadRecordsResponse<T>
}
