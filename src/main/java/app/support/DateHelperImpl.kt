/*
 * Parses date strings and turns them into display text or counts of days and hours, using shared
 * SimpleDateFormat instances for fixed patterns and java.time for the counts. SimpleDateFormat
 * keeps mutable state, so every method is @Synchronized on the instance, which stops two threads
 * from using the shared formatters at once. Most string input is yyyy-MM-dd; getShortMonthName
 * reads yyyy-MM and daysFromToday reads a full zoned timestamp. Output text mostly follows the
 * default locale.
 */
package app.support

import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DateHelperImpl : DateHelper {

    private val headerFormat = SimpleDateFormat("EEE, dd MMM yyyy", Locale.getDefault())
    /**
     * Fixed English locale, so the parse and the formatIsoDate output do not change with the
     * device locale.
     */
    private val isoDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

    private val yearMonthFormat = SimpleDateFormat("yyyy-MM",Locale.ENGLISH)
    /**
     * The output formats from here on use the default locale, so month and weekday names come out
     * in the device language.
     */
    private val monthNameFormat = SimpleDateFormat("MMMM", Locale.getDefault())
    private val shortMonthFormat = SimpleDateFormat("MMM", Locale.getDefault())
    private val monthDayYearFormat = SimpleDateFormat("MMM d, yyyy", Locale.getDefault())
    private val weekdayFormat = SimpleDateFormat("EEE", Locale.getDefault())
    private val dayOfMonthFormat = SimpleDateFormat("d", Locale.getDefault())

    /**
     * Collapses the month when both dates share it. In an English locale, 2024-03-05 and
     * 2024-03-09 give "5 - 9 March 2024", while 2024-03-30 and 2024-04-02 give "30 March - 2 April
     * 2024". The year printed is always the start's.
     */
    @Synchronized
    override fun formatDateRange(startDate: String, endDate: String): String {
        val isoDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val start = isoDateFormat.parse(startDate)
        val end = isoDateFormat.parse(endDate)

        val calStart = Calendar.getInstance().apply { time = start ?: Date() }
        val calEnd = Calendar.getInstance().apply { time = end ?: Date() }

        val startDay = calStart.get(Calendar.DAY_OF_MONTH)
        val startMonth = calStart.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())

        val endDay = calEnd.get(Calendar.DAY_OF_MONTH)
        val endMonth = calEnd.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())

        val year = calStart.get(Calendar.YEAR)

        return if (calStart.get(Calendar.MONTH) == calEnd.get(Calendar.MONTH)) {
            // Same month
            "$startDay - $endDay $startMonth $year"
        } else {
            // Different months
            "$startDay $startMonth - $endDay $endMonth $year"
        }
    }


    /**
     * 2024-03-15 gives March in an English locale.
     */
    @Synchronized
    override fun getMonthName(date: String?): String {
        val parsed = isoDateFormat.parse(date)
        return monthNameFormat.format(parsed ?: "")
    }

    @Synchronized
    override fun formatDateHeader(date: String): String {
        val parsed = isoDateFormat.parse(date)
        return headerFormat.format(parsed ?: "")
    }

    /**
     * Counts inclusively from today: an end date of tomorrow gives 1 + 1 = 2, today gives 1, and
     * yesterday gives 0.
     */
    @Synchronized
    override fun daysUntilEnd(endDate: String): Int {
        val start = LocalDate.now()
        val end = LocalDate.parse(endDate)
        return ChronoUnit.DAYS.between(start, end).toInt() + 1
    }

    /**
     * Inclusive count. 2024-03-01 to 2024-03-03 is 2 days apart plus 1, giving 3; an end one day
     * before the start gives 0.
     */
    @Synchronized
    override fun daysBetween(startDate: String, endDate: String): Int {
        val start = LocalDate.parse(startDate)
        val end = LocalDate.parse(endDate)
        val days = ChronoUnit.DAYS.between(start, end).toInt() + 1
        return days
    }

    /**
     * Builds its formatters on each call. 2024-03-05 becomes "Mar 05, 2024" in an English locale,
     * with the day zero-padded, unlike formatMonthDayYear.
     */
    @Synchronized
    override fun formatDateMedium(date: String): String {

        val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val outputFormat =
            SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
        val inputDate =
            inputFormat.parse(date)
        return outputFormat.format(inputDate ?: Date())
    }

    @Synchronized
    override fun getDayOfMonth(date: String): String {
        val parsedDate = isoDateFormat.parse(date)  // isoDateFormat = SimpleDateFormat("yyyy-MM-dd")
        return dayOfMonthFormat.format(parsedDate ?: "") // This returns the day number as a String
    }

    /**
     * Moves the timestamp into the device zone before taking its date, so the count follows the
     * local calendar day. On a UTC device, 2024-03-10T01:00:00+04:00 becomes 2024-03-09 21:00. The
     * inclusive +1 matches daysUntilEnd.
     */
    @Synchronized
    override fun daysFromToday(date: String): Int {
        return try {
            // Get today's date at midnight (ignores time)
            val today = LocalDate.now().atTime(0, 0).toLocalDate()

            // Parse the given ISO string into ZonedDateTime
            val zonedDate = ZonedDateTime.parse(
                date,
                DateTimeFormatter.ISO_ZONED_DATE_TIME
            ) // handles "2025-10-30T01:00:00+04:00"

            // Convert to system timezone (optional if you want proper local day diff)
            val targetDate = zonedDate.withZoneSameInstant(ZoneId.systemDefault()).toLocalDate()

            // Calculate difference in days
           (ChronoUnit.DAYS.between(today, targetDate).toInt() )+ 1
        } catch (e: Exception) {
            // Any parse failure returns 0, which is also the result for yesterday's date.
            0 // fallback if parse fails
        }
    }

    /**
     * Whole hours from now until 23:59:59.999999999 today, truncated. At 14:30 this gives 9, and
     * during the last hour it gives 0.
     */
    @Synchronized
    override fun hoursUntilEndOfDay(endDate: String): Int {
        val now = LocalDateTime.now()

        // End of the same day at 23:59:59.999999999
        val endOfDay = LocalDateTime.of(now.toLocalDate(), LocalDateTime.MAX.toLocalTime())

        // Use ChronoUnit.HOURS to calculate hours
        return ChronoUnit.HOURS.between(now, endOfDay).toInt()
    }

    @Synchronized
    override fun formatIsoDate(date: Date): String {
        return isoDateFormat.format(date)
    }

    @Synchronized
    override fun getWeekdayName(date: String): String {
        val parsedDate = isoDateFormat.parse(date) // Input format: yyyy-MM-dd
        return weekdayFormat.format(parsedDate ?: "") // Returns "Mon", "Tue", etc.
    }

    /**
     * 2024-03-05 becomes "Mar 5, 2024" in an English locale.
     */
    @Synchronized
    override fun formatMonthDayYear(date: String): String {
        val parsedDate = isoDateFormat.parse(date) // yyyy-MM-dd
        return monthDayYearFormat.format(parsedDate ?: "")
    }

     /**
      * Expects yyyy-MM input. SimpleDateFormat stops reading after the month, so 2024-12-25 also
      * parses as December.
      */
     @Synchronized
     override fun getShortMonthName(date: String): String {
        val parsed = yearMonthFormat.parse(date)
        return shortMonthFormat.format(parsed ?: "") // returns "Dec", "Jan", etc.
    }

    /**
     * A new English formatter is built on each call, so a malformed pattern throws
     * IllegalArgumentException here.
     */
    @Synchronized
    override fun formatZonedDateTime(date: ZonedDateTime, pattern: String?): String {
        val finalPattern = pattern ?: "yyyy-MM-dd"

        val formatter = DateTimeFormatter.ofPattern(finalPattern, Locale.ENGLISH)

        return formatter.format(date)
    }


}
