package policycontent

import ae.torvevik.pura.ui.screen.policy_content.PolicyContentViewModel
import app.repository.impl.GetTermsAndConditionsHandler
import app.repository.impl.PrivacyPolicyContinuation
import kotlinx.serialization.json.JsonPrimitive
import policy.state.ContentType
import result.Result
import state.LoadState

/**
 * Loads the page named by policyState.contentType from the template service into titleState:
 * Loading first, then the HTML text on success or the error on failure.
 */
suspend fun PolicyContentViewModel.getContent() {
    titleState.value = LoadState.Loading
    val repo = policyRepo.settingsRepo
    val result = when (policyState.value.contentType) {
        ContentType.PRIVACY_POLICY -> PrivacyPolicyContinuation(repo.requestHandler, repo)()
        else -> GetTermsAndConditionsHandler(repo.requestHandler, repo).execute()
    }
    titleState.value = when (result) {
        is Result.Success -> LoadState.Success(result.value.data.let { (it as? JsonPrimitive)?.content ?: it?.toString() })
        is Result.Error -> LoadState.Failure(result.exception)
    }
}
