/*
 * Forces a fitness repository sync, then refreshes the view model once the sync returns.
 */
package app.home

import ae.torvevik.pura.ui.screen.home.HomeViewModel

internal suspend fun refreshSyncAndData(model: HomeViewModel) {
  model.syncFitnessRepository.forceSync()
  model.refresh()
}
