/*
 * Pages facilities from the PagedSource held by FacilityUseCase, using 1-based keys like the
 * appointment history source. It sends a page size and an item offset rather than a page index,
 * and every request carries a GetFacility with lat and long of 0. Both returned and thrown errors
 * become LoadResult.Error.
 */
package app.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.model4.Facility
import app.model5.GetFacility
import result.Result

class FacilityPaginatedDataSource(
    val facility: FacilityUseCase,
    val pageSize: Int
) : PagingSource<Int, Facility>() {

    override fun getRefreshKey(state: PagingState<Int, Facility>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val closestPage = state.closestPageToPosition(anchorPosition)

        return closestPage?.prevKey?.plus(1)
            ?: closestPage?.nextKey?.minus(1)
    }

    override suspend fun load(params: androidx.paging.PagingSource.LoadParams<Int>): androidx.paging.PagingSource.LoadResult<Int, Facility> {
        val page = params.key ?: 1

        return try {

            // The offset is (page - 1) * pageSize, so with pageSize 20, key 3 sends offset 40.
            val result = facility.appointmentsRepo.loadPage(
                pageSize,
                (page - 1) * pageSize,
                GetFacility(lat = 0, long = 0)
            )

            when (result) {
                is Result.Success -> {
                    val loadedItems = result.value
                    // An empty list stops forward loading, and key 1 has no previous key.
                    androidx.paging.PagingSource.LoadResult.Page(
                        loadedItems,
                        if (page == 1) null else page - 1,
                        if (loadedItems.isEmpty()) null else page + 1
                    )
                }

                is Result.Error -> {
                    androidx.paging.PagingSource.LoadResult.Error(result.exception)
                }
            }
        } catch (e: Exception) {
            androidx.paging.PagingSource.LoadResult.Error(e)
        }
    }
}
