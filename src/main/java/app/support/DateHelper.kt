/*
 * Declares the date operations the app uses: most take date strings and return display text or day
 * counts, while formatIsoDate takes a Date and formatZonedDateTime takes a ZonedDateTime.
 */
package app.support

import java.time.ZonedDateTime
import java.util.Date

interface DateHelper {
    fun formatDateRange(startDate: String, endDate: String): String

    fun getMonthName(date: String?): String
    fun formatDateHeader(date: String): String
    fun daysUntilEnd(endDate: String): Int
    fun daysBetween(startDate: String, endDate: String): Int
    fun formatDateMedium(date: String): String
    fun getDayOfMonth(date: String): String
    fun daysFromToday(date: String): Int
    fun hoursUntilEndOfDay(endDate: String): Int
    fun formatIsoDate(date:Date):String
    fun getWeekdayName(date: String): String
    fun formatMonthDayYear(date: String): String
    fun getShortMonthName(date: String): String
    /**
     * The pattern defaults to null here; DateHelperImpl then uses yyyy-MM-dd.
     */
    fun formatZonedDateTime(date: ZonedDateTime, pattern: String? = null): String
}
