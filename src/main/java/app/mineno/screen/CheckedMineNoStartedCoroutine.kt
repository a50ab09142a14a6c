/*
 * Refreshes the view model's local user repository and suspends until that call returns.
 */
package app.mineno.screen

import ae.torvevik.pura.ui.screen.score.MineNoViewModel

internal class CheckedMineNoStartedCoroutine(
    private val viewModel: MineNoViewModel,
    ) {
    internal suspend fun run() {

        viewModel.localUserRepository.refresh()
    }
}
