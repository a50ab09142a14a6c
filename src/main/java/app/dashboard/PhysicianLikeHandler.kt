/*
 * Adapts a physician tap into a fire-and-forget LikeUnlikePhysicianAction on the view model's
 * scope, so callers need not suspend.
 */
package app.dashboard

import ae.torvevik.vcp.ui.screen.dashboard.HomeScreenViewModel
import androidx.lifecycle.viewModelScope
import app.model.Physician
import kotlinx.coroutines.launch

class PhysicianLikeHandler(
    private val viewModel: HomeScreenViewModel
) : (Physician) -> Unit {

    override fun invoke(physician: Physician) {
        // launch returns at once, and the action is cancelled together with the view model's
        // scope.
        viewModel.viewModelScope.launch {
            LikeUnlikePhysicianAction(physician, viewModel)
        }
    }
}
