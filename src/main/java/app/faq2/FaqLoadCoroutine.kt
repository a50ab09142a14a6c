/*
 * Drives the FAQ view model's flow through one load cycle, so collectors see the loading state
 * before the repository call has returned.
 */
package app.faq2

import ae.torvevik.pura.ui.screen.faq.FaqViewModel
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import result.Result
import state.LoadState

// Emits loading, then either the fetched FAQ sections or the failure
suspend fun FaqLoadCoroutine(viewModel: FaqViewModel) {
    viewModel.faqItems.emit(LoadState.Loading)
    val result = viewModel.faqRepo.faqRepo.getFAQList()
    // A Success whose data is null still emits Success, carrying an empty list, so only a
    // repository Error becomes a Failure state.
    when (result) {
        is Result.Error -> viewModel.faqItems.emit(LoadState.Failure(result.exception))
        is Result.Success -> viewModel.faqItems.emit(LoadState.Success((result.value.data ?: persistentListOf()).toPersistentList()))
    }
}
