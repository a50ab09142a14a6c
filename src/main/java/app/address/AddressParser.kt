package app.address

import java.time.ZonedDateTime
import java.time.temporal.TemporalAdjusters

/**
 * Calendar ranges the goal-completion graph steps through: the month or year after or before the
 * one holding a date. Each range runs from its first day to its last, at the date's time of day.
 */
object AddressParser {

    /** A span from [start] to [end], both inclusive. */
    data class DateRange(val start: ZonedDateTime, val end: ZonedDateTime)

    fun nextMonthRange(date: ZonedDateTime): DateRange = monthRange(date.plusMonths(1))

    fun previousMonthRange(date: ZonedDateTime): DateRange = monthRange(date.minusMonths(1))

    fun nextYearRange(date: ZonedDateTime): DateRange = yearRange(date.plusYears(1))

    fun previousYearRange(date: ZonedDateTime): DateRange = yearRange(date.minusYears(1))

    private fun monthRange(date: ZonedDateTime) =
        DateRange(date.with(TemporalAdjusters.firstDayOfMonth()), date.with(TemporalAdjusters.lastDayOfMonth()))

    private fun yearRange(date: ZonedDateTime) =
        DateRange(date.with(TemporalAdjusters.firstDayOfYear()), date.with(TemporalAdjusters.lastDayOfYear()))
}
