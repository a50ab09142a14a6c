/*
 * Callback that clears the view model's selected state by setting it to null.
 */
package app.home

import ae.torvevik.pura.ui.screen.home.HomeViewModel

class DismissRemoveDialogRef(
    private val viewModel: HomeViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.selectedState.value = null
    }
}
