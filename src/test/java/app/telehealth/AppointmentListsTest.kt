package app.telehealth

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import ae.torvevik.pura.ui.activity.MainActivity
import androidx.test.core.app.ActivityScenario
import app.navigation.AppRoute
import api2.PhysicianApi
import app.vcp.request.CancelAppointmentRequest
import app.vcp.request.PhysicianNetworkRequest
import host.AppTest
import host.bookTeleconsultation
import host.appointmentApi
import host.mainNavController
import host.shownTime
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The telehealth home's "Appointment history" lists the cancelled appointment, and its
 * upcoming "View all" the confirmed one, both paged from the stand-in, each card with the time
 * the stand-in gives, headed by its doctor and speciality. A tap on the confirmed one opens its
 * validation, which goes on to pay the doctor's consultation fee (self-pay), shown as the fee and
 * the total.
 */
@RunWith(RobolectricTestRunner::class)
class AppointmentListsTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun listsUpcomingAndHistory() {
        signedIn("vcp.lists.h43@example.com", "+971514300001")
        runBlocking { graph.storageRepositoryProvider.get().onSyncDone() }
        // Two appointments for tomorrow, booked through the app's telehealth API; one is cancelled.
        val booked = listOf(101L, 1L).map { physician -> bookTeleconsultation(physicianId = physician) }
        runBlocking { appointmentApi.cancelAppointment(CancelAppointmentRequest(booked[1].second, "I feel better now")) }
        val main = launchMain()
        waitFor("Steps")
        openTelehealth(main)

        // The sections above the history load over HTTP, each moving it down as it comes in.
        waitFor("General Practice")
        waitFor("Lab results")
        waitFor(shownTime(booked[0].first))
        waitFor("Appointment history").performClick()
        waitFor("Canceled")
        waitFor(shownTime(booked[1].first))
        compose.onNodeWithText("Appointment history").assertExists()

        main.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitFor("Upcoming appointments").performClick()
        waitFor("Confirmed")
        assert(compose.onAllNodes(hasText("Canceled")).fetchSemanticsNodes().isEmpty())
        // Dr. Sara Haddad's (101) fee is AED 150.
        waitUntil("the list alone shows the appointment") { compose.onAllNodes(hasText(shownTime(booked[0].first))).fetchSemanticsNodes().size == 1 }
        // Its card is headed by its doctor and speciality.
        waitFor("Dr. Sara Haddad")
        waitFor("General Practice")
        waitFor(shownTime(booked[0].first)).performClick()
        waitFor("Consultation fee")
        waitFor("AED 150.00")
        assert(compose.onAllNodes(hasText("AED 0.00")).fetchSemanticsNodes().isEmpty())
    }

    /** Liking the doctor of one of two past appointments with that doctor keeps each appointment's own card. */
    @Test
    fun likingADoctorKeepsEachAppointment() {
        signedIn("vcp.likes.h45@example.com", "+971514500001")
        runBlocking { graph.storageRepositoryProvider.get().onSyncDone() }
        val booked = List(2) { bookTeleconsultation(physicianId = 101L) }
        runBlocking { booked.forEach { appointmentApi.cancelAppointment(CancelAppointmentRequest(it.second, "I feel better now")) } }
        val main = launchMain()
        waitFor("Steps")
        openTelehealth(main)
        waitFor("General Practice")
        waitFor("Lab results")
        waitFor("Appointment history").performClick()
        waitFor(shownTime(booked[0].first))
        waitFor(shownTime(booked[1].first))

        compose.onAllNodes(hasContentDescription("Favourite Doctor Icon"))[0].performClick()
        val api = graph.provideRetrofitProvider.get().create(PhysicianApi::class.java)
        waitUntil("the stand-in keeps the like") {
            runBlocking { api.getPhysicians(10, 0, PhysicianNetworkRequest(likedOnly = true)).data!!.results }.isNotEmpty()
        }
        compose.waitForIdle()
        booked.forEach { (slot, _) -> assertEquals(1, compose.onAllNodes(hasText(shownTime(slot))).fetchSemanticsNodes().size) }
    }

    private fun openTelehealth(main: ActivityScenario<MainActivity>) {
        main.onActivity { activity -> activity.mainNavController().navigate(AppRoute.VcpGraph.route) }
    }
}
