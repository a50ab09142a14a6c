/*
 * Routes a rating action by the current physician rating. Ratings above 3 either submit at once or
 * post a cancel-review event. Lower ratings show the sheet and post a submit-review event.
 */
package appointment.checkin

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import ae.torvevik.vcp.ui.screen.appointement_review.FenvoMexViewModel
import app.fenvomex.FenvoMexEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ReviewRatingAction(
    private val scope: CoroutineScope,
    private val viewModel: FenvoMexViewModel,
    private val checkIn: SheetState,
    private val state: MutableState<FenvoMexEvent?>,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            consentFirstEffect(checkIn)
        }
        val rating = viewModel.uiState.value.physicianRating
        // The comparison is strict, so 3.0 takes the else branch, and 3.5 does not.
        if (rating > 3f) {
            if (viewModel.isHighRating()) {
                viewModel.submitReview()
            } else {
                scope.launch {
                    consentSecondEffect(checkIn)
                }
                // Sheet work runs in launched coroutines, so this state write can happen before
                // they finish.
                state.value = FenvoMexEvent.CancelReview(viewModel)
            }
        } else {
            scope.launch {
                checkIn.show()
            }
            state.value = FenvoMexEvent.SubmitReview(viewModel)
        }
    }
}
