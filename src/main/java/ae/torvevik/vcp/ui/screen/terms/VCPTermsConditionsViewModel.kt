package ae.torvevik.vcp.ui.screen.terms

import androidx.lifecycle.ViewModel
import app.data.RepoHolder
import kotlinx.coroutines.flow.MutableStateFlow
import state.LoadState
import terms.TermsState

class VCPTermsConditionsViewModel(private val termsRepo: RepoHolder) :
    ViewModel() {

    /**
     * This starts from TermsState defaults.
     */
    private val _termsState = MutableStateFlow(TermsState())
    /**
     * This starts as Loading until a value is set.
     */
    private val _languageState = MutableStateFlow<LoadState>(LoadState.Loading)

}
