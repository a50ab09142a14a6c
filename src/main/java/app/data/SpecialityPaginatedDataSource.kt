/*
 * Feeds specialities to the Paging library from a ListPageSource. Each 1-based key becomes an
 * offset for fetchListPage. The list is taken from the data field of the ModelWithMessage in the
 * response. Failures, whether a Result.Error or a thrown exception, are logged at debug level and
 * returned as LoadResult.Error.
 */
package app.data

import android.util.Log
import app.data.remote.ListPageSource
import app.health2.ModelWithMessage
import app.model4.Speciality
import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import result.Result

class SpecialityPaginatedDataSource(
    private val specialityRepo: ListPageSource,
    private val pageSize: Int
) : PagingSource<Int, Speciality>() {
    val rateLimiter = Channel<Unit>(1, BufferOverflow.DROP_LATEST)

    override fun getRefreshKey(state: PagingState<Int, Speciality>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Speciality> {
        return try {
            val page = params.key ?: 1
            // Page 4 with pageSize 25 fetches from offset 75.
            val response = specialityRepo.fetchListPage(pageSize, (page - 1) * pageSize)
            when (response) {
                is Result.Success -> {
                    // The cast is unchecked, but a value of another type still throws inside the
                    // try and ends up as a LoadResult.Error.
                    val data = (response.value as ModelWithMessage<List<Speciality>>).data

                    // A null data field becomes an empty page with a null nextKey, just as an
                    // empty list does, so either one ends forward paging.
                    LoadResult.Page(
                        data = data ?: emptyList(),
                        prevKey = if (page == 1) null else page - 1,
                        nextKey = if (!data.isNullOrEmpty()) page + 1 else null
                    )
                }

                is Result.Error -> {
                    Log.d("SpecialityPaginatedDataSource", "load: ${response.exception.message}")
                    LoadResult.Error(response.exception)
                }
            }

        } catch (e: Exception) {
            // Exceptions are logged here and returned rather than rethrown, which leaves it to the
            // Paging library to decide on retry.
            Log.d("SpecialityPaginatedDataSource", "load: ${e.message}")
            LoadResult.Error(e)
        }
    }

}
