package app.addressdetail

import androidx.lifecycle.viewModelScope
import ae.torvevik.zennomex.ui.screen.address_detail.AddressDetailViewModel
import kotlinx.coroutines.launch

/**
 * Launches [AddressTypesLoader] in the ViewModel's coroutine scope.
 *
 * Called from the Address Detail screen to begin loading address types.
 * Uses [androidx.lifecycle.viewModelScope] so the coroutine will be
 * cancelled if the ViewModel is cleared.
 */
fun AddressDetailInitializer(viewModel: AddressDetailViewModel) {
    // This returns at once without waiting for the load to finish.
    viewModel.viewModelScope.launch {
        AddressTypesLoader(viewModel)
    }
}
