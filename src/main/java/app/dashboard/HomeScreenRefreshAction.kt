/*
 * No-argument callback that calls clearFilters on the captured view model each time it is invoked.
 */
package app.dashboard

import ae.torvevik.vcp.ui.screen.dashboard.HomeScreenViewModel

internal class HomeScreenRefreshAction(private val viewModel: HomeScreenViewModel) : () -> Unit {
    override fun invoke() = viewModel.clearFilters()
}
