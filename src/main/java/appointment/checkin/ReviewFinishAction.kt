/*
 * Ends a review by hiding the sheet and submitting the review through the view model.
 */
package appointment.checkin

import ae.torvevik.vcp.ui.screen.appointement_review.FenvoMexViewModel
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ReviewFinishAction(
    private val scope: CoroutineScope,
    private val viewModel: FenvoMexViewModel,
    private val checkIn: SheetState,
) : () -> Unit {
    override fun invoke() {
        // hide suspends, so it runs in the scope, and submitReview runs without waiting for it.
        scope.launch { checkIn.hide() }
        viewModel.submitReview()
    }
}
