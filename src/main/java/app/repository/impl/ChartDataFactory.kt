package app.repository.impl

import app.challenge.FrequencyType
import app.health2.GraphItem
import app.persistent.PersistentList
import app.support.DateHelper
import app.support.NumberFormatter
import app.support.NumberFormatterImpl
import challenge.UserRank
import java.util.Locale
import kotlin.random.Random

/**
 * Builds placeholder challenge and chart data. The values are fixed or random and come from no
 * other source.
 */
internal class ChartDataFactory(
    numberFormatter: NumberFormatterImpl,
    private val dateFormatter: DateHelper,
) {
    /**
     * The injected Impl is held only through the NumberFormatter interface.
     */
    private val numberFormatter: NumberFormatter = numberFormatter

    fun createSampleChallenge(): UserRank {
        val targetVal = 50_000
        return UserRank(
            id = 1,
            challengeId = "17",
            challengeTitle = "New Challenge",
            description = "Description",
            userType = "1",
            title = "Alex",
            name = "Alex",
            challengeTypeId = "2",
            imageUrl = null,
            email = "someEmail@example.com",
            challengeType = challenge.ChallengeType.STEPS,
            frequencyType = FrequencyType.Weekly,
            targetValue = 70_000f,
            currentValue = 9_826f,
            targetValueDisplay = numberFormatter.formatNumber(targetVal),
            currentValueDisplay = numberFormatter.formatNumber(43_400),
            isJoined = true,
        )
    }

    fun buildDailySeries(
        groupBy: app.challenge.DurationType,
        multiplier: Float,
    ): PersistentList<GraphItem> {
        val series = mutableListOf<GraphItem>()
        // Always yields exactly 30 points, one per day 1 to 30 of a single month.
        for (day in 1..30) {
            // Locale.ENGLISH keeps ASCII digits whatever the device locale, so day 5 gives "05"
            // and the ISO string stays well formed.
            val dayTwoDigits = String.format(Locale.ENGLISH, "%02d", day)
            val isoDate = "2023-09-$dayTwoDigits"
            // nextFloat is in [0, 1), so y falls in [0, multiplier) for a positive multiplier.
            val y = Random.nextFloat() * multiplier

            // Daily and weekly show the first letter of the weekday name, monthly shows the day of
            // month, and yearly shows the first letter of the short month name.
            val displayLabel =
                when (groupBy) {
                    app.challenge.DurationType.DAILY,
                    app.challenge.DurationType.WEEKLY,
                    -> dateFormatter.getWeekdayName(isoDate).take(1)

                    app.challenge.DurationType.MONTHLY -> dateFormatter.getDayOfMonth(isoDate)
                    app.challenge.DurationType.YEARLY -> dateFormatter.getShortMonthName(isoDate).take(1)
                }

            series.add(
                GraphItem(
                    y = y,
                    x = isoDate,
                    label = displayLabel,
                ),
            )
        }
        return series.asPersistentList()
    }
}
