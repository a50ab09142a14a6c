/*
 * Loads the summary first. It then fills the widget state with the profile, health summary and
 * appointments, and marks loading as successful.
 */
package app.home

import ae.torvevik.pura.ui.screen.home.HomeViewModel
import kotlinx.coroutines.flow.update
import state.LoadState

internal suspend fun loadAllData(model: HomeViewModel) {
  model.loadSummary()
  // The loads run inside update, so they run again if another writer changes widgetsState first.
  model.widgetsState.update { s ->
    s.copy(
      goalCompletionDetails = model.loadUserProfile(),
      mineNoData = model.loadHealthSummary(),
      appointments = model.loadOngoingAppointment(),
    )
  }
  model.loadingState.value = LoadState.Success(Unit)
  // The alert flag is cleared only after the data is in place, and then the widgets are refreshed.
  model.alertState.value = false
  model.refreshWidgets(true)
}
