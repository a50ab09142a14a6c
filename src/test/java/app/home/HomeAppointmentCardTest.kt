package app.home

import androidx.compose.ui.test.performClick
import host.AppTest
import host.bookTeleconsultation
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The home's appointment card: the signed-in user's upcoming teleconsultation, kept by the
 * stand-in, shows on the home with its doctor, speciality, time and status; a click opens the
 * telehealth home.
 */
@RunWith(RobolectricTestRunner::class)
class HomeAppointmentCardTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun showsUpcomingAppointmentAndOpensTelehealth() {
        signedIn("home.card.h76@example.com", "+971517600001")
        // Telehealth set up, as the app stores it once registration is done.
        runBlocking { graph.storageRepositoryProvider.get().onSyncDone() }
        val appointmentId = bookTeleconsultation().second
        val kept = backend.vcp.appointment(backend.accounts.find("home.card.h76@example.com")!!.id, appointmentId)!!
        assertTrue(kept.isTeleconsultation)
        launchMain()

        waitFor("Upcoming appointments")
        waitFor("Confirmed")
        waitFor("Dr. Sara Haddad")
        waitFor("General Practice")
        waitFor(kept.slotDateTime.format(DateTimeFormatter.ofPattern("dd MMM yyyy, hh:mm a", Locale.ENGLISH))).performClick()
        waitFor("Lab results")
    }
}
