/*
 * Starts a coroutine in the view model's scope that calls checkedMineNoStarted, so invoke returns
 * at once.
 */
package app.mineno.screen

import androidx.lifecycle.viewModelScope
import ae.torvevik.pura.ui.screen.score.MineNoViewModel
import kotlinx.coroutines.launch

internal class MineNoLaunchAction(private val viewModel: MineNoViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.viewModelScope.launch { viewModel.checkedMineNoStarted() }
    }
}
