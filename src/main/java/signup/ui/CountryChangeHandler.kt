/*
 * Handles a picked nationality by storing it in the view model's UI state at once. It then
 * launches a coroutine that clears the sheet error and hides the sheet.
 */
package signup.ui

import ae.torvevik.pura.ui.screen.signup.SignUpViewModel
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import app.signup.SignUpSheet
import app.common.Country
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class CountryChangeHandler(
    private val viewModel: SignUpViewModel,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val errorState: MutableState<SignUpSheet?>
) : (Country) -> Unit {
    override fun invoke(selectedCountry: Country) {
        viewModel.uiState.update { it.copy(selectedNationality = selectedCountry) }
        // This is launched because hiding the sheet suspends while this callback is a plain
        // function. The nationality update is already applied before the sheet starts closing.
        scope.launch { ClearErrorOnCountryChange(sheetState, errorState)() }
    }
}
