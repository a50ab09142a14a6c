/*
 * Resets the flow to the profile-completion step and clears both upload and approval flags on the
 * loaded data.
 */
package app.mineno.screen

import ae.torvevik.pura.ui.screen.score.MineNoViewModel
import app.ui.model.MineNoCategory
import state.LoadState

internal class ResetMineNoFlowRef(private val viewModel: MineNoViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.setCurrentStep(MineNoCategory.PROFILE_COMPLETION)
        // uiState must hold a Success here, or the cast throws; copy keeps every other field.
        viewModel.uiState.value =
            (viewModel.uiState.value as LoadState.Success).data.copy(
                isCybeVelUploaded = false,
                isCybeVelApproved = false
            ).let {
                LoadState.Success(it)
            }
    }
}
