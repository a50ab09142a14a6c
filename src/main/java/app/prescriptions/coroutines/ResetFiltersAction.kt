/*
 * Resets the prescription search by emptying its text and hiding the search field in one atomic
 * state update.
 */
package app.prescriptions.coroutines

import ae.torvevik.zennomex.ui.screen.prescriptions.PrescriptionsScreenViewModel
import kotlinx.coroutines.flow.update

internal class ResetFiltersAction(private val viewModel: PrescriptionsScreenViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.prescriptionsState.update { it.copy(searchText = "", showSearch = false) }
    }
}
