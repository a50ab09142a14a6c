package app.home.cards

import ae.torvevik.pura.ui.screen.widgets.WidgetsViewModel
import app.domain.stats.WidgetSize
import app.domain.stats.WidgetType

/** The size sheet's choice: saves the selected widget [type] in that size. */
class ConfirmWidgetLambda(private val viewModel: WidgetsViewModel, private val type: WidgetType) : (WidgetSize) -> Unit {
    override fun invoke(size: WidgetSize) {
        viewModel.addWidget(size, type)
    }
}
