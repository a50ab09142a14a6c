// Stand-in for the app's Google Fit reads (shrunk e2.a_2: read the history in day buckets, read
// the sessions), over Google Fit (play-services-fitness), which is not served (see
// ../shared/deps.md §2). There is no Google Fit account here: the reads answer from an in-memory
// history, empty until data points and sessions are put in it.
package e2

import android.content.Context
import com.google.android.gms.fitness.data.Bucket
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.data.Session
import com.google.android.gms.fitness.data.Value
import com.google.android.gms.fitness.result.DataReadResponse
import com.google.android.gms.fitness.result.DataReadResult
import com.google.android.gms.fitness.result.SessionDataSet
import com.google.android.gms.fitness.result.SessionReadResponse
import com.google.android.gms.fitness.result.SessionReadResult
import java.time.ZonedDateTime
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/**
 * The Google Fit reads: [a] calories and [c] steps summed per bucket of [bucketSize] [unit]s,
 * [b] the sleep sessions with their segments.
 */
object a_2 {

    /** The recorded data points (calories, steps). */
    val points: MutableList<DataPoint> = CopyOnWriteArrayList()

    /** The recorded sessions and the data sets recorded within them. */
    val sessions: MutableList<SessionDataSet> = CopyOnWriteArrayList()

    suspend fun a(context: Context, start: ZonedDateTime, end: ZonedDateTime, bucketSize: Int, unit: TimeUnit): DataReadResponse =
        aggregate(Field.FIELD_CALORIES, start, end, unit.toMillis(bucketSize.toLong()))

    suspend fun c(context: Context, start: ZonedDateTime, end: ZonedDateTime, bucketSize: Int, unit: TimeUnit): DataReadResponse =
        aggregate(Field.FIELD_STEPS, start, end, unit.toMillis(bucketSize.toLong()))

    suspend fun b(context: Context, start: ZonedDateTime, end: ZonedDateTime): SessionReadResponse {
        val from = start.toInstant().toEpochMilli()
        val to = end.toInstant().toEpochMilli()
        val inRange = sessions.filter { it.u.v > from && it.u.u < to }
        val found = inRange.map(SessionDataSet::u).distinct()
        return SessionReadResponse(SessionReadResult(found, inRange))
    }

    /** One bucket per step from [start] to [end], each with one point holding the bucket's sum. */
    private fun aggregate(field: Field, start: ZonedDateTime, end: ZonedDateTime, stepMillis: Long): DataReadResponse {
        val from = start.toInstant().toEpochMilli()
        val to = end.toInstant().toEpochMilli()
        val buckets = ArrayList<Bucket>()
        var bucketStart = from
        while (stepMillis > 0 && bucketStart < to) {
            val bucketEnd = minOf(bucketStart + stepMillis, to)
            val inBucket = points.filter {
                val at = TimeUnit.NANOSECONDS.toMillis(it.w)
                at in bucketStart until bucketEnd && it.g(field).w != 0f
            }
            val sum = inBucket.fold(0f) { total, point -> total + point.g(field).w }
            val aggregated = if (inBucket.isEmpty()) emptyList() else listOf(
                DataPoint(
                    mapOf(field to Value.of(field, sum)),
                    TimeUnit.MILLISECONDS.toNanos(bucketStart),
                    TimeUnit.MILLISECONDS.toNanos(bucketEnd),
                )
            )
            buckets.add(Bucket(bucketStart, bucketEnd, listOf(DataSet(aggregated))))
            bucketStart = bucketEnd
        }
        return DataReadResponse(DataReadResult(buckets))
    }
}
