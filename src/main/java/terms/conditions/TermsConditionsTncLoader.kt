/*
 * Fetches the terms HTML for the screen type stored in the view model's termsState and publishes
 * it into languageState, going through Loading first.
 */
package terms.conditions

import ae.torvevik.vcp.ui.screen.terms.VCPTermsConditionsViewModel
import app.model4.RequestType as ScreenType
import result.Result
import state.LoadState
import app.utils2.CommonUtils
import model.TermsRequest

class TermsConditionsTncLoader(
    private val model: VCPTermsConditionsViewModel
) {
    suspend fun run() {
        model.languageState.value = LoadState.Loading
        // A missing screen type falls back to GENERAL, so a request is always sent.
        val screen = model.termsState.value.screen ?: ScreenType.GENERAL
        // The screen type is passed through CommonUtils.toColorScheme, and its teleConcent value
        // becomes the TermsRequest argument.
        when (val result = model.termsRepo.repo.fetchItem(TermsRequest(CommonUtils.toColorScheme(screen).teleConcent))) {
            is Result.Success -> {
                model.languageState.value = LoadState.Success(result.value.teamsTemp)
            }
            is Result.Error -> {
                model.languageState.value = LoadState.Failure(result.exception)
            }
        }
    }
}
