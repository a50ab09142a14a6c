package app.addressdetail

import ae.torvevik.zennomex.ui.screen.address_detail.AddressDetailViewModel
import kotlinx.coroutines.flow.FlowCollector
import result.Result

/**
 * Flow collector that routes [result.Result] events to appropriate ViewModel updates.
 *
 * Implements [kotlinx.coroutines.flow.FlowCollector] with generic type `Result<*>`.
 * - If the emitted [result.Result] is an [result.Result.Error], calls
 *   [AddressDetailViewModel.setSearchQuery] with the exception message.
 * - If the emitted [result.Result] is a [result.Result.Success], invokes the provided
 *   [onBackPress] callback to navigate back.
 *
 * @param viewModel The [AddressDetailViewModel] to update on error.
 * @param onBackPress Callback invoked on success to navigate back.
 */
class AddressDetailEventEmitter(
    private val viewModel: AddressDetailViewModel,
    private val onBackPress: () -> Unit
) : FlowCollector<Result<*>> {
    /**
     * Error and Success are handled; any other value is ignored.
     */
    override suspend fun emit(value: Result<*>) {
        when {
            // An exception with no message passes an empty string.
            value is Result.Error -> viewModel.setSearchQuery(value.exception.message ?: "")
            value is Result.Success -> onBackPress.invoke()
        }
    }
}
