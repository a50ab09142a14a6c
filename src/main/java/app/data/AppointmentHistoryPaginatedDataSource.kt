package app.data

import app.model5.AppointmentsRequest
import app.util.DateFormatter
import ej.b2_2
import ej.c2_2
import java.util.Calendar
import result.Result

class AppointmentHistoryPaginatedDataSource(
    val getAppointmentsUseCase: AppointmentUseCases,
    val pageSize: Int,
) : b2_2<Int, Appointment>() {

    /**
     * Null without an anchor; otherwise the closest page's v plus one, or its w minus one.
     */
    override fun b(state: c2_2<Int, Appointment>): Int? {
        val anchorPosition = state.b ?: return null
        val closestPage = state.a(anchorPosition)

        return closestPage?.v?.plus(1)
            ?: closestPage?.w?.minus(1)
    }

    override suspend fun d(params: b2_2.a_2<Int>): b2_2.b_2<Int, Appointment> {
        // Pages are 1-based; a missing key loads page 1.
        val page = params.a() ?: 1

        return try {
            val requestDto = AppointmentsRequest(
                status = "History",
                date = DateFormatter.formatDate(Calendar.getInstance().time.time)
            )

            // The offset skips earlier pages: page 3 with pageSize 20 gives offset 40.
            val result = getAppointmentsUseCase.appointmentsRepo.getAppointments(
                pageSize,
                (page - 1) * pageSize,
                requestDto
            )

            when (result) {
                is Result.Success -> {
                    val loadedItems = result.data
                    // An empty result yields a null next key, which ends paging.
                    b2_2.b_2.b_3(
                        loadedItems,
                        null,
                        if (loadedItems.isEmpty()) null else page + 1
                    )
                }

                is Result.Error -> {
                    b2_2.b_2.a_2(result.error)
                }
            }
        } catch (e: Exception) {
            b2_2.b_2.a_2(e)
        }
    }
}
