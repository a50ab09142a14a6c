/*
 * Callable object whose invocation delegates to the view model's resetSearch.
 */
package app.dashboard

import ae.torvevik.vcp.ui.screen.dashboard.HomeScreenViewModel

class HomeRefreshAction(private val viewModel: HomeScreenViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.resetSearch()
    }
}
