/*
 * Loads the lookup list into filterD, moving it from Loading to Success or Failure so observers
 * see progress while the repository call suspends.
 */
package app.dashboard

import ae.torvevik.vcp.ui.screen.dashboard.HomeScreenViewModel
import app.health2.ModelWithMessage
import app.mapping.AppMappers
import result.Result
import state.LoadState

suspend fun ClinicalMenuFetch(viewModel: HomeScreenViewModel) {
    viewModel.filterD.value = LoadState.Loading
    val result = viewModel.lookUpRepo.fetchList()
    when (result) {
        is  Result.Success ->{
            // A null payload becomes an empty list, so Success always holds a list and never null.
            val data = result.value.data ?: emptyList()
            viewModel.filterD.value = LoadState.Success(AppMappers.asPersistentList(data))
        }
        is  Result.Error -> viewModel.filterD.value = LoadState.Failure(result.exception)
    }
}
