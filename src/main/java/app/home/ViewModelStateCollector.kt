/*
 * Receives each decoded widget list and rebuilds the home view model's widget states from it. Any
 * load state already held for the same widget type is kept. The update runs as a read, build and
 * compareAndSet loop on widgetsState. Afterwards a widget refresh is requested unless loading is
 * already in progress.
 */
package app.home

import ae.torvevik.pura.ui.screen.home.HomeViewModel
import app.domain.stats.Widget
import app.domain.stats.WidgetType
import app.home.state.WidgetState
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.FlowCollector
import state.LoadState

class ViewModelStateCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<PersistentList<Widget>> {
    override suspend fun emit(value: PersistentList<Widget>) {
        // Retries until no other writer has changed widgetsState between the read and
        // compareAndSet, so concurrent updates are not lost.
        while (true) {
            val old = viewModel.widgetsState.value
            val newWidgets = (
                    value.map { widget ->
                        val existing = old
                            .widgets
                            .find {
                                it.widget.widgetType == widget.widgetType
                            }
                        @Suppress("UNCHECKED_CAST")
                        val oldState = existing?.state as LoadState<Nothing>?
                        when (widget.widgetType) {
                            WidgetType.HEALTH_CALORIES, WidgetType.HEALTH_STEPS, WidgetType.HEALTH_SLEEP -> {
                                WidgetState.ScoreWidgetState(widget, oldState)
                            }

                            WidgetType.SNAPSHOT -> {
                                WidgetState.CardWidgetState(widget, oldState)
                            }

                            WidgetType.LEADERBOARD -> {
                                WidgetState.NestedListWidgetState(widget, oldState)
                            }

                            WidgetType.CHALLENGE -> {
                                WidgetState.ListWidgetState(widget, oldState)
                            }

                            WidgetType.FIT_COIN -> {
                                WidgetState.DataWidgetState(widget, oldState)
                            }
                        }
                    }
                ).toPersistentList()
            // Widgets missing from value are dropped, and copy keeps all other fields of the old
            // state.
            val new = old.copy(widgets = newWidgets)
            if (viewModel.widgetsState.compareAndSet(old, new)) break
        }

        // Runs only after the loop has published the new states.
        if (viewModel.loadingState.value != LoadState.Loading) viewModel.refreshWidgets(false)
    }
}
