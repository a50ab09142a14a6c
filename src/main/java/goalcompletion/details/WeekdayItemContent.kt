/*
 * Renders one entry of a month list by mapping the list index to a day in the year and month held
 * by calendarState. It then formats that day's abbreviated weekday and builds a DateSelectableItem
 * from it. The entry shows as selected when its index equals selectedDay. Its click runs a
 * DateSelectHandler that writes back into the same two states.
 */
package goalcompletion.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import android.icu.text.SimpleDateFormat
import app.health2.CardType
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import s00.s_2
import summary.model.GoalCompletionDetails

/**
 * - Item content for one day of the month in a lazy list.
 *
 *   @see DateSelectHandler
 */
@Composable
fun LazyItemScope.WeekdayItemContent(
    index: Int,
    items: List<GoalCompletionDetails>,
    progressType: CardType,
    calendarState: MutableState<Calendar>,
    selectedDay: MutableIntState,
    details: GoalCompletionDetails?,
) {

    // items must hold at least index + 1 entries, or this access throws.
    val item = items[index]
    val year = calendarState.value[Calendar.YEAR]
    val month = calendarState.value[Calendar.MONTH]
    // List positions are zero-based and days one-based, so index 0 is the 1st.
    val day: Int = index + 1
    val format = SimpleDateFormat("E", Locale.getDefault())
    // GregorianCalendar takes a zero-based month like Calendar.MONTH, so month passes through
    // unchanged.
    val date = GregorianCalendar(year, month, day).time
    val str_day = s_2.v0(1, format.format(date))

    DateSelectableItem(
        progressType,
        str_day,
        day,
        index == selectedDay.intValue,
        item,
        onClick = DateSelectHandler(details, calendarState, selectedDay),
    )
}
