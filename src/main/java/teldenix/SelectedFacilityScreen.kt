/*
 * Shows the paged facility list and an error dialog. Paging items and uiState are both collected
 * from the view model. Errors from the list reach uiState through FacilityErrorHandler, which sets
 * isShowError. The dialog's neutral button clears that flag again.
 */
package teldenix

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import ae.torvevik.vcp.ui.screen.appointment_booking.selected_facility.SelectedFacilityViewModel
import app.facilities.FacilityListScreen
import app.model4.Facility
import app.common.PaddedContent
import app.dialog.MessageDialog
import kotlinx.coroutines.flow.update

@Composable
fun FacilityScreen(
    modifier: Modifier = Modifier,
    model: SelectedFacilityViewModel = hiltViewModel(),
    onFacilityClick: (Facility) -> Unit = {},
) {
    // Paging data is collected here and handed to the list unchanged.
    val facilities = model.facilities.collectAsLazyPagingItems()
    val uiState by model.uiState.collectAsState()
    PaddedContent(modifier = modifier) {
        FacilityListScreen(
            modifier = modifier,
            showTitle = true,
            onClick = onFacilityClick,
            facilityList = facilities,
            onErrorMessage = FacilityErrorHandler(model)
        )
    }
    // The dialog stays up until onNeutral resets the flag; errorTitle is left as it was.
    if (uiState.isShowError) {
        MessageDialog(
            message = uiState.errorMessage,
            cancelable = false,
            title = uiState.errorTitle,
            onNeutral = {
                model.uiState.update {
                    // errorMessage is reset to an empty string along with the flag, so the next
                    // error sets its own message.
                    it.copy(
                        errorMessage = "",
                        isShowError = false
                    )
                }
            }
        )
    }
}
