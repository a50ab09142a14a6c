/*
 * Loads the terms text once when created: termsState starts at Loading and is replaced by whatever
 * LoadState the repository returns.
 */
package ae.torvevik.pura.ui.screen.terms

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.repository.impl.TemplateRepoImp as TemplateRemoteRepo
import app.health.repo.TemplateRepository as TermsRepository
import state.LoadState

class TermsConditionsViewModel(termsRepo: TemplateRemoteRepo) : ViewModel() {
    internal val termsRepo: TermsRepository = termsRepo
    internal val termsState: MutableStateFlow<LoadState<String>> = MutableStateFlow(LoadState.Loading)

    init {
        viewModelScope.launch {
            // Runs in viewModelScope, so the load is cancelled and its result never written if the
            // view model is cleared first.
            termsState.value = this@TermsConditionsViewModel.termsRepo.loadTermsContent()
        }
    }
}
