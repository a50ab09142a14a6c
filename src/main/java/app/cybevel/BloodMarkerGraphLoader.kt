package app.cybevel

import ae.torvevik.pura.ui.screen.blood_work.CybeVelViewModel
import result.Result
import state.LoadState

/** Loads the trend of the marker [id] (summary and readings by date) into the ViewModel's result state. */
object BloodMarkerGraphLoader {
    suspend operator fun invoke(model: CybeVelViewModel, id: String) {
        model.resultState.value = LoadState.Loading
        when (val result = model.historyRepo.healthDataRepo.getTrendsGraphData(id)) {
            is Result.Error -> model.resultState.value = LoadState.Failure(result.exception)
            is Result.Success -> model.resultState.value = LoadState.Success(result.value)
        }
    }
}
