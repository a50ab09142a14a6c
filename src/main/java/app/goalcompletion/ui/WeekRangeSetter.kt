/*
 * Sets weekStart and weekEnd to the Monday and Sunday of the current ISO week, each keeping the
 * time of day from its own now() call.
 */
package app.goalcompletion.ui

import androidx.compose.runtime.MutableState
import java.time.DayOfWeek
import java.time.ZonedDateTime

class WeekRangeSetter(

    private val weekStart: MutableState<ZonedDateTime>,

    private val weekEnd: MutableState<ZonedDateTime>

) : () -> Unit {

    override fun invoke() {

        weekStart.value = ZonedDateTime.now()

            .with(DayOfWeek.MONDAY)

        weekEnd.value = ZonedDateTime.now()

            .with(DayOfWeek.MONDAY)
            .plusDays(6)

    }

}
