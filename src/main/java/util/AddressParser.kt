package util

import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

/**
 * Date and height helpers shared by the Fitbit repository and the profile screens: the
 * yyyy-MM-dd dates of Fitbit's request paths and replies, the ISO timestamp a HealthItem keeps,
 * the dd-MM-yyyy date of birth, and feet and inches.
 */
object AddressParser {
    private val dayFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ENGLISH)

    /** The day of a date-time as Fitbit's API takes it in its paths, e.g. "2024-03-01". */
    @JvmStatic
    fun formatDateTime(dateTime: ZonedDateTime): String = dateTime.format(dayFormatter)

    /** A Fitbit day ("2024-03-01") as the start of that day in the device's zone. */
    @JvmStatic
    fun parseDate(date: String): ZonedDateTime = LocalDate.parse(date.take(10), dayFormatter).atStartOfDay(ZoneId.systemDefault())

    /** A date-time as the full ISO timestamp with its offset that a HealthItem keeps. */
    @JvmStatic
    fun formatDate(dateTime: ZonedDateTime): String = dateTime.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

    /** Picked millis as the dd-MM-yyyy text of the date-of-birth field, in the device's zone. */
    @JvmStatic
    fun formatDate(millis: Long): String = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Date(millis))

    /** A height in centimetres as (feet, inches). */
    @JvmStatic
    fun toFeetAndInches(height: Int): Pair<Int, Int> = height.toFeetInches()
}
