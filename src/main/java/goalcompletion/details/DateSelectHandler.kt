/*
 * Applies a tapped day of the month to the month of the details' date and publishes it to both
 * states, ignoring days that are still ahead.
 */
package goalcompletion.details

import android.icu.text.DateFormat
import android.icu.text.SimpleDateFormat
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import java.util.Calendar
import java.util.Date
import java.util.Locale
import summary.model.GoalCompletionDetails

/**
 * - used by [DateSelectableItem] as 'onSelect'
 * - Sets the selected day of the month of the details' date, unless that day lies in the future.
 */
class DateSelectHandler(
    val details: GoalCompletionDetails?,
    val selectedDate: MutableState<Calendar>,
    val monthState: MutableIntState
) :
    (Int) -> Unit {
    override fun invoke(index: Int) {
        var index = index
        val dateStr = details?.date
        val cal = Calendar.getInstance()
        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        try {
            // If the text fails to parse, the exception is caught and cal keeps the current date
            // and time, so the day lands in the current month.
            val date: Date? = format.parse(dateStr)
            if (date != null) {
                cal.time = date
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // For a parsed date on the 10th and an index of 5, cal moves to the 5th of that month.
        cal[Calendar.DAY_OF_MONTH] = index
        // Parsing gives midnight, so today counts as past, while later days change nothing.
        if (cal.before(Calendar.getInstance())) {
            selectedDate.value = cal
            // monthState holds the zero-based list position, so day 5 is stored as 4.
            index--
            monthState.intValue = index
        }
    }
}
