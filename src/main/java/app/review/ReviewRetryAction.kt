/*
 * A callback that launches a sheet-hiding coroutine in the given scope and then submits the
 * review.
 */
package app.review

import ae.torvevik.vcp.ui.screen.appointement_review.FenvoMexViewModel
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ReviewRetryAction(private val scope: CoroutineScope, private val viewModel: FenvoMexViewModel,
    private val service: SheetState) : Function0<Unit> {
    public override
    operator fun invoke(): Unit {
        scope.launch {
            retryCoroutine(service)
        }
        // Called straight after launch, without waiting for the hide to complete.
        viewModel.submitReview()
    }
}
