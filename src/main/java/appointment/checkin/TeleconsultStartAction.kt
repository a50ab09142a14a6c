/*
 * Branches on the view model's isHighRating check. When it is true, it hides the sheet and submits
 * the review. Otherwise it shows the sheet and posts a cancel-review event to the shared state.
 */
package appointment.checkin

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import ae.torvevik.vcp.ui.screen.appointement_review.FenvoMexViewModel
import app.fenvomex.FenvoMexEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TeleconsultStartAction(
    private val viewModel: FenvoMexViewModel,
    private val scope: CoroutineScope,
    private val checkIn: SheetState,
    private val state: MutableState<FenvoMexEvent?>,
) : () -> Unit {
    override fun invoke() {
        if (viewModel.isHighRating()) {
            scope.launch {
                checkIn.hide()
            }
            viewModel.submitReview()
        } else {
            scope.launch {
                checkIn.show()
            }
            // Only this branch writes the state, so the submit path leaves the earlier event in
            // place.
            state.value = FenvoMexEvent.CancelReview(viewModel)
        }
    }
}
