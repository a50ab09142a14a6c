/*
 * Handles result events: for an error, its message (empty if null) goes to setSearchQuery; for a
 * success, it resets the state, shows a toast, sets the success flag and reloads address types.
 */
package app.addressdetail

import ae.torvevik.zennomex.ui.screen.address_detail.AddressDetailViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import app.health2.MessageModel
import kotlinx.coroutines.launch
import result.Result

internal class EventCollector<T>(private val viewModel: AddressDetailViewModel) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (value) {
            is Result.Error -> viewModel.setSearchQuery(value.exception.message.orEmpty())
            is Result.Success<*> -> {
                viewModel.resetState()
                // The success value must be a MessageModel or the cast throws; a null message
                // shows "Success".
                val message = (value.value as MessageModel).message ?: "Success"

                viewModel._uiState.update { it.copy(toastMessage = message, isSuccess = true) }

                // Values that are neither Error nor Success match no branch and are ignored.
                viewModel.viewModelScope.launch { AddressTypesLoader(viewModel) }
            }
        }
    }
}
