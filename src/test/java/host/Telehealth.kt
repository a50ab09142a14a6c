package host

import ae.torvevik.pura.ui.activity.MainActivity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import api2.AppointmentApi
import app.model.slot.SlotResponse
import app.vcp.request.CreateAppointmentRequest
import app.vcp.request.SlotsForOnlineRequest
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import zennomex.request.CreatePaymentNetworkVCPRequest

/** The app's telehealth API, as its repositories build it. */
val AppTest.appointmentApi: AppointmentApi
    get() = graph.provideRetrofitProvider.get().create(AppointmentApi::class.java)

/**
 * Books a teleconsultation through the app's telehealth API, as the booking screen does: the first
 * free slot of [physicianId] on [day]. Returns the slot and the new appointment's id.
 */
fun AppTest.bookTeleconsultation(day: LocalDate = LocalDate.now().plusDays(1), physicianId: Long = 101): Pair<SlotResponse, Long> =
    runBlocking {
        val api = appointmentApi
        val slot = api.getSlots(SlotsForOnlineRequest(startDate = day.toString(), endDate = day.toString(), physicianId = physicianId)).data.slots.first()
        val request = CreateAppointmentRequest(
            physicianId = physicianId, isTeleconsultation = true, slotId = slot.slotId.toLong(),
            slotDateTime = slot.slotDatetime, specialityId = 1, specialityName = "General Practice"
        )
        slot to api.createAppointment(request).data.appointmentId
    }

/** Pays the appointment [id] on the payment gateway's page, whose return address settles it (as the payment page does). */
fun AppTest.payAppointment(id: Long) {
    val posting = runBlocking { appointmentApi.postPayment(CreatePaymentNetworkVCPRequest(appointmentId = id)).data }
    okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(posting.returnX).build()).execute().close()
}

/** How the appointment cards show the time of [slot] (the stand-in's appointmentDateTime). */
fun shownTime(slot: SlotResponse): String =
    LocalDateTime.parse(slot.slotDatetime).format(DateTimeFormatter.ofPattern("dd MMM yyyy, hh:mm a", Locale.ENGLISH))

/** On the check-in screen: consents, presses Join now and gives the video module's start intent. */
fun AppTest.checkInAndJoin(main: ActivityScenario<MainActivity>): Intent {
    waitFor("I acknowledge and consent to proceed with my online consultation")
    compose.onNode(isToggleable()).performSemanticsAction(SemanticsActions.OnClick)
    waitFor("Join now").performSemanticsAction(SemanticsActions.OnClick)
    var started: Intent? = null
    waitUntil("the video module is started") {
        main.onActivity { started = started ?: shadowOf(it).nextStartedActivity }
        started != null
    }
    return started!!
}
