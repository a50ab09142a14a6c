package app.telehealth

import android.view.View
import ae.torvevik.pura.R
import app.visithistory.VisitHistoryFragment
import callinfo.CallInformationFragment
import host.AppTest
import host.openVisitHistory
import host.pastVisit
import host.shown
import host.texts
import java.time.format.DateTimeFormatter
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.chathistory.ChatHistoryFragment

/**
 * The visit history of a past teleconsultation (checked in, called) shows what the video
 * portal kept of its call: the call information with both parties and the call's times, and the
 * chat the doctor wrote in it.
 */
@RunWith(RobolectricTestRunner::class)
class VisitHistoryTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun showsThePastCallsInformationAndChat() {
        // A past call; the doctor wrote in its chat.
        val visit = pastVisit("vcp.history.h73@example.com", "+971517300001")
        backend.videoPortal.chat(visit.visitId, "101", visit.patient.id, "Rest and drink plenty of water")
        val (start, end) = backend.videoPortal.callTimes(visit.visitId)!!

        // The SDK's list of past visits opens the visit's history.
        val history = openVisitHistory(visit)
        waitUntil("the visit is loaded") { (history.shown() as? VisitHistoryFragment)?.callRecord != null }

        // Call information: who called whom, and when the call began and ended.
        history.onActivity { it.findViewById<View>(R.id.container_call_info)!!.performClick() }
        waitUntil("the call information opens") { history.shown() is CallInformationFragment }
        val stamp = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        val info = history.texts()
        assertTrue(info.toString(), info.containsAll(listOf(visit.patient.fullName, "Dr. Sara Haddad", start.format(stamp), end!!.format(stamp))))

        // Back to the visit, then its chat history: the doctor's message.
        history.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitUntil("the visit shows again") { history.shown() is VisitHistoryFragment }
        history.onActivity { it.findViewById<View>(R.id.container_chat)!!.performClick() }
        waitUntil("the chat history opens") { history.shown() is ChatHistoryFragment }
        waitUntil("the doctor's message shows") { history.texts().contains("Rest and drink plenty of water") }
        assertEquals(1, (history.shown() as ChatHistoryFragment).messages.size)
        history.close()
    }
}
