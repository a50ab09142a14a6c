/*
 * Chooses the body of the prescriptions screen from the load result. Loading shows a centred
 * spinner. Success shows the prescription list with a PrescriptionActionHandler2 that receives
 * card actions, and Failure shows a centred error message. Both State values are read during
 * composition, so a change to the load result or the filter redraws the screen. Any other
 * LoadState draws nothing.
 */
package app.prescriptions.coroutines

import ae.torvevik.zennomex.ui.screen.prescriptions.PrescriptionsScreenViewModel
import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.model2.PrescriptionMain
import app.model2.Prescription
import app.prescriptions.sheet.ScreenState
import app.prescriptions.state.PrescriptionsState
import components.ErrorMessage
import kotlinx.coroutines.CoroutineScope
import state.LoadState

/**
 * Most constructor values are passed straight on to PrescriptionActionHandler2. Only the load
 * result, the filter state and the two refresh callbacks are used here.
 */
class PrescriptionsStateContent(
    val onRetry: kotlin.Function0<kotlin.Unit>,
    val onRefresh: kotlin.Function0<kotlin.Unit>,
    val prescriptionsResult: State<LoadState<PrescriptionMain>>,
    val filterState: State<PrescriptionsState>,
    val viewModel: PrescriptionsScreenViewModel,
    val coroutineScope: CoroutineScope,
    val onEditClick: kotlin.Function1<Prescription, kotlin.Unit>,
    val onShareClick: kotlin.Function1<Prescription, kotlin.Unit>,
    val onDeleteClick: kotlin.Function1<Prescription, kotlin.Unit>,
    val context: Context,
    val screenState: MutableState<ScreenState?>,
    val navigator: ModalBottomSheetState
) {

    @Composable
    operator fun invoke() {
        // Copying the State value into a local val lets the is-checks below smart-cast it to
        // Success or Failure. Smart casts do not apply to a property read through a getter.
        val prescriptionsResult: LoadState<PrescriptionMain> = this.prescriptionsResult.value
        val isLoading: Boolean = prescriptionsResult is LoadState.Loading
        if (isLoading) {
            Box(modifier = Modifier.fillMaxSize()) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        } else if (prescriptionsResult is LoadState.Success) {
            // A new action handler is created on each recomposition. filterState is read here, so
            // filter changes recompose the list content.
            PrescriptionsContent(
                modifier = Modifier.fillMaxSize(),
                prescription = prescriptionsResult.data,
                filterState = this.filterState.value,
                onRetry = this.onRetry,
                onRefresh = this.onRefresh,
                onPrescriptionAction = PrescriptionActionHandler2(
                    viewModel = this.viewModel,
                    coroutineScope = this.coroutineScope,
                    onEditClick = this.onEditClick,
                    onShareClick = this.onShareClick,
                    onDeleteClick = this.onDeleteClick,
                    context = this.context,
                    screenState = this.screenState,
                    navigator = this.navigator
                )
            )
        } else if (prescriptionsResult is LoadState.Failure) {
            // The exception message can be null, in which case ErrorMessage receives an empty
            // string.
            val message = prescriptionsResult.exception.message
            Box(modifier = Modifier.fillMaxSize()) {
                ErrorMessage(
                    message = message ?: "",
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }
    }
}
