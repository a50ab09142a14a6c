package app.home

import ae.torvevik.pura.ui.screen.home.HomeViewModel
import app.domain.stats.Widget
import app.home.state.WidgetState
import app.mapping.AppMappers
import app.persistent.PersistentList
import app.flow.FlowCollector
import state.LoadState

/**
 * Turns decoded widgets into widget states and keeps any state already loaded for the same widget
 * type.
 */
class ViewModelStateCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<PersistentList<Widget>> {
    override suspend fun emit(value: PersistentList<Widget>) {
        // Compare-and-set loop: if widgetsState changed while this ran, it is rebuilt from the new
        // value and tried again.
        while (true) {
            val old = viewModel.widgetsState.value
            val newWidgets = AppMappers
                .asPersistentList(
                    items = value.map { widget ->
                        val existing = old
                            .widgets
                            .find {
                                // This takes the first old entry of the same type, so two widgets
                                // of one type both reuse that entry's state.
                                it.widget.widgetType == widget.widgetType
                            }
                        val oldState = existing?.state
                        when (widget.widgetType) {
                            // All three score variants share one state class.
                            Widget.WidgetType.SCORE, Widget.WidgetType.SCORE_V2, Widget.WidgetType.SCORE_LARGE -> {
                                WidgetState.ScoreWidgetState(widget, oldState)
                            }

                            Widget.WidgetType.CARD -> {
                                WidgetState.CardWidgetState(widget, oldState)
                            }

                            Widget.WidgetType.NESTED_LIST -> {
                                WidgetState.NestedListWidgetState(widget, oldState)
                            }

                            Widget.WidgetType.LIST -> {
                                WidgetState.ListWidgetState(widget, oldState)
                            }

                            Widget.WidgetType.DATA -> {
                                WidgetState.DataWidgetState(widget, oldState)
                            }
                        }
                    }
                )
            val new = old.copy(widgets = newWidgets)
            // The write succeeds only if nothing else replaced old in the meantime.
            if (viewModel.widgetsState.compareAndSet(old, new)) break
        }

        // A refresh is skipped while a load is already running.
        if (viewModel.loadingState.value != LoadState.Loading) viewModel.refreshWidgets(false)
    }
}
