/*
 * Launches a coroutine that asks the repository to make the shown address primary and sends the
 * result to the event channel.
 */
package addressui

import ae.torvevik.zennomex.ui.screen.manage_address.ManageAddressViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import domain.model.request.MakeAddressPrimary

fun ManageAddressViewModel.makePrimary() {
    viewModelScope.launch {
        _addressState.update { it.copy(isLoading = true) }
        // A null user id skips both the request and the event, but loading is still cleared
        // afterwards.
        userRepository.getUserId()?.run {
            val result = repo.makeAddressPrimary(
                MakeAddressPrimary(addressId = _addressState.value.address.id.toString())
            )
            _eventChannel.send(result)
        }
        _addressState.update { it.copy(isLoading = false) }
    }
}
