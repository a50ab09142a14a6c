package app.telehealth

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import ae.torvevik.pura.ui.activity.MainActivity
import androidx.test.core.app.ActivityScenario
import app.navigation.AppRoute
import app.vcp.request.CancelAppointmentRequest
import host.AppTest
import host.bookTeleconsultation
import host.appointmentApi
import host.mainNavController
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * E11: the telehealth home's upcoming "View all" lists the confirmed appointment, and its
 * "Appointment history" lists the cancelled one, both paged from the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class AppointmentListsTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun listsUpcomingAndHistory() {
        signedIn("vcp.lists.h43@example.com", "+971514300001")
        runBlocking { graph.storageRepositoryProvider.get().onSyncDone() }
        // Two appointments for tomorrow, booked through the app's telehealth API; one is cancelled.
        val ids = listOf(101L, 201L).map { physician -> bookTeleconsultation(physicianId = physician).second }
        runBlocking { appointmentApi.cancelAppointment(CancelAppointmentRequest(ids[1], "I feel better now")) }
        val main = launchMain()
        waitFor("Steps")
        openTelehealth(main)

        waitFor("Upcoming appointments").performClick()
        waitFor("Confirmed")
        assert(compose.onAllNodes(hasText("Canceled")).fetchSemanticsNodes().isEmpty())

        main.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitFor("Appointment history").performClick()
        waitFor("Canceled")
        compose.onNodeWithText("Appointment history").assertExists()
    }

    private fun openTelehealth(main: ActivityScenario<MainActivity>) {
        main.onActivity { activity -> activity.mainNavController().navigate(AppRoute.VcpGraph.route) }
    }
}
