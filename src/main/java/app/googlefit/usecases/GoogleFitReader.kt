/*
 * Reads step-related history from Google Fit for a date range and turns it into HealthData
 * records. Each reader flattens the fetched result into single points or sessions, then turns each
 * into a timestamp and a float. Daily points are floored to whole numbers. Session hours subtract
 * the time of segments whose activity value is 1. Integer bucket values become floats. All three
 * pass through createStepEntry, which drops values that are not positive and tags the rest with
 * source 2, 3 or 1. No state is shared between calls, so the readers can run in any order.
 */
package app.googlefit.usecases

import android.content.Context
import challenge.ChallengeType
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import health.HealthData
import health.HealthItem
import java.time.ZonedDateTime
import java.util.Date
import java.util.concurrent.TimeUnit
import qp.n_2
import qp.p_2

/**
 * The Google Fit history reads, moved out of the merged [GoogleFitUseCase] so they build alone.
 */
object GoogleFitReader {

        /**
         * Reads daily buckets for the given range and turns every data point
         * with a positive value into a [HealthData] entry of source 2.
         */
        suspend fun readStepsDaily(
            context: Context,
            start: ZonedDateTime,
            end: ZonedDateTime
        ): List<HealthData> {
            val resultValue = e2.a_2.a(
                context,
                start,
                end,
                1,
                TimeUnit.DAYS
            )
            // Flattens buckets into data sets and then into data points, so the loop below sees
            // every point of every day in bucket order.
            val listOfDataSet = ArrayList<DataSet>()
            for (bucket in resultValue.u.w)  {

                listOfDataSet.addAll(bucket.y            )
            }
            val listOfDataPoint = ArrayList<DataPoint>()
            for (dataSet in listOfDataSet) {
                listOfDataPoint.addAll(dataSet.w )
            }
            val range = ArrayList<HealthData>()
            for (dataPoint in listOfDataPoint) {
                // Point timestamps are in nanoseconds; 5_000_000_000 ns becomes 5_000 ms for Date.
                val roundedTimeStamp = Date(TimeUnit.MILLISECONDS.convert(
                    dataPoint.w,
                    TimeUnit.NANOSECONDS
                ))

                val value = dataPoint.g(bq.c_2.N)
                p_2.l(
                    "Value is not in float format",
                    value.u == 2
                )
                val num = value.w

                // Flooring drops the fraction, so 1234.7 is stored as 1234.0. A value of -0.5
                // floors to -1.0 and is then dropped by createStepEntry.
                val d = Math.floor(num.toDouble())
                val val2 = d.toFloat()

                ChallengeType.STEPS
                createStepEntry(
                    roundedTimeStamp,
                    val2,
                    2,
                )?.let { range.add(it) }
            }

            // Empty when no point has a positive value; never null.
            return range
        }

        /**
         * Reads the sessions of the given range; for each one the session length
         * minus the segments whose activity value is 1 is stored in hours
         * as a [HealthData] entry of source 3.
         */
        suspend fun readStepSessions(
            context: Context,
            startTime: ZonedDateTime,
            endTime: ZonedDateTime
        ): List<HealthData> {
            val resultValue = e2.a_2.b(
                context,
                startTime,
                endTime
            )
            val listOfSessions = resultValue.u.u
            val range = ArrayList<HealthData>()
            for (session in listOfSessions) {
                // Converting milliseconds to milliseconds leaves session.v unchanged, so the
                // entry's date is session.v as is.
                val roundedTimeStamp = Date(TimeUnit.MILLISECONDS.convert(
                    session.v,
                    TimeUnit.MILLISECONDS
                ))

                // Both ends are cut to whole seconds before subtracting. For example, v =
                // 7_200_900 ms and u = 0 give 7200 s.
                val l9 = TimeUnit.SECONDS.convert(session.v, TimeUnit.MILLISECONDS)
                val l10 = session.u
                val l11 = TimeUnit.SECONDS.convert(l10, TimeUnit.MILLISECONDS)
                val sessionPeriodInSeconds = (l9 - l11).toFloat()
                p_2.c(
                    resultValue.u.u.contains(session),
                    "Attempting to read data for session %s which was not returned",
                    session,
                )
                val entries = ArrayList<DataSet>()

                // Keeps each data set whose pair passes n_2.a for this session. Every session
                // scans the whole list again.
                val iterator = resultValue.u.v.iterator()

                while (iterator.hasNext()) {
                    val next = iterator.next()
                    if (n_2.a(session, next.u)) {
                        entries.add(next.v)
                    }
                }

                val listOfDataPoint = ArrayList<DataPoint>()


                for (dataSet in entries) {

                    listOfDataPoint.addAll(dataSet.w      )
                }

                val latestValues = ArrayList<DataPoint>()

                for (dataPoint in listOfDataPoint) {
                    // Only points whose activity value is 1 count as time taken off the session.
                    if (dataPoint.g(bq.c_2.y).g() == 1) {
                        latestValues.add(dataPoint)
                    }
                }
                var sum = 0L

                for(latest in latestValues) {
                    // Each segment's length is v minus w, converted from nanoseconds and cut to
                    // whole seconds before it is added.
                    val end = TimeUnit.SECONDS.convert(latest.v, TimeUnit.NANOSECONDS)
                    val l = TimeUnit.SECONDS.convert(latest.w, TimeUnit.NANOSECONDS)
                    val sessionColor = end - l
                    sum += sessionColor
                }
                // A 7200 s session with 1800 s of such segments gives (7200 - 1800) / 3600 = 1.5
                // hours. If the segments exceed the session, the result is negative and no entry
                // is made.
                val l5 = (sessionPeriodInSeconds - sum) / 60.0F / 60.0F
                ChallengeType.STEPS
                createStepEntry(
                    roundedTimeStamp,
                    l5.toFloat(),
                    3
                )?.let { range.add(it) }
            }

            return range
        }

        /**
         * Reads daily buckets for the given range and turns every data point
         * with a positive integer value into a [HealthData] entry of source 1.
         */
        suspend fun readStepBuckets(
            context: Context,
            startTime: ZonedDateTime,
            endTime: ZonedDateTime
        ): List<HealthData> {
            val resultValue = e2.a_2.c(
                context,
                startTime,
                endTime,
                1,
                TimeUnit.DAYS
            )
            val listOfDataSet = ArrayList<DataSet>()
            for (bucket in resultValue.u.w)  {
                listOfDataSet.addAll(bucket.y )
            }
            val listOfDataPoint = ArrayList<DataPoint>()
            for (dataSet in listOfDataSet) {
                listOfDataPoint.addAll(dataSet.w        )
            }
            val range = ArrayList<HealthData>()
            for (dataPoint in listOfDataPoint) {
                // Despite its name, this holds the point's timestamp converted to milliseconds.
                val callbackSource = Date(TimeUnit.MILLISECONDS.convert(
                    dataPoint.w,
                    TimeUnit.NANOSECONDS
                ))

                // Despite its name, this holds the point's value field; its integer is stored as a
                // float, so 0 is dropped.
                val roundedTimeStamp = dataPoint.g(bq.c_2.z)
                val floatVal = roundedTimeStamp.g().toFloat()

                ChallengeType.STEPS
                createStepEntry(
                    callbackSource,
                    floatVal,
                    1
                )?.let { range.add(it) }
            }

            return range
        }

        /**
         * The calories parameter carries whatever metric the caller passes (steps, hours). The
         * value is stored as its Float text, so 1.5f becomes "1.5" and 1234f becomes "1234.0".
         */
        fun createStepEntry(
            time: Date,
            calories: Float,
            sourceId: Int
        ): HealthData? {
            val instant = time.toInstant()
            // Uses the device's default zone, so the same instant can fall on different dates on
            // devices set to different zones.
            val zonedDateTime = ZonedDateTime.ofInstant(instant, java.time.ZoneId.systemDefault())
            // NaN fails this comparison too, so NaN, zero and negative values all return null.
            if (calories > 0f) {
                return HealthData(
                    date = util.AddressParser.formatDateTime(zonedDateTime),
                    healthItems = mutableListOf(
                        HealthItem(
                            sourceId,
                            calories.toString(),
                            util.AddressParser.formatDate(
                                zonedDateTime
                            )
                        )
                    )
                )
            }
            return null
        }
}
