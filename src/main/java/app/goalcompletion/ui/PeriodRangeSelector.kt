/*
 * Resets the range to the current day, week, month or year that contains now. It writes the bounds
 * into startDate and endDate and requests graph data for them from the view model.
 */
package app.goalcompletion.ui

import androidx.compose.runtime.MutableState
import app.duration.DurationType
import ae.torvevik.pura.ui.screen.goal_compeletion.GoalCompletionViewModel
import java.time.DayOfWeek
import java.time.ZonedDateTime
import java.time.temporal.TemporalAdjusters

class PeriodRangeSelector(

    private val startDate: MutableState<ZonedDateTime>,

    private val endDate: MutableState<ZonedDateTime>,

    private val viewModel: GoalCompletionViewModel

) : (DurationType) -> Unit {

    override fun invoke(type: DurationType) {

        when (type) {

            DurationType.DAY -> {

                // Each bound comes from its own now() call and keeps the current time of day, not
                // midnight.
                startDate.value = ZonedDateTime.now()

                endDate.value = ZonedDateTime.now()

            }

            DurationType.WEEK -> {

                // A Sunday also maps back to that week's Monday, so the range always runs from
                // Monday through Sunday.
                startDate.value = ZonedDateTime.now()

                    .with(DayOfWeek.MONDAY)

                endDate.value = ZonedDateTime.now()

                    .with(DayOfWeek.MONDAY)
                    .plusDays(6)

            }

            DurationType.MONTH -> {

                // The TemporalAdjusters change only the date, so both bounds keep the current
                // clock time.
                startDate.value = ZonedDateTime.now()
                    .with(TemporalAdjusters.firstDayOfMonth())
                endDate.value = ZonedDateTime.now()
                    .with(TemporalAdjusters.lastDayOfMonth())

            }

            DurationType.YEAR -> {

                startDate.value = ZonedDateTime.now()
                    .with(TemporalAdjusters.firstDayOfYear())
                endDate.value = ZonedDateTime.now()
                    .with(TemporalAdjusters.lastDayOfYear())

            }

            else -> Unit

        }

        // For an unmatched type, the previous range is sent unchanged.
        viewModel.getGoalCompletionGraphData(
            type,
            startDate.value,
            endDate.value
        )

    }

}
