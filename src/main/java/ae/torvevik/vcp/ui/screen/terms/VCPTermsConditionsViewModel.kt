package ae.torvevik.vcp.ui.screen.terms

import androidx.lifecycle.ViewModel
import app.data.RepoHolder
import kotlinx.coroutines.flow.MutableStateFlow
import state.LoadState
import terms.TermsState

class VCPTermsConditionsViewModel internal constructor(internal val termsRepo: RepoHolder) :
    ViewModel() {

    /**
     * This starts from TermsState defaults.
     */
    private val _termsState = MutableStateFlow(TermsState())
    /**
     * This starts as Loading until a value is set.
     */
    private val _languageState = MutableStateFlow<LoadState<String?>>(LoadState.Loading)

    /** The terms screen's state, which the screen sets and the loader reads. */
    val termsState: MutableStateFlow<TermsState> get() = _termsState
    /** The loaded terms text, which the loader sets and the screen shows. */
    val languageState: MutableStateFlow<LoadState<String?>> get() = _languageState
}
