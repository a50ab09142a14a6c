package terms.conditions

import ae.torvevik.vcp.ui.screen.terms.VCPTermsConditionsViewModel
import app.model.ScreenType
import result.Result
import state.LoadState

class TermsConditionsTncLoader(
    private val model: VCPTermsConditionsViewModel
) {
    suspend fun run() {
        model.languageState.value = LoadState.Loading
        // If no screen has been set, the request still runs with NONE. Only the teamsTemp text
        // reaches the UI.
        val screen = model.termsState.value.screen ?: ScreenType.NONE
        when (val result = model.termsUseCase.repository.getTermsTNC(screen)) {
            is Result.Success -> {
                model.languageState.value = LoadState.Success(result.value.teamsTemp)
            }
            is Result.Error -> {
                model.languageState.value = LoadState.Failure(result.exception)
            }
        }
    }
}
