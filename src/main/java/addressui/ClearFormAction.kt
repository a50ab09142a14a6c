/*
 * Clears the error flag and error message in the view model's address state.
 */
package addressui

import ae.torvevik.zennomex.ui.screen.manage_address.ManageAddressViewModel

import kotlinx.coroutines.flow.update

class ClearFormAction(
    private val viewModel: ManageAddressViewModel
) : () -> Unit {

    override fun invoke() =
        viewModel._addressState.update {
            it.copy(
                erroMessage = "",
                isError = false,
            )
        }
}
