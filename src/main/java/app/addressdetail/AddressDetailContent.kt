/*
 * Shows the city list through LoadStateContent, passing it the current load state and a
 * CitySelectedHandler built from the scope, view model and sheet state.
 */
package app.addressdetail

import ae.torvevik.zennomex.ui.screen.address_detail.AddressDetailViewModel
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.model2.CityListItem
import app.persistent.PersistentList
import loadstate.LoadStateContent
import kotlinx.coroutines.CoroutineScope
import state.LoadState

internal class AddressDetailContent(
    private val state: State<LoadState<PersistentList<CityListItem>>>,
    private val scope: CoroutineScope,
    private val viewModel: AddressDetailViewModel,
    private val eventSource: ModalBottomSheetState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        LoadStateContent(
            state = state.value,
            content = CitySelectedHandler(scope, viewModel, eventSource),
        )
    }
}
