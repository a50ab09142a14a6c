/*
 * Retry callback that runs the view model's loadNextPage in viewModelScope, so the work is
 * cancelled once the view model is cleared.
 */
package app.appointment.list

import ae.torvevik.vcp.ui.screen.select_specialization.SelectSpecializationViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class RefreshSpecialitiesAction(val viewModel: SelectSpecializationViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            viewModel.loadNextPage()
        }
    }
}
