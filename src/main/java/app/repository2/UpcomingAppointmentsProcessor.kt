package app.repository2

import app.data.remote.RemoteDataSource
import app.model5.AppointmentsRequest
import app.storage.Processor
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * The home screen's upcoming appointments: the first page (at most 10) of the user's "Upcoming"
 * telehealth appointments from now on, through the appointment repository's [RemoteDataSource.loadPage].
 * [handle] returns its Result of the appointment list.
 */
class UpcomingAppointmentsProcessor(private val appointments: RemoteDataSource) : Processor {
    override suspend fun handle(): Any = appointments.loadPage(
        0,
        10,
        AppointmentsRequest(
            appointmentType = "Upcoming",
            currentDate = LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
        )
    )
}
