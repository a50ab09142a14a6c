package app.data

import app.model.Appointment2
import app.model5.AppointmentsRequest
import androidx.paging.PagingSource
import androidx.paging.PagingState
import util.AddressParser as DateFormatter
import java.util.Calendar
import result.Result

/**
 * Pages upcoming appointments from the appointments repository. Each load builds a fresh
 * AppointmentsRequest stamped with the current time, so pages fetched at different moments may use
 * different dates. The 1-based page key is passed to loadPage as a zero-based page index, not as
 * an offset. The Result becomes a Page or an Error.
 */
class UpcomingHistoryPaginatedDataSource(
    private val getAppointmentsUseCase: AppointmentUseCases,
    private val pageSize: Int
) : PagingSource<Int, Appointment2>() {

    /**
     * Uses the neighbour keys of the closest page: a prevKey of 1 gives page 2. It returns null
     * before any anchor exists.
     */
    override fun getRefreshKey(state: PagingState<Int, Appointment2>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Appointment2> {
        return try {
            val page = params.key ?: 1
            // The first argument is a page number (key 1 becomes 0), unlike the offset used by the
            // other sources. The date is formatted from the current milliseconds.
            val response =
                getAppointmentsUseCase.appointmentsRepo.loadPage(
                    page - 1, pageSize, AppointmentsRequest(
                        appointmentType = "Upcoming",
                        currentDate = DateFormatter.formatDate(
                            Calendar.getInstance().time.time
                        )
                    )
                )
            when (response) {
                is Result.Success -> {
                    // An empty response is the only signal that ends paging forward.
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
