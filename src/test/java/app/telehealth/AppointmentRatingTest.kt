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
import host.joinPaidCall
import host.checkInAndJoin
import host.payAppointment
import host.shownTime
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import us.zoom.sdk.ZoomSDK
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Rating an appointment after its call. The paid appointment, tapped in the upcoming list,
 * is checked in and its video call joined; when the doctor ends the call, the check-in screen's
 * listener opens the rating with the two questions of the stand-in's feedback; the user gives the
 * doctor and the app five stars each and taps Next; the stand-in keeps both ratings.
 */
@RunWith(RobolectricTestRunner::class)
class AppointmentRatingTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun ratesAnAppointmentAndTheReviewIsKept() {
        signedIn("vcp.rating.h68@example.com", "+971516800001")
        runBlocking { graph.storageRepositoryProvider.get().onSyncDone() }
        val (slot, appointmentId) = bookTeleconsultation()
        payAppointment(appointmentId)
        val main = launchMain()
        waitFor("Steps")
        main.onActivity { activity -> activity.mainNavController().navigate(AppRoute.VcpGraph.route) }
        // From the upcoming list: the appointment, through its validation, to its check-in; Join
        // now starts the video module, whose call the doctor ends.
        waitFor("Upcoming appointments").performClick()
        waitUntil("the list alone shows the appointment") { compose.onAllNodes(hasText(shownTime(slot))).fetchSemanticsNodes().size == 1 }
        waitFor(shownTime(slot)).performClick()
        val started = checkInAndJoin(main)
        val call = joinPaidCall(started, appointmentId)
        ZoomSDK.getInstance().meetingService!!.hostEndsMeeting()

        // The check-in screen's end-of-call listener opens the rating, and the call closes.
        waitFor("How was your consultation with the doctor?")
        var finishing = false
        call.onActivity { finishing = it.isFinishing }
        assertEquals(true, finishing)
        waitFor("How was your experience with the app?")

        // The stars: the sheet's clickable icons without a label (the doctor's five, then the app's five).
        val stars = compose.onAllNodes(
            hasClickAction() and hasAnyAncestor(hasAnyDescendant(hasText("How was your experience with the app?"))) and
                SemanticsMatcher.keyNotDefined(SemanticsProperties.Role) and
                SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription) and
                SemanticsMatcher.keyNotDefined(SemanticsProperties.Text)
        )
        stars[4].performSemanticsAction(SemanticsActions.OnClick)
        stars[9].performSemanticsAction(SemanticsActions.OnClick)
        waitFor("Next").performSemanticsAction(SemanticsActions.OnClick)

        // The review is sent.
        waitUntil("the review is kept") { backend.vcpAppointments.reviews[appointmentId] != null }
        call.close()
        val review = backend.vcpAppointments.reviews[appointmentId]!!
        assertEquals("5", (review["physician"] as JsonObject)["rating"]!!.jsonPrimitive.content)
        assertEquals("5", (review["pura"] as JsonObject)["rating"]!!.jsonPrimitive.content)
    }
}
