/*
 * Handles a tap on one date: it stores its index as the pager selection, then reports that date
 * and index to onSelect.
 */
package app.doctor.ui

import androidx.compose.runtime.MutableIntState
import app.persistent.PersistentList
import java.time.ZonedDateTime
import state.LoadState

internal class DateItemClick(
    private val pagerState: MutableIntState,
    private val index: Int,
    private val onSelect: (ZonedDateTime, Int) -> Unit,
    private val dates: LoadState<PersistentList<ZonedDateTime>>,
) : () -> Unit {

    override fun invoke() {
        pagerState.intValue = index
        // The cast throws unless dates is LoadState.Success.
        val date = (dates as LoadState.Success).data[index]
        onSelect(date, index)
    }
}
