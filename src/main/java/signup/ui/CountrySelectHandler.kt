/*
 * Stores the picked country together with an identification type derived from its ISO code. It
 * then launches a coroutine that clears the error and hides the sheet.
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

internal class CountrySelectHandler(
    private val viewModel: SignUpViewModel,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val errorState: MutableState<SignUpSheet?>
) : (Country) -> Unit {
    override fun invoke(selectedCountry: Country) {
        // The ISO code "AE" gives 1 and any other code, for example "IN", gives 2. The comparison
        // is exact and case-sensitive.
        val flag = if (selectedCountry.countryISOCode == "AE") 1 else 2
        // isEnableResidenceSelection is true only when the type is 1. All three fields change in a
        // single update call on uiState.
        viewModel.uiState.update { it.copy(identificationType = flag, selectedCountry = selectedCountry, isEnableResidenceSelection = flag == 1) }
        scope.launch { ClearErrorOnCountrySelect(sheetState, errorState)() }
    }
}
