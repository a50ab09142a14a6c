/*
 * Submit callback that first launches a sheet hide and then branches on physicianRating. Above
 * 3.0, it submits if isHighRating() agrees; if not, it shows the sheet and emits CancelReview. At
 * or below 3.0, it shows the sheet and emits SubmitReview.
 */
package app.review

import ae.torvevik.vcp.ui.screen.appointement_review.FenvoMexViewModel
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import app.fenvomex.FenvoMexEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ReviewSubmitAction(private val viewModel: FenvoMexViewModel,
    private val service: SheetState, private val state: MutableState<FenvoMexEvent?>,
    private val scope: CoroutineScope) :
    Function0<Unit> {
    public override
    operator fun invoke(): Unit {
        // Launched before the checks, so later show launches may start while this hide is still
        // running.
        scope.launch {
            showSuccessCoroutine(service)
        }
        // The comparison is strict, so a rating of exactly 3.0 goes to the low-rating branch.
        if (viewModel.uiState.value.physicianRating > 3.0f) {
            // This is a second check after the threshold: for example, a rating of 4.0 still
            // cancels if isHighRating() returns false.
            if (viewModel.isHighRating()) {
                viewModel.submitReview()
            } else {
                scope.launch {
                    showErrorCoroutine(service)
                }
                state.value = FenvoMexEvent.CancelReview(viewModel)
            }
        } else {
            scope.launch {
                showLowRatingCoroutine(service)
            }
            state.value = FenvoMexEvent.SubmitReview(viewModel)
        }
    }
}
