/*
 * Passes each string to deleteDocument inside a coroutine on the view model's scope, so invoke
 * returns before the deletion finishes.
 */
package app.mineno.screen

import androidx.lifecycle.viewModelScope
import ae.torvevik.pura.ui.screen.score.MineNoViewModel
import kotlinx.coroutines.launch

internal class MineNoStringLaunchHandler(private val viewModel: MineNoViewModel) :
    Function1<String, Unit> {
    override fun invoke(p1: String) {
        viewModel.viewModelScope.launch { viewModel.deleteDocument(p1) }
    }
}
