/*
 * Forwards a period type with its start and end bounds to getGoalCompletionGraphData.
 * PreviousPeriodSelector uses it to request data after stepping back.
 */
package app.goalcompletion.ui

import app.duration.DurationType
import ae.torvevik.pura.ui.screen.goal_compeletion.GoalCompletionViewModel
import java.time.ZonedDateTime

class RangeSelectionHandler(

    private val viewModel: GoalCompletionViewModel

) : (DurationType, ZonedDateTime, ZonedDateTime) -> Unit {

    override fun invoke(

        type: DurationType,

        start: ZonedDateTime,

        end: ZonedDateTime

    ) {

        viewModel.getGoalCompletionGraphData(
            type,
            start,
            end
        )

    }

}
