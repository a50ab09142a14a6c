package app.ui.bridge

import ae.torvevik.pura.ui.activity.MainViewModel

/**
 * The main screen's first sync of the linked wearable's data; it is skipped when the last run is
 * recent. Its outcome reaches the activity through [MainViewModel.resultFlow].
 */
suspend fun MainViewModelInitCoroutine(viewModel: MainViewModel) {
    viewModel.syncFitnessRepository.autoSync()
}
