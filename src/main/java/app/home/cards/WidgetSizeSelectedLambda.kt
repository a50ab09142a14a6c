package app.home.cards

import ae.torvevik.pura.ui.screen.widgets.WidgetsViewModel
import app.domain.stats.WidgetType

/** A tap on a widget in the picker: marks its type as selected, which opens the size sheet. */
class WidgetSizeSelectedLambda(private val viewModel: WidgetsViewModel) : (WidgetType) -> Unit {
    override fun invoke(type: WidgetType) {
        viewModel.selectedChallengeFlow.value = type
    }
}
