/*
 * Builds sample data: one ranked steps challenge, and a 30-point graph series with random values.
 * Numbers are formatted through numberFormatter, and graph labels come from dateFormatter. The
 * constructor takes the concrete NumberFormatterImpl but exposes it only as the NumberFormatter
 * type.
 */
package app.repository.impl

import app.challenge.FrequencyType
import app.health2.GraphItem
import app.persistent.PersistentList
import app.persistent.asPersistentList
import app.support.DateHelper
import app.support.NumberFormatter
import app.support.NumberFormatterImpl
import challenge.UserRank
import java.util.Locale
import kotlin.random.Random

class ChartDataFactory(
    numberFormatter: NumberFormatterImpl,
    val dateFormatter: DateHelper,
) {
    val numberFormatter: NumberFormatter = numberFormatter

    /**
     * The target of 70,000 and the achieved 9,826 are given both as floats and as formatted text,
     * so the raw and displayed values match.
     */
    fun createSampleChallenge(): UserRank {
        val targetVal = 70_000
        return UserRank(
            rank = 1,
            challengeId = "17",
            challengeTitle = "New Challenge",
            challengeDescription = "Description",
            userId = "1",
            userName = "Alex",
            nickName = "Alex",
            frequencyTypeId = "2",
            imageUrl = null,
            emailId = "someEmail@example.com",
            challengeType = challenge.ChallengeType.STEPS,
            frequencyType = FrequencyType.Weekly,
            target = targetVal.toFloat(),
            achieved = 9_826f,
            targetFormatted = numberFormatter.formatNumber(targetVal),
            achievedFormatted = numberFormatter.formatNumber(9_826),
            isActive = true,
        )
    }

    /**
     * Each call produces new values, because y = nextFloat() * multiplier lies in [0, multiplier).
     * For example, a multiplier of 100 gives values from 0 up to, but not including, 100. The
     * label for each point depends on groupBy.
     */
    fun buildDailySeries(
        groupBy: app.goal.DurationType,
        multiplier: Float,
    ): PersistentList<GraphItem> {
        val series = mutableListOf<GraphItem>()
        for (day in 1..30) {
            // Zero-padding turns day 5 into "05", so the string is a valid yyyy-MM-dd date for
            // dateFormatter. Locale.ENGLISH keeps the digits ASCII whatever the device locale is.
            val dayTwoDigits = String.format(Locale.ENGLISH, "%02d", day)
            val isoDate = "2023-09-$dayTwoDigits"
            val y = Random.nextFloat() * multiplier

            val displayLabel =
                when (groupBy) {
                    // DAY and WEEK both take the first letter of the weekday name. All 30 dates
                    // fall in one month, so under YEAR every label is the same letter.
                    app.goal.DurationType.DAY,
                    app.goal.DurationType.WEEK,
                    -> dateFormatter.getWeekdayName(isoDate).take(1)

                    app.goal.DurationType.MONTH -> dateFormatter.getDayOfMonth(isoDate)
                    app.goal.DurationType.YEAR -> dateFormatter.getShortMonthName(isoDate).take(1)
                }

            series.add(
                GraphItem(
                    value = y,
                    date = isoDate,
                    label = displayLabel,
                ),
            )
        }
        // The mutable builder list is returned as a PersistentList.
        return series.asPersistentList()
    }
}
