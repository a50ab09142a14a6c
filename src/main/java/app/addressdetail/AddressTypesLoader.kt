package app.addressdetail

import ae.torvevik.zennomex.ui.screen.address_detail.AddressDetailViewModel
import app.model2.AddressType
import result.Result
import state.LoadState

/**
 * Fetches available address type options from the repository and applies them to the UI state.
 *
 * Sets [AddressDetailViewModel.loadState] to [state.LoadState.Loading] first.
 * If no user is logged in, returns with loadState still in Loading.
 * Calls [AddressDetailViewModel.repo].fetchAddressTypes and on success:
 * - Merges [app.model2.AddressTypesResponse.defaultAddressData] and
 *   [app.model2.AddressTypesResponse.customAddressData] into a combined list
 *   of [AddressType] with correct [AddressType.isCustom] flags.
 * - Sets loadState to [state.LoadState.Success] with the loaded list.
 * On failure, sets loadState to [state.LoadState.Failure].
 */
suspend fun AddressTypesLoader(viewModel: AddressDetailViewModel) {
    // Loading is set before the user check, so an early return leaves the screen in Loading.
    viewModel.loadState.value = LoadState.Loading
    // With no user id, the function stops here and makes no request.
    val userId = viewModel.userRepository.getUserId() ?: return
    when(val result = viewModel.repo.getAddressTypes()){
        is Result.Success -> {
            val data = result.value

            // Default types always come before custom ones. For example, 2 defaults and 1 custom
            // give 3 items, and only the last has isCustom true.
            val addressTypeItems = buildList {
                data.filter { !it.isCustomType }.let { justDefault ->
                    addAll(
                        justDefault.map { healthService ->
                            AddressType(id = healthService.id, type = healthService.type, iconUrl = healthService.iconUrl, isCustomType = false)
                        }
                    )
                }
                // A null data object or null list adds nothing. If both are null, the result is an
                // empty list that is still reported as Success.
                data.filter { it.isCustomType }.let { onlyCustomBox ->
                    addAll(
                        onlyCustomBox.map { healthService ->
                            AddressType(id = healthService.id, type = healthService.type, iconUrl = healthService.iconUrl, isCustomType = true)
                        }
                    )
                }
            }
            viewModel.loadState.value = LoadState.Success(data = addressTypeItems)
        }
        is Result.Error -> viewModel.loadState.value = LoadState.Failure(e = result.exception)
    }
}
