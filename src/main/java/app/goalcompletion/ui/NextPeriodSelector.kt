/*
 * Moves the selected range forward by one period of the given DurationType. It writes the new
 * bounds into the shared date states, then requests graph data for them through
 * PeriodSelectionHandler. The constructor takes endDate before startDate.
 */
package app.goalcompletion.ui

import androidx.compose.runtime.MutableState
import app.address.AddressParser
import app.duration.DurationType
import ae.torvevik.pura.ui.screen.goal_compeletion.GoalCompletionViewModel
import java.time.DayOfWeek
import java.time.ZonedDateTime

class NextPeriodSelector(

    private val endDate: MutableState<ZonedDateTime>,

    private val startDate: MutableState<ZonedDateTime>,

    private val viewModel: GoalCompletionViewModel

) : (DurationType) -> Unit {

    override fun invoke(type: DurationType) {

        val periodSelectionHandler =

            PeriodSelectionHandler(viewModel)

        when (type) {

            DurationType.DAY -> {

                // Both bounds shift by one calendar day and keep their time of day.
                startDate.value = startDate.value.plusDays(1)

                endDate.value = endDate.value.plusDays(1)

            }

            DurationType.WEEK -> {

                // The start first snaps to the Monday of its ISO week, so a Thursday start becomes
                // the following week's Monday.
                startDate.value = startDate.value

                    .with(DayOfWeek.MONDAY)
                    .plusWeeks(1)

                // The end is rebuilt from its own week's Monday. A Sunday end goes back to that
                // week's Monday, then forward a week, then forward six days to next Sunday.
                endDate.value = endDate.value

                    .with(DayOfWeek.MONDAY)
                    .plusWeeks(1)
                    .plusDays(6)

            }

            DurationType.MONTH -> {

                // Month and year bounds take the start and end of the ranges AddressParser returns
                // for each current bound.
                startDate.value =
                    AddressParser.nextMonthRange(
                        startDate.value
                    ).start

                endDate.value =
                    AddressParser.nextMonthRange(
                        endDate.value
                    ).end

            }

            DurationType.YEAR -> {

                startDate.value =
                    AddressParser.nextYearRange(
                        startDate.value
                    ).start

                endDate.value =
                    AddressParser.nextYearRange(
                        endDate.value
                    ).end

            }

            else -> Unit

        }

        // This call comes after the when, so the else branch still requests data for the unchanged
        // range.
        periodSelectionHandler(
            type,
            startDate.value,
            endDate.value
        )

    }

}
