/*
 * Builds the address form screen by reading the current screen and address-type states and handing
 * AddressFormContent a set of callback objects. Each callback wraps the view model and either
 * writes to its uiState or launches its save or delete work; LaunchEffectAction instead uses the
 * given scope and sheet state.
 */
package app.addressdetail

import ae.torvevik.zennomex.ui.screen.address_detail.AddressDetailViewModel
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.model2.AddressType
import b1.ScreenState
import kotlinx.coroutines.CoroutineScope
import state.LoadState

internal class AddressDetailBody(
    private val modifier: Modifier,
    private val onBack: () -> Unit,
    private val uiState: State<ScreenState>,
    private val addressTypes: State<LoadState<List<AddressType>>>,
    private val viewModel: AddressDetailViewModel,
    private val scope: CoroutineScope,
    private val eventSource: ModalBottomSheetState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Reading both State values during composition means a change to either one triggers a
        // recomposition of this body.
        val screenState by uiState
        val addressTypesState = addressTypes.value

        AddressFormContent(
            modifier = modifier,
            onBack = onBack,
            onFirstTextUpdate = FirstTextUpdater(viewModel),
            onSecondTextUpdate = SecondTextUpdater(viewModel),
            state = screenState,
            onLaunchEffect = LaunchEffectAction(eventSource, scope),
            onDefaultAddressChange = BooleanStateUpdater(viewModel),
            addressTypesState = addressTypesState,
            onAddressTypeClicked = AddressTypeSelector(viewModel),
            onResetError = ResetErrorAction(viewModel),
            selectedIndex = screenState.addressTypeIndex,
            onSaveAddress = SaveAddressAction(viewModel),
            onClearError = ClearErrorAction(viewModel),
            onDeleteAddress = OnConfirmAction(viewModel),
            onAddAddressType = viewModel.createSetAddressTypeAction(),
        )
    }
}
