/*
 * Pages physicians through syncBatch in the same way as the online source, but with a
 * PhysiciansRequest filter. A missing key means page 1, and each key maps to the offset (key - 1)
 * * pageSize. Success becomes a Page, while a Result.Error or a thrown exception becomes a
 * LoadResult.Error.
 */
package app.data

import app.model.Physician
import app.model5.PhysiciansRequest
import androidx.paging.PagingSource
import androidx.paging.PagingState
import result.Result

class PhysicianPaginatedDataSource(
    private val physicianRepo: GetPhysicianUseCase,
    private val pageSize: Int,
    private val filter: PhysiciansRequest
) : PagingSource<Int, Physician>() {

    /**
     * Anchored on the closest page, this returns that page's own key: its prevKey plus one, or
     * else its nextKey minus one. It returns null when nothing is loaded yet.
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
            // Key 2 with pageSize 10 requests the batch at offset 10.
            val response =
                physicianRepo.physicianRepo.syncBatch(pageSize, (page - 1) * pageSize, filter)
            return when (response) {
                is Result.Success -> {
                    // Paging ends at the first empty batch, so the last full page is followed by
                    // one request that returns nothing.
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
