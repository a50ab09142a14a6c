/*
 * Supplies the per-index content of a lazy date row. Each call highlights the item whose index
 * matches the shared pager state, builds its label and attaches a DateItemClick that updates that
 * same state.
 */
package app.doctor.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import app.persistent.PersistentList
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import state.LoadState

/**
 * Item content for the lazy list of dates: shows each date's weekday and day of month
 */
internal class DateItemsContent(
    private val dates: LoadState<PersistentList<ZonedDateTime>>,
    private val pagerState: MutableIntState,
    private val onSelect: (ZonedDateTime, Int) -> Unit,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        val selected = index == pagerState.intValue
        val date = (dates as LoadState.Success).data[index]
        // Pattern "E" gives the short weekday name in the default locale, so the label reads like
        // "Mon 5".
        val day = date.format(
            DateTimeFormatter.ofPattern(
                "E",
                Locale.getDefault()
            )
        )

        val action = DateItemClick(pagerState, index, onSelect, dates)
        val row: @androidx.compose.runtime.Composable () -> Unit = { app.ui.timeslot.TimeSlotHeader.showTimeLabel(s = day + " " + date.dayOfMonth, highlighted = selected, onClick = action) }
        // Calls the composable lambda as a plain function of Composer and Int, passing 0 as the
        // changed flags.
        @Suppress("UNCHECKED_CAST")
        (row as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
