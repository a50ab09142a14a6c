/*
 * Retry callback that calls clearFilters on the captured view model on every invocation.
 */
package app.dashboard

import ae.torvevik.vcp.ui.screen.dashboard.HomeScreenViewModel

internal class RetryAction(private val viewModel: HomeScreenViewModel) : () -> Unit {
    override fun invoke() = viewModel.clearFilters()
}
