/*
 * Handles picking an emirate in the sign-up form: it stores the choice in uiState, then runs a
 * ClearErrorOnPhoneChange built from the sheet state and the sheet holder.
 */
package signup.ui

import ae.torvevik.pura.ui.screen.signup.SignUpViewModel
import androidx.compose.runtime.MutableState
import app.common.Emirate
import app.signup.SignUpSheet
import androidx.compose.material3.SheetState as CheckInFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class EmiratesSelectedAction(
    private val viewModel: SignUpViewModel,
    private val coroutineScope: CoroutineScope,
    private val navigator: CheckInFlow,
    private val emiratesState: MutableState<SignUpSheet?>
) : (Emirate) -> Unit {

    override fun invoke(selectedEmirates: Emirate) {
        viewModel.uiState.update {
            it.copy(
                selectedEmirates = selectedEmirates
            )
        }
        // The follow-up runs in a coroutine on the given scope, so invoke returns right after the
        // state update.
        coroutineScope.launch {
            ClearErrorOnPhoneChange(navigator, emiratesState)()
        }
    }
}
