/*
 * Starts showing the sheet in a separate coroutine and publishes a LoadAppointment event that
 * carries the view model and reviewId.
 */
package app.review

import ae.torvevik.vcp.ui.screen.appointement_review.FenvoMexViewModel
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import app.fenvomex.FenvoMexEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun reviewStateLoaderCoroutine(
    scope: CoroutineScope,
    viewModel: FenvoMexViewModel,
    reviewId: Long,
    service: SheetState,
    state: MutableState<FenvoMexEvent?>
) {

    // launch does not suspend, so the event below is set before the sheet finishes appearing.
    scope.launch {
        serviceAwaitCoroutine(service)
    }

    // reviewId is forwarded unchanged.
    state.value = FenvoMexEvent.LoadAppointment(
        viewModel,
        reviewId
    )
}
