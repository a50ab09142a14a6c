/*
 * Collects results sent to submitEvents: a success replaces the Compose reasons state with a
 * persistent list, and an error hands its message to selectReason, leaving the state as it was.
 */
package app.location.picker

import ae.torvevik.zennomex.ui.screen.bottom_sheets.PrescriptionReasonsViewModel
import androidx.compose.runtime.MutableState
import app.mapping.AppMappers.Companion.toPersistentList
import app.model2.CancelOrderReasons
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import result.Result

/**
 * Success values on this channel must be lists of CancelOrderReasons; the suppression covers the
 * unchecked element type in the cast.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun collectCancelReasons(
    viewModel: PrescriptionReasonsViewModel,
    reasonsState: MutableState<PersistentList<CancelOrderReasons>>,
) {
    viewModel.submitEvents.receiveAsFlow().collectLatest {
        when (it) {
            is Result.Error -> {
                val error = it.exception
                viewModel.selectReason(error.message ?: "")
            }
            is Result.Success -> reasonsState.value = (it.value as List<CancelOrderReasons>).toPersistentList()
        }
    }
}
