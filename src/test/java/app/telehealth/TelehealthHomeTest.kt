package app.telehealth

import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import ae.torvevik.pura.ui.activity.MainActivity
import api2.PhysicianApi
import app.navigation.AppRoute
import app.vcp.request.PhysicianNetworkRequest
import host.AppTest
import host.bookTeleconsultation
import host.mainNavController
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The telehealth home shows the specialities, the quick-access (clinical reporting) menu and
 * the user's upcoming appointment, all from the stand-in; the appointment card's heart likes its
 * doctor.
 */
@RunWith(RobolectricTestRunner::class)
class TelehealthHomeTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun showsSpecialitiesQuickAccessAndUpcomingAppointment() {
        signedIn("vcp.home.h25@example.com", "+971512500001")
        // Telehealth registration isn't built yet: the account is marked as enabled for
        // telehealth the way the app stores it once that is done.
        runBlocking { graph.storageRepositoryProvider.get().onSyncDone() }
        // An appointment for tomorrow, booked through the app's telehealth API.
        bookTeleconsultation()
        val main = launchMain()
        waitFor("Steps")

        openTelehealth(main)

        waitFor("General Practice")
        waitFor("Paediatrics")
        waitFor("Lab results")
        waitFor("Dr. Sara Haddad")

        // The upcoming card's heart (after the header's) likes its doctor, and the stand-in keeps it.
        compose.onAllNodesWithContentDescription("Favourite Doctor Icon")[1].performScrollTo().performClick()
        val api = graph.provideRetrofitProvider.get().create(PhysicianApi::class.java)
        waitUntil("the stand-in keeps the like") {
            runBlocking { api.getPhysicians(10, 0, PhysicianNetworkRequest(likedOnly = true)).data!!.results }
                .map { it.physicianDisplayName } == listOf("Dr. Sara Haddad")
        }
    }

    /**
     * Does what the home's appointment card does (PuraNavGraphBuilder's onAppointmentClick): opens
     * the telehealth graph, through the host's NavController (the lifecycle observer it registers
     * on the activity); the card's click itself is HomeAppointmentCardTest's.
     */
    private fun openTelehealth(main: ActivityScenario<MainActivity>) {
        main.onActivity { activity -> activity.mainNavController().navigate(AppRoute.VcpGraph.route) }
    }
}
