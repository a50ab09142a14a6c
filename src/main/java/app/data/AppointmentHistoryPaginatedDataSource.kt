/*
 * Supplies the Paging library with past appointments. load turns a 1-based page key into a request
 * tagged "History" with the current time formatted by DateFormatter.formatDate, and wraps the
 * repository result as a page or an error. getRefreshKey picks a key near the anchor after
 * invalidation.
 */
package app.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.model.Appointment
import app.model5.AppointmentsRequest
import util.AddressParser as DateFormatter
import java.util.Calendar
import result.Result

class AppointmentHistoryPaginatedDataSource(
    val getAppointmentsUseCase: AppointmentUseCases,
    val pageSize: Int,
) : PagingSource<Int, Appointment>() {

    override fun getRefreshKey(state: PagingState<Int, Appointment>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val closestPage = state.closestPageToPosition(anchorPosition)

        // Steps from a neighbouring page's key back to the closest page's own key: prevKey 2 gives
        // 3, and nextKey 4 also gives 3.
        return closestPage?.prevKey?.plus(1)
            ?: closestPage?.nextKey?.minus(1)
    }

    override suspend fun load(params: androidx.paging.PagingSource.LoadParams<Int>): androidx.paging.PagingSource.LoadResult<Int, Appointment> {
        // A null key means the first load, so paging starts at 1.
        val page = params.key ?: 1

        return try {
            val requestDto = AppointmentsRequest(
                appointmentType = "History",
                currentDate = DateFormatter.formatDate(Calendar.getInstance().time.time)
            )

            // The first argument is page - 1: key 1 sends 0 and key 3 sends 2.
            val result = getAppointmentsUseCase.appointmentsRepo.loadPage(
                page - 1,
                pageSize,
                requestDto
            )

            when (result) {
                is Result.Success -> {
                    val loadedItems = result.value
                    // Key 1 has no previous key, and only an empty result ends forward loading.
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
