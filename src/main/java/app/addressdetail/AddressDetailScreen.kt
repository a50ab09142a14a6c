package app.addressdetail

import ae.torvevik.zennomex.ui.screen.address_detail.AddressDetailViewModel
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.ui.common.showToast
import app.model2.Address

/**
 * The address details step after the map: the form ([AddressDetailBody]) over the city list
 * sheet ([AddressDetailContent]). On entry it takes the picked point (and the address being
 * edited, if any) into the form and loads the address types (an added one loads them again); a
 * saved address calls [onAddressSaved], a refused one shows the server's message.
 */
@Composable
fun AddressDetailScreen(
    viewModel: AddressDetailViewModel,
    address: Address?,
    latitude: String,
    longitude: String,
    placeAutocompleteInput: String,
    onNavigateUp: () -> Unit,
    onAddressSaved: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val uiState = viewModel.uiState.collectAsState()
    val addressTypes = viewModel.loadState.collectAsState()
    val cities = viewModel.saveState.collectAsState()

    LaunchedEffect(viewModel) {
        AddressDetailSaveLocation(address, viewModel, latitude, longitude, placeAutocompleteInput)
        AddressDetailInitializer(viewModel)
    }
    LaunchedEffect(viewModel) { AddressDetailEventCollector(viewModel, onAddressSaved) }
    LaunchedEffect(viewModel) { AddressDetailStateCollector(viewModel, onAddressSaved) }
    // An added address type: its answer reloads the types (CollectEventsCoroutine) and its message
    // shows once.
    LaunchedEffect(viewModel) { viewModel.CollectEventsCoroutine() }
    val context = LocalContext.current
    val toastMessage = uiState.value.toastMessage
    LaunchedEffect(toastMessage) {
        if (toastMessage.isNotEmpty()) {
            context.showToast(toastMessage, false)
            viewModel.createClearMessageAction().invoke()
        }
    }

    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = { AddressDetailContent(cities, scope, viewModel, sheetState)() },
    ) {
        AddressDetailBody(Modifier, onNavigateUp, uiState, addressTypes, viewModel, scope, sheetState)()
    }
}
