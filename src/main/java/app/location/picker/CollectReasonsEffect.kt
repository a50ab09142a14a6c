/*
 * Listens for reason-loading results from the view model and copies successful lists into Compose
 * state, while failures are passed back to the view model.
 */
package app.location.picker

import ae.torvevik.zennomex.ui.screen.bottom_sheets.PrescriptionReasonsViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import app.mapping.AppMappers.Companion.toPersistentList
import app.model2.SelfPickupReasons
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.collectLatest
import result.Result

@Composable
fun CollectReasonsEffect(
    viewModel: PrescriptionReasonsViewModel,
    reasonsState: MutableState<PersistentList<SelfPickupReasons>>,
) {
    // Keyed on the view model, so collection restarts only when a different instance arrives;
    // collectLatest drops work on an older event once a newer one comes.
    LaunchedEffect(viewModel) {
        viewModel.reasonsEvents.receiveAsFlow().collectLatest { event: Result<Any?> ->
            when (event) {
                is Result.Success<*> -> {
                    // The payload is cast unchecked to an iterable of reasons before it becomes a
                    // persistent list.
                    val reasons = event.value as Iterable<SelfPickupReasons>
                    reasonsState.value = reasons.toPersistentList()
                }

                is Result.Error -> {
                    // The failure's message is passed on, or an empty string when it has none.
                    viewModel.selectReason(event.exception.message ?: "")
                }
            }
        }
    }
}
