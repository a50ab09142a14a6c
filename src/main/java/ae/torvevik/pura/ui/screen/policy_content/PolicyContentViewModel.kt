/*
 * Holds the policy screen state and a title load state that starts at Loading.
 */
package ae.torvevik.pura.ui.screen.policy_content

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import policy.state.PolicyContentUIState as PolicyContentState
import state.LoadState
import app.usecase.SettingsUseCase

class PolicyContentViewModel(
    val policyRepo: SettingsUseCase,
) : ViewModel() {
    val policyState = MutableStateFlow(PolicyContentState())
    /**
     * A nullable String, so a finished load may still carry no title.
     */
    val titleState = MutableStateFlow<LoadState<String?>>(LoadState.Loading)
}
