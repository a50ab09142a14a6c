package app.telehealth

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.performSemanticsAction
import app.navigation.AppRoute
import host.AppTest
import host.bookTeleconsultation
import host.mainNavController
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * E13: rating an appointment. The rating screen opens its sheet with the doctor and the two
 * questions of the stand-in's feedback; the user gives the doctor and the app five stars each and
 * taps Next; the review is sent, the screen closes, and the stand-in keeps both ratings.
 */
@RunWith(RobolectricTestRunner::class)
class AppointmentRatingTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun ratesAnAppointmentAndTheReviewIsKept() {
        signedIn("vcp.rating.h68@example.com", "+971516800001")
        runBlocking { graph.storageRepositoryProvider.get().onSyncDone() }
        val appointmentId = bookTeleconsultation().second
        val main = launchMain()
        waitFor("Steps")
        main.onActivity { activity ->
            activity.mainNavController().navigate(AppRoute.VcpGraph.route)
            activity.mainNavController().navigate("appointment_rating?appointment_id=$appointmentId")
        }
        waitFor("How was your consultation with the doctor?")
        waitFor("How was your experience with the app?")

        // The stars: clickable icons without a label (the doctor's five, then the app's five).
        val stars = compose.onAllNodes(
            hasClickAction() and
                SemanticsMatcher.keyNotDefined(SemanticsProperties.Role) and
                SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription) and
                SemanticsMatcher.keyNotDefined(SemanticsProperties.Text)
        )
        stars[4].performSemanticsAction(SemanticsActions.OnClick)
        stars[9].performSemanticsAction(SemanticsActions.OnClick)
        waitFor("Next").performSemanticsAction(SemanticsActions.OnClick)

        // The review is sent, then the screen goes back to the telehealth home.
        waitUntil("the review is kept") { backend.vcpAppointments.reviews[appointmentId] != null }
        waitFor("Book online appointment")
        val review = backend.vcpAppointments.reviews[appointmentId]!!
        assertEquals("5", (review["physician"] as JsonObject)["rating"]!!.jsonPrimitive.content)
        assertEquals("5", (review["pura"] as JsonObject)["rating"]!!.jsonPrimitive.content)
    }
}
