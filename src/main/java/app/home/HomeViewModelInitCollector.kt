/*
 * Collects saved widgets from the repository's preferences and pushes them into the home view
 * model. Each emission enters the outermost of the nested collectors and ends in
 * ViewModelStateCollector. The call suspends for as long as collection runs.
 */
package app.home

import ae.torvevik.pura.ui.screen.home.HomeViewModel
import app.repository.impl.ListFlatteningCollector
import app.prefs.keys.TypedKey
import app.repository.impl.WidgetDecodingCollector
import app.repository.impl.WidgetListCollector
import app.repository.impl.WidgetLocalRepositoryImpl

suspend fun HomeViewModelInitCollector  (viewModel: HomeViewModel) {
    // The cast throws ClassCastException if stepsRepo is any other implementation.
    val repository = viewModel.stepsRepo as WidgetLocalRepositoryImpl
    repository
        .preferences
        .observe(TypedKey.SavedWidgets)
        .collect(
            ListFlatteningCollector(
                WidgetDecodingCollector(
                    WidgetListCollector(ViewModelStateCollector(viewModel)),
                    repository
                )
            )
        )
}
