/*
 * Back-press callback. When isHighRating() is true, it hides the sheet and submits the review.
 * Otherwise it shows the sheet and publishes a CancelReview event through the shared MutableState.
 */
package app.review

import ae.torvevik.vcp.ui.screen.appointement_review.FenvoMexViewModel
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import app.fenvomex.FenvoMexEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ReviewBackAction(private val viewModel: FenvoMexViewModel,
    private val service: SheetState, private val state: MutableState<FenvoMexEvent?>,
    private val scope: CoroutineScope) :
    Function0<Unit> {
    public override
    operator fun invoke(): Unit {
        val hasRating = viewModel.isHighRating()
        if (hasRating) {
            // launch returns at once, so submitReview runs without waiting for the hide animation.
            scope.launch {
                closePrimaryCoroutine(service)
            }
            viewModel.submitReview()
            return
        }
        scope.launch {
            closeSecondaryCoroutine(service)
        }
        // Writing the MutableState lets Compose observers of this state react to the event.
        state.value = FenvoMexEvent.CancelReview(viewModel)
    }
}
