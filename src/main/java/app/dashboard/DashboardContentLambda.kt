/*
 * Wraps a call to AppointmentHistorySection as a Compose content lambda that takes a Composer and
 * an int. The load state, list state and callbacks are captured at construction so the runtime can
 * invoke the section later.
 */
package app.dashboard

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import app.model.Appointment2
import app.model.Physician
import app.util.CommonUtils
import kotlinx.collections.immutable.ImmutableList
import state.LoadState

internal class DashboardContentLambda(
    private val changed: Int,
    private val changedFlags: Int,
    private val itemsState: LoadState<ImmutableList<Appointment2>>,
    private val listState: LazyListState,
    private val onRetry: () -> Unit,
    private val onItemClick: (Appointment2) -> Unit,
    private val onAction: (Physician) -> Unit
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming p1 is ignored. The forwarded flags are changed with its lowest bit forced to 1,
     * passed through CommonUtils.spreadBits, and changedFlags passes through unchanged.
     */
    override fun invoke(composer: Composer, p1: Int) {
        AppointmentHistorySection(
            itemsState,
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
