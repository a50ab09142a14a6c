package app.home

import ae.torvevik.pura.ui.screen.home.HomeViewModel
import kotlinx.coroutines.flow.update
import state.LoadState

private suspend fun loadAllData(model: HomeViewModel) {
  model.loadSummary()
  model.widgetsState.update { s ->
    s.copy(
      userProfileSummary = model.loadUserProfile(),
      mineNo = model.loadHealthSummary(),
      onGoingAppointments = model.loadOngoingAppointment(),
    )
  }
  // Success is published only after widget data is written; alertState is cleared afterwards.
  model.loadingState.value = LoadState.Success(Unit)
  model.alertState.value = false
  model.refreshWidgets(true)
}
