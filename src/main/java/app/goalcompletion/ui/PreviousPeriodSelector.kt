/*
 * Moves the selected range back by one period of the given DurationType. It updates the shared
 * date states and requests graph data for the new range through RangeSelectionHandler. The
 * constructor takes endDate before startDate.
 */
package app.goalcompletion.ui

import androidx.compose.runtime.MutableState
import app.address.AddressParser
import app.duration.DurationType
import ae.torvevik.pura.ui.screen.goal_compeletion.GoalCompletionViewModel
import java.time.DayOfWeek
import java.time.ZonedDateTime

class PreviousPeriodSelector(

    private val endDate: MutableState<ZonedDateTime>,

    private val startDate: MutableState<ZonedDateTime>,

    private val viewModel: GoalCompletionViewModel

) : (DurationType) -> Unit {

    override fun invoke(type: DurationType) {

        val rangeSelectionHandler =

            RangeSelectionHandler(viewModel)

        when (type) {

            DurationType.DAY -> {

                // Both bounds move back one calendar day and keep their time of day.
                startDate.value = startDate.value.minusDays(1)

                endDate.value = endDate.value.minusDays(1)

            }

            DurationType.WEEK -> {

                // The start snaps to its week's Monday before a week is subtracted, so a Friday
                // start becomes the previous week's Monday.
                startDate.value = startDate.value

                    .with(DayOfWeek.MONDAY)
                    .minusWeeks(1)

                // The end goes from its own week's Monday back one week and then forward six days,
                // landing on the previous week's Sunday.
                endDate.value = endDate.value

                    .with(DayOfWeek.MONDAY)
                    .minusWeeks(1)
                    .plusDays(6)

            }

            DurationType.MONTH -> {

                // Month and year bounds take the start and end of the ranges AddressParser returns
                // for the current bounds.
                startDate.value =
                    AddressParser.previousMonthRange(
                        startDate.value
                    ).start

                endDate.value =
                    AddressParser.previousMonthRange(
                        endDate.value
                    ).end

            }

            DurationType.YEAR -> {

                startDate.value =
                    AddressParser.previousYearRange(
                        startDate.value
                    ).start

                endDate.value =
                    AddressParser.previousYearRange(
                        endDate.value
                    ).end

            }

            else -> Unit

        }

        // This runs for every type, including types the when ignores.
        rangeSelectionHandler(
            type,
            startDate.value,
            endDate.value
        )

    }

}
