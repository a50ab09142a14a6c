/*
 * No-argument action that calls resetSearch on the given HomeScreenViewModel.
 */
package app.dashboard

import ae.torvevik.vcp.ui.screen.dashboard.HomeScreenViewModel

internal class RefreshHomeScreenAction(
    private val model: HomeScreenViewModel,
) : () -> Unit {
    override fun invoke() {
        model.resetSearch()
    }
}
