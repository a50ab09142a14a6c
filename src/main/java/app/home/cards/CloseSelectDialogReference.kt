package app.home.cards

import ae.torvevik.pura.ui.screen.widgets.WidgetsViewModel

/** Dismissing the size sheet: clears the selected widget. */
class CloseSelectDialogReference(private val viewModel: WidgetsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.selectedChallengeFlow.value = null
    }
}
