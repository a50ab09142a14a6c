/*
 * Wraps a call to UpcomingAppointmentsSection as a Compose content lambda taking a Composer and an
 * int. It holds the appointment load state, list state and the retry, item-click and physician
 * callbacks until the runtime invokes it.
 */
package app.dashboard

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import app.model.Appointment2
import app.model.Physician
import app.util.CommonUtils
import kotlinx.collections.immutable.ImmutableList
import state.LoadState

internal class DashboardItemsLambda(
    private val changed   : Int,
    private val changedFlags  : Int,
    private val items : LoadState<ImmutableList<Appointment2>>,
    private val listState               : LazyListState,
    private val onRetry                 : () -> Unit,
    private val onItemClick             : (Appointment2) -> Unit,
    private val onAction                : (Physician) -> Unit
) : Function2<Composer, Int, Unit> {
    /**
     * p1 is not used. The section receives changed with bit 1 set and spread by
     * CommonUtils.spreadBits, plus changedFlags as given.
     */
    override fun invoke(composer: Composer, p1: Int) {
        UpcomingAppointmentsSection(
            items,
            listState,
            onRetry,
            onItemClick,
            onAction,
            composer,
            CommonUtils.spreadBits(changed or 1),
            changedFlags
        )
    }
}
