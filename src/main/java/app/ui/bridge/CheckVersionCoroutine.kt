package app.ui.bridge

import ae.torvevik.pura.ui.activity.MainViewModel
import result.Result

/**
 * Asks whether the installed version must or may be updated, and hands the answer to the
 * activity through [MainViewModel.preSetProfile]. A failed lookup leaves it null: the app keeps
 * running on the installed version.
 */
suspend fun CheckVersionCoroutine(viewModel: MainViewModel) {
    val result = viewModel.healthConnectSource()
    if (result is Result.Success) {
        viewModel.preSetProfile.value = result.value
    }
}
