package datetime

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import util.Address

/** A date-time as the ISO text with its offset that the Whoop API takes for start and end. */
fun ZonedDateTime.formatIso(): String = format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

/**
 * A duration in milliseconds as the hours text a HealthItem carries, e.g. 27,000,000 ms is "7.5";
 * the same hours the Health Connect readings use ([Address.toDuration]).
 */
fun formatDuration(millis: Long): String = Address.toDuration(millis).toString()
