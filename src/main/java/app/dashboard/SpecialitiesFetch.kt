/*
 * Loads one page of specialities for categoryId into filterB. It shows Loading first, then Success
 * with a persistent list or Failure carrying the exception.
 */
package app.dashboard

import ae.torvevik.vcp.ui.screen.dashboard.HomeScreenViewModel
import app.health2.ModelWithMessage
import app.mapping.AppMappers
import result.Result
import state.LoadState

suspend fun SpecialitiesFetch(
    viewModel: HomeScreenViewModel,
    categoryId : Int,
    pageNumber : Int
) {
    viewModel.filterB.value = LoadState.Loading
    val result = viewModel.specialityRepo.fetchListPage(
        categoryId,
        pageNumber
    )
    when (result) {
        is  Result.Success ->{
            // Null data becomes an empty list, so a missing payload and an empty page look the
            // same to observers.
            val data = result.value.data ?: emptyList()
            viewModel.filterB.value = LoadState.Success(AppMappers.asPersistentList(data))
        }
        is  Result.Error -> viewModel.filterB.value = LoadState.Failure(result.exception)
    }
}
