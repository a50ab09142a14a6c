/*
 * Callback for the emirates sheet. It stores the picked emirate in the form state, then closes the
 * sheet in a coroutine, because hiding the sheet suspends.
 */
package app.profile.edit

import androidx.compose.material.ModalBottomSheetState
import app.signup.SignUpSheet
import ae.torvevik.pura.ui.screen.profile.edit.profile.EditProfileViewModel
import app.common.Emirate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState

class EmiratesSelectedHandler(
    private val viewModel: EditProfileViewModel,
    private val scope: CoroutineScope,
    private val eventChannel: ModalBottomSheetState,
    private val screenState: MutableState<SignUpSheet?>
): (Emirate) -> Unit {
    override fun invoke(selectedEmirates: Emirate) {
        // The emirate is written straight into uiState with an atomic copy, and every other form
        // field keeps its value.
        viewModel.uiState.update {
            it.copy(
                selectedEmirates = selectedEmirates
            )
        }
        scope.launch {
            ClearEmiratesSelectionEffect(eventChannel, screenState)
        }
    }
}
