/*
 * Callback that stores an error message in the facility screen state and raises the flag that
 * shows the error dialog.
 */
package teldenix

import ae.torvevik.vcp.ui.screen.appointment_booking.selected_facility.SelectedFacilityViewModel
import kotlinx.coroutines.flow.update

class FacilityErrorHandler(private val viewModel: SelectedFacilityViewModel) : (String) -> Unit {
    override fun invoke(errorMessage: String) {
        viewModel.uiState.update { it.copy(errorMessage = errorMessage, isShowError = true) }
    }
}
