/*
 * Feeds physicians to the Paging library from the online source, one page at a time, with a fixed
 * filter. Each page key starts at 1 and becomes an offset for syncPage. The Result that comes
 * back, or any thrown exception, is turned into a Page or an Error.
 */
package app.data

import app.model.Physician
import app.model5.PhysiciansRequestOnline
import androidx.paging.PagingSource
import androidx.paging.PagingState
import result.Result

class PhysicianOnlinePaginatedDataSource(
    private val physicianRepo: GetPhysicianUseCase,
    private val pageSize: Int,
    private val filter: PhysiciansRequestOnline
) : PagingSource<Int, Physician>() {

    /**
     * Recovers the key of the page nearest the anchor. A neighbour prevKey of 2 gives 3; failing
     * that, a nextKey of 4 gives 3. With no anchor it returns null, so loading restarts at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Physician>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Physician> {
        return try {
            val page = params.key ?: 1
            // With page 3 and pageSize 20, the offset is 40, so page 1 always starts at offset 0.
            val response =
                physicianRepo.physicianRepo.syncPage(pageSize, (page - 1) * pageSize, filter)
            return when (response) {
                is Result.Success -> {
                    // An empty list leaves nextKey null, which stops forward paging; page 1 never
                    // gets a prevKey.
                    val endOfPaginationReached = response.value.isEmpty()
                    LoadResult.Page(
                        data = response.value,
                        prevKey = if (page == 1) null else page - 1,
                        nextKey = if (endOfPaginationReached) null else page + 1
                    )
                }

                is Result.Error -> {
                    LoadResult.Error(
                        response.exception
                    )
                }
            }

        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

}
