package util

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Date helpers for the Health Connect readings: the yyyy-MM-dd day a HealthData is booked on, the
 * ISO timestamp a HealthItem keeps (both in the device's zone), and a duration in hours.
 */
object Address {
    /** The day of an instant in the device's zone, e.g. "2024-03-01". */
    @JvmStatic
    fun toLocalDate(instant: Instant): String =
        instant.atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ENGLISH))

    /** An instant as an ISO timestamp with the device zone's offset. */
    @JvmStatic
    fun toLocalDateTime(instant: Instant): String =
        instant.atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

    /** A duration in milliseconds as hours, e.g. 28,800,000 ms is 8.0. */
    @JvmStatic
    fun toDuration(millis: Long): Double = millis / 3_600_000.0
}
